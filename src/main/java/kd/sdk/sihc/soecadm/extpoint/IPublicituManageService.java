package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;
import java.util.Map;

import kd.sdk.annotation.SdkPlugin;

/**
 * @description 公示人员信息扩展服务
 */
@SdkPlugin(name = "公示人员信息扩展服务")
public interface IPublicituManageService {
    /**
     * 获取人员信息公示名称
     * @param resultList 人员信息集合
     * @return 公示名称
     */
    String generatePublicituString(List<Map<String,String>> resultList);
}
