/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Host services: the object registered for cloud/app/service answers each call through its
 * public method of the called name that takes the arguments, found by reflection.
 */
public class DispatchServiceHelper {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    /** The host's part: makes service an answer to calls for cloud/app/serviceName. */
    public static void register(String cloud, String app, String serviceName, Object service) {
        SERVICES.put(cloud + "/" + app + "/" + serviceName, service);
    }

    public static Object invokeBizService(String cloud, String app, String serviceName, String methodName, Object... args) {
        Object service = SERVICES.get(cloud + "/" + app + "/" + serviceName);
        if (service == null) {
            throw new IllegalStateException("no service registered for " + cloud + "/" + app + "/" + serviceName);
        }
        try {
            return MethodUtils.invokeMethod(service, true, methodName, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(serviceName + "." + methodName, e);
        }
    }
}
