package kd.sdk.sihc.soehrr.extpoint.filltask;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;

/**
 * 判断区域设置的扩展插件
 *
 */
public interface IRptAreaActionServcie {

    /**
     * 数据集合
     *
     * @param dataEntity 员工花名册数据
     * @return 计算结果
     */
    List<FTReportCellValue> calculateData(DynamicObject dataEntity);

    /**
     * 收集计算后的数据
     *
     * @param dataSource          数据源
     * @param taskId              任务ID
     * @param ftReportPluginParam 插件参数
     */
    void collectData(List<DynamicObject> dataSource, Long taskId, JSONObject ftReportPluginParam);

    /**
     * 判断当前区域是否可使用
     *
     * @param spreadModelParam :模板信息
     * @param areaSettingEnum  ：区域类型
     * @return true：有此区域
     */
    boolean checkArea(SpreadModelParam spreadModelParam, AreaSettingEnum areaSettingEnum);


}
