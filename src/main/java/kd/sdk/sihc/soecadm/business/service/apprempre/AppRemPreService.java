/*
 * Implements the pre-motion extension interface by passing every call unchanged to the soecadm
 * IAppRemPreExternalService through HRMServiceHelper, so all behavior lives in the remote service
 * and this class holds no state.
 */
package kd.sdk.sihc.soecadm.business.service.apprempre;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.sdk.annotation.SdkService;
import kd.sdk.sihc.soecadm.extpoint.IAppRemPreService;

/**
 * 任免前置服务实现
 *
 */
@SdkService(name = "任免前置服务")
public class AppRemPreService implements IAppRemPreService {

    @Override
    public Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPreMap) {
        // The remote result is cast unchecked to a map, so a non-null result of any other type
        // fails here with ClassCastException.
        return (Map<String, Object>) HRMServiceHelper.invokeBizService("sihc", "soecadm", "IAppRemPreExternalService","createNewMotionPreDynamicObject", new Object[]{motionPreMap});
    }

    public void attachHandle(DynamicObject dataEntity) {
        HRMServiceHelper.invokeBizService("sihc", "soecadm", "IAppRemPreExternalService","attachHandle", new Object[]{dataEntity});
    }

    public void dispatchRuleTask(String serviceName, List<Object> successPkId, DynamicObject curObject) {
        HRMServiceHelper.invokeBizService("sihc", "soecadm", "IAppRemPreExternalService","dispatchRuleTask", new Object[]{serviceName, successPkId, curObject});
    }

}
