/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.servicehelper.user;

/** No sign-in here: the current user is the id a setting names, 0 without one. */
public class UserServiceHelper {
    public static long getCurrentUserId() {
        return Long.getLong("user.id", 0L);
    }
}
