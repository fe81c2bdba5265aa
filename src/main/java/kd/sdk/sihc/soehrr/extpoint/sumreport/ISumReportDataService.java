package kd.sdk.sihc.soehrr.extpoint.sumreport;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 批量套打历史记录提供了计算汇总行的提示入口.
 * 此入口返回计算结果，需包括参与汇总数据条数，汇总行的结果。
 *
 */
public interface ISumReportDataService {

    /**
     * 汇总报表数据
     *
     * @param rptTplId      工单台账ID
     * @param dataEntityObj 源单据
     * @param ruleAlgorithm 汇总算法
     * @param fromRow       表格汇总数据起始行号
     * @param fromCol       表格汇总数据起始列号
     * @return 汇总结果
     */
    SumDataResponse summaryReportData(long rptTplId, List<DynamicObject> dataEntityObj, String ruleAlgorithm, int fromRow, int fromCol);
}
