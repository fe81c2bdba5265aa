/*
 * Thin SDK wrapper over remote IEvalTaskService calls. The two lookups go to the hrmp bes service,
 * while message sending goes to the sihc soeem service, and each result is cast unchecked to a
 * map.
 */
package kd.sdk.sihc.soeem.business;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kd.hr.hbp.business.servicehelper.HRMServiceHelper;

public class SoeemEvalTaskService {

    public Map<String,Object> getEvalBodys(Long evaltaskId){
        return (Map<String,Object>)HRMServiceHelper.invokeBizService("hrmp","bes", "IEvalTaskService",
                "getEvalBodys", new Object[]{evaltaskId});
    }
    public Map<String,Object> getEvaluatorsByEvalBodys(Long evalTaskId, Map<Long, Set<Long>> contractId2EvalBodys){
        return (Map<String,Object>)HRMServiceHelper.invokeBizService("hrmp","bes", "IEvalTaskService",
                "getEvaluatorsByEvalBodys", new Object[]{evalTaskId,contractId2EvalBodys});
    }
    public Map<String,Object> sendMsgByEvaluators(Long evalTaskId, Long msgScenario, Set<Long> realOutsiderIds, Set<Long> realInnerIds, Set<Long> realInnerGradedIds, boolean sendToMuls){
        // The single task id is sent as a one-element immutable list, so the remote method
        // receives a list of task ids rather than a Long. The sets and the flag are passed as
        // given.
        return (Map<String,Object>) HRMServiceHelper.invokeBizService("sihc", "soeem", "IEvalTaskService",
                "sendMsgByEvaluators", new Object[]{Collections.singletonList(evalTaskId),msgScenario,realOutsiderIds,realInnerIds,realInnerGradedIds,sendToMuls});
    }
}
