/*
 * Exposes one SDK entry point that hands a pre-motion main record and an optional entry map to the
 * soecadm IAppremRegExternalService, which creates or updates appointment and removal records.
 */
package kd.sdk.sihc.soecadm.business.service.apprem;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.sdk.annotation.SdkService;

/**
 * @description 任免相关服务
 */
@SdkService(name = "任免相关数据处理服务")
public class AppRemService {
    /**
     * 根据中台提供信息新增或者更新任免信息
     * @param motionPre 前置主信息  必填
     * @param objectMap 选填，如果要按要求更新，需要自己构建entryMap作为参数
     *                  例：objectMap.put(IAppRemBusiFormbizPlugin.ENTRY_MOTIONMANAGE, appRemCommonDyns);
     *                  objectMap.put(IAppRemBusiFormbizPlugin.ENTRY_APPOINTREASON, memoItemDTOS);
     */
    public void updateAppRemInfoFormThirdDisp(DynamicObject motionPre, Map<String, Object> objectMap){
        // Both arguments travel in one Object array in the order the remote method expects, and
        // nothing is checked here.
        HRMServiceHelper.invokeBizService("sihc", "soecadm", "IAppremRegExternalService","updateAppRemInfoFormThirdDisp", new Object[]{motionPre, objectMap});
    }
}
