/*
 * Extension hooks for the current cadre roster report, covering column setup, query fields,
 * filters, relation filters and computed columns. Every default is a no-op or a pass-through, so
 * an implementer overrides only the steps it needs. The void hooks can act only through the DTO
 * they receive.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.algo.DataSet;
import kd.sdk.annotation.SdkPlugin;

/****
 * @Description 花名册报表扩展接口
 */
@SdkPlugin(name = "在任干部花名册报表查询扩展服务类")
public interface CadreFileReportExtService {

    /**
     * 按照列类型添加全局变量
     * @param cadreFileReportExtColumnDTO 根据列类型添加的扩展参数 包括： 参考 CadreFileReportExtColumnDTO
     */
    default void addExtColumnByType(CadreFileReportExtColumnDTO cadreFileReportExtColumnDTO){}

    /**
     * 扩展计算列
     * @param cadreFileReportExtCalculateDTO 扩展计算列方法参数，包括 CadreFileReportExtCalculateDTO
     */
    default DataSet addExtCalculate(CadreFileReportExtCalculateDTO cadreFileReportExtCalculateDTO){
        // The default hands back the DTO's own DataSet, so without an override the computed-column
        // step leaves the data as it was.
        return cadreFileReportExtCalculateDTO.getDataSet();
    };

    /**
     * 扩展查询字段
     * @param cadreFileReportExtQueryFieldsDTO 查询扩展参数
     */
    default void addExtQueryFields(CadreFileReportExtQueryFieldsDTO cadreFileReportExtQueryFieldsDTO){};

    /**
     * 添加过滤条件
     * @param cadreFileReportExtQueryFilterDTO 扩展过滤条件参数
     */
    default void addExtQueryFilter(CadreFileReportExtQueryFilterDTO cadreFileReportExtQueryFilterDTO){};


    /**
     * 扩展相关查询的过滤条件执行时机在最后步骤
     * @param empReportExtReletionFilterDTO  扩展关联表过滤条件参数
     */
    default void addExtReletionFilter(CadreFileReportExtRelationFilterDTO empReportExtReletionFilterDTO){};
}
