/*
 * Thin client for two evaluation-task queries: each method forwards its arguments to the remote
 * IEvalTaskService through HRMServiceHelper.invokeBizService and casts the reply to a map. It
 * holds no state, so calls need no order.
 */
package kd.sdk.sihc.bes;

import java.util.List;
import java.util.Map;

import kd.hr.hbp.business.servicehelper.HRMServiceHelper;

/**
 * 专家评审任务服务
 */
public class EvalTaskService {

    /**
     * 获取返回有效的任务及其内容评分明细
     *
     * @return Map<String, Object>
     */
    public Map<String, Object> queryAuthTaskAndContentInfo() {
        return (Map<String, Object>) HRMServiceHelper.invokeBizService("hrmp", "bes",
                "IEvalTaskService", "queryAuthTaskAndContentInfo", null);
    }

    /**
     * 获取评审任务内容评审结果
     * @param taskId  评审任务
     * @param contentIds 评审内容
     *
     * @return Map<String, Object>
     */
    public Map<String, Object> queryTaslContentEvalResult(Long taskId, List<Long> contentIds) {
        // taskId and contentIds travel in this order inside the Object array, and the cast fails
        // with ClassCastException if the reply is not a Map.
        return (Map<String, Object>) HRMServiceHelper.invokeBizService("hrmp", "bes",
                "IEvalTaskService", "queryTaslContentEvalResult", new Object[]{taskId, contentIds});
    }
}
