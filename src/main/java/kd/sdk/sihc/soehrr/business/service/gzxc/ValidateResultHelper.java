/*
 * Hands a business object's type, id and validation result rows to the remote
 * IGZXCValidateResultService's updateValidateResult; the method returns nothing and keeps no
 * state.
 */
package kd.sdk.sihc.soehrr.business.service.gzxc;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class ValidateResultHelper {
    public static void updateValidateResult(String bizObjType, Long bizObjId, DynamicObject[] validateResult){
        DispatchServiceHelper.invokeBizService("sihc","soehrr","IGZXCValidateResultService","updateValidateResult",
                new Object[]{bizObjType,bizObjId,validateResult});
    }

}
