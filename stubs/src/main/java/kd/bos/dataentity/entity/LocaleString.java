/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.dataentity.entity;

import java.io.Serializable;

/** One language only. */
public class LocaleString implements Serializable {
    private final String value;

    public LocaleString(String value) {
        this.value = value;
    }

    public String getLocaleValue() {
        return value;
    }
}
