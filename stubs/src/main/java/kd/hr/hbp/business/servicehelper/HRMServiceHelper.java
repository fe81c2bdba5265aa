/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.hr.hbp.business.servicehelper;

import kd.bos.servicehelper.DispatchServiceHelper;

/** Calls host services through DispatchServiceHelper; HRMP services live in the cloud "hrmp". */
public class HRMServiceHelper {
    public static Object invokeBizService(String cloud, String app, String serviceName, String methodName, Object[] args) {
        return DispatchServiceHelper.invokeBizService(cloud, app, serviceName, methodName, args);
    }

    public static Object invokeHRMPService(String app, String serviceName, String methodName, Object[] args) {
        return invokeBizService("hrmp", app, serviceName, methodName, args);
    }
}
