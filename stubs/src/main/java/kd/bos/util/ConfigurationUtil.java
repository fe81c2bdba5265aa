/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.util;

/** Settings are the JVM's system properties. */
public class ConfigurationUtil {
    public static String getString(String key) {
        return System.getProperty(key);
    }
}
