package kd.sdk.sihc.soehrr.business.datavali;

import java.util.List;
import java.util.Map;

import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soehrr.common.datavali.ReportXcDataValiResult;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 校验服务接口
 */
@SdkPublic
public interface IDataValiService {

    /**
     * dataVali:(填报任务 或 签报任务 校验入口)
     * 
     * @param taskId 上报任务ID
     * @return 校验结果
     */
    List<ReportXcDataValiResult> dataVali(Long taskId);

    /**
     * dataVali4SumReport:(汇总报表 校验入口)
     * 
     * @param sumReportId 汇总报表ID
     * @return 校验结果
     */
    List<ReportXcDataValiResult> dataVali4SumReport(Long sumReportId);

    /**
     * 功能描述：外部调用数据校验接口
     * 
     * @param params 参数：
     *            <p>
     *            fetBillId - 必填，只能为String，多个用逗号分隔
     *            <p>
     *            userId - 必填，int
     *            <p>
     *            billTypeId - 必填
     *            <p>
     *            entityId - 必填
     *            <p>
     *            commitDate - 可选，如果不传null，默认当前日期
     */
    Object callInterfance(Map<String, Object> params);

    /**
     * replaceOrgAndCost4FillTask:(填报任务中替换成本中心字段)
     * 
     * @return left: 更新的数据条数 right: 更新失败的数据中 单据ID
     */
    Pair<Object, Object> replaceOrgAndCost4FillTask();

    /**
     * replaceOrgAndCost4SumReport:(汇总报表中替换成本中心字段)
     * 
     * @return left: 更新的数据条数 right: 更新失败的数据中 单据ID
     */
    Pair<Object, Object> replaceOrgAndCost4SumReport();
}
