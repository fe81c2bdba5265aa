package kd.sdk.sihc.soehrr.extpoint.tpl;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 据模块获取模版所需变量自定义接口
 *
 */
public interface IReportVariableService {

    /**
     * 根据模块获取模版所需变量
     *
     * @param excelRptTpl   报表模板
     * @param rptVariableId 变量
     * @param variableName  变量key
     * @return 所需变量值
     */
    String getVariableValue(DynamicObject excelRptTpl, DynamicObject rptVariableId, String variableName);

}
