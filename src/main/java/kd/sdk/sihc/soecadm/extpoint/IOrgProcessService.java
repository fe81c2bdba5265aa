package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;
import java.util.Map;

import kd.sdk.annotation.SdkPlugin;

/**
 * @description 获取处分期扩展服务
 */
@SdkPlugin(name = "获取处分期扩展服务")
public interface IOrgProcessService {
    /**
     * 获取干部处分期
     * @param personIds 人员ID集合
     */
    Map<Long, Object> getCadreOrgProcess(List<Long> personIds);

    /**
     * 获取档案处分期
     * @param personIds 人员ID集合
     */
    Map<Long, Object> getStaffOrgProcess(List<Long> personIds);
}
