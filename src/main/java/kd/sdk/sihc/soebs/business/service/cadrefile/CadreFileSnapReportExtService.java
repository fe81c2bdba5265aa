/*
 * Extension hooks for the historical cadre roster report, shaped like the current-roster ones,
 * plus a hook that can supply the date used when appointment history is queried. All defaults are
 * no-ops or pass-throughs, so overriding one hook leaves the others inert.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Date;

import kd.bos.algo.DataSet;
import kd.sdk.annotation.SdkPlugin;

/****
 * @Description 历任干部花名册报表扩展接口
 */
@SdkPlugin(name = "历任干部花名册报表查询扩展服务类")
public interface CadreFileSnapReportExtService {

    /**
     * 按照列类型添加全局变量
     * @param cadreFileSnapReportExtColumnDTO  根据列类型添加的扩展参数 包括： 参考 CadreFileSnapReportExtColumnDTO
     */
    default void addExtColumnByType(CadreFileSnapReportExtColumnDTO cadreFileSnapReportExtColumnDTO){}

    /**
     * 添加过滤条件
     * @param cadreFileSnapReportExtQueryFilterDTO  扩展过滤条件参数
     */
    default void addExtQueryFilter(CadreFileSnapReportExtQueryFilterDTO cadreFileSnapReportExtQueryFilterDTO){}

    /**
     * 扩展计算列
     * @param cadreFileSnapReportExtCalculateDTO 扩展计算列方法参数，包括 CadreFileSnapReportExtCalculateDTO
     */
    default DataSet addExtCalculate(CadreFileSnapReportExtCalculateDTO cadreFileSnapReportExtCalculateDTO){
        // The incoming DataSet is passed back untouched, so with no override no column is added.
        return cadreFileSnapReportExtCalculateDTO.getDataSet();
    }

    /**
     * 扩展查询字段
     * @param cadreFileSnapReportExtQueryFieldsDTO 查询扩展参数
     */
    default void addExtQueryFields(CadreFileSnapReportExtQueryFieldsDTO cadreFileSnapReportExtQueryFieldsDTO){}

    /**
     * 扩展任免信息查询日期
     * @param cadreSnapReportExtHisQueryDateDTO 查询扩展参数
     * @return  Date 假如为null则使用公式内置日期
     */
    default Date addExtHisQueryDate(CadreSnapReportExtHisQueryDateDTO cadreSnapReportExtHisQueryDateDTO){
        // Null is the "no override" signal, so an implementation should return a Date only when it
        // wants to replace the built-in one.
        return null;
    }
}
