package kd.sdk.sihc.soecadm.extpoint;

import kd.sdk.annotation.SdkPlugin;

/**
 * @description 二开活动扩展服务
 */
@SdkPlugin(name = "二开活动扩展服务")
public interface IActivityBillIdentifyingService {
    /**
     * 获取单据编码
     * @param activityidentify 活动标识ID
     * @return 单据编码
     */
    String getCodeById(Long activityidentify);

    /**
     * 获取活动名称
     * @param activityidentify 活动标识ID
     * @return 活动名称
     */
    String getNameById(Long activityidentify);
}
