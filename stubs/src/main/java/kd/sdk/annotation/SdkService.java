/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.sdk.annotation;

public @interface SdkService {
    String name();
}
