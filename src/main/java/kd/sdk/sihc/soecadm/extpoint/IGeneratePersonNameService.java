package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 任免活动职务拼接扩展服务
 */
@SdkPlugin(name = "任免职务拼接扩展服务")
public interface IGeneratePersonNameService {
    /**
     * 获取拼接后的职务名称
     * @param motionReg 任免登记
     * @param langCode 语言编码
     * @return 拼接后的职务名
     */
    String generateAppRemPositionName(DynamicObject motionReg, String langCode);

    /**
     * 生成活动拼接后的职务名称
     * @param activity 活动
     */
    void handleActivityPositionName(DynamicObject activity);

    /**
     * 生成活动拼接后的职务名称
     * @param activity 活动
     * @param activityFile 活动附件明细
     */
    void handleActivityPosPositionName(DynamicObject activity, DynamicObject activityFile);

    /**
     * 批量获取拼接后的职务名称, 支持批量
     * @param positionIds 职务ids
     * @param isSimple 是否简版, true-获取简版和完整版职务名, false-只获取完整版
     * @return Map的结构为: 职务id: {职务名的语言编码：拼接后的职务名}, 其中组织后缀的长语言标识是chs_CN_long，繁体中文是zh_TW_long，短语言标识是chs
     */
    Map<Long, Map<String, String>> generatePositionName(List<Long> positionIds, boolean isSimple);
}
