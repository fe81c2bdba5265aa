/*
 * Plugin interface: given node employee and organization records, an implementation returns the
 * employee records it computes for the managed range.
 */
package kd.sdk.sihc.soefam.extpoint;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

@SdkPlugin(name = "外事管理范围匹配规则预留扩展插件")
public interface IFilPerRuleTaskService {

    /**
     * 计算管理范围人员
     */
    DynamicObject[] getExtDepEmpByManOrgRange(DynamicObject[] sihcNodeDepEmps, DynamicObject[] sihcNodeOrgs);
}
