package kd.sdk.sihc.soecadm.extpoint;

import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 任免组织鉴权扩展服务
 */
@SdkPlugin(name = "任免组织鉴权扩展服务")
public interface IAuthOrgCollectService {
    /**
     * 获取任免业务组织编辑权限过滤的业务组织
     * @param appremreg 任免登记
     * @return 获取任免业务组织编辑权限过滤的业务组织
     */
    Set<Long> getAppRemRegAuthOrgs(DynamicObject appremreg);

    /**
     * 获取二开activity登记组织权限ID
     * @param activity 二开activity
     * @return 活动的权限组织ID集合
     */
    Set<Long> getActivityAuthOrgs(DynamicObject activity);
}
