/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.servicehelper.coderule;

import kd.bos.dataentity.entity.DynamicObject;

/** The stand-in holds no code rules, so no entity gets a number from here. */
public class CodeRuleServiceHelper {
    public static String getNumber(String entityNumber, DynamicObject dataEntity, String orgId) {
        return null;
    }
}
