/*
 * Runs a cross-check of three report templates (organisation, cost and income) for one fill task
 * or one summary report, by sending their row data to an external interface and turning its reply
 * into a list of results. Each entry point first gathers, per template id, either a record id
 * still to be loaded or rows already collected, and stops with one failure result if any of the
 * three is missing. It then walks the template ids and fills a shared params map until it holds
 * all three lists, and at that point makes the call. Large income data is sent in several calls
 * that share one batch number, with only the last flagged as finished. The reply's error and
 * warning rows become results, and getListWithinByteLimit trims such a list to a serialized size.
 */
package kd.sdk.sihc.soehrr.business.datavali;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;
import kd.sdk.sihc.soehrr.common.datavali.DataValiBody;
import kd.sdk.sihc.soehrr.common.datavali.DataValiCost;
import kd.sdk.sihc.soehrr.common.datavali.DataValiInCome;
import kd.sdk.sihc.soehrr.common.datavali.DataValiOrg;
import kd.sdk.sihc.soehrr.common.datavali.ReportXcDataValiResult;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

/**
 * 校验服务实现类
 */
@SdkPublic
public class DataValiService implements IDataValiService {
    private static final Log log = LogFactory.getLog(DataValiService.class);
    /**
     * Maps each list key in the interface's request and reply to its template id.
     * getReportVerResults uses it to find the sheet for a reply section, and ImmutableMap keeps
     * insertion order, so results come out as organisation, then cost, then income.
     */
    public static final Map<String, Long> K_V_MAP = ImmutableMap.of("orgList", DataValiConstant.orgTplId, "costList", DataValiConstant.costTplId, "inComeList", DataValiConstant.incomeTplId);

    /**
     * 关联校验
     *
     * @param fillTaskId 本次填报任务id
     */
    @Override
    public List<ReportXcDataValiResult> dataVali(Long fillTaskId) {
        // The map from the query holds, per template id, either a Long record id to load or a List
        // of rows already gathered; later steps depend on that difference.
        log.info("dataVali start ");
        //获取这次填报历史填报记录组织与费用模板的填报任务
        Map<Long, Object> allTplAndFillTasks = new ReportXcQueryService().queryByIncomeFillTask(fillTaskId);
        // A non-null side of the hook pair overwrites that template's entry. The hook is called
        // twice per side, so an override must return the same value on both calls.
        if (!Objects.isNull(replaceOrgAndCost4FillTask().getLeft())) {
            //组织可以替换
            log.info("dataVali replace param orgTplId");
            allTplAndFillTasks.put(DataValiConstant.orgTplId, replaceOrgAndCost4FillTask().getLeft());
        }
        if (!Objects.isNull(replaceOrgAndCost4FillTask().getRight())) {
            //费用可以替换
            log.info("dataVali replace param costTplId");
            allTplAndFillTasks.put(DataValiConstant.costTplId, replaceOrgAndCost4FillTask().getRight());
        }
        //初始化响应结果
        List<ReportXcDataValiResult> reportVerResults = Lists.newArrayListWithCapacity(0);
        //判断是否个数>=3
        if (allTplAndFillTasks.isEmpty() || allTplAndFillTasks.size() < 3) {
            // Fewer than three templates means the check cannot run, so the user gets one failure
            // result with errorLevel "-1" naming the missing templates; if none of the listed
            // templates is missing, the list returned is empty.
            log.info("dataVali end0 ");
            //提示缺失的模板数据
            List<Triple<Long, String, String>> triples = new RptTplXcQueryService().queryXcIdAndNumberAndName();
            // Missing template names are quoted and ordered by the digits inside them, so a name
            // holding 3 comes before one holding 10; names with no digits sort last.
            List<String> result = triples.stream()
                    .filter(triple -> !allTplAndFillTasks.containsKey(triple.getLeft()))
                    .map(triple -> "“" + triple.getRight() + "”")
                    .sorted(Comparator.comparingInt(o1 -> new DataValiService().extractNumber(o1)))
                    .collect(Collectors.toList());
            if (!result.isEmpty()) {
                // The period for the message is read from the income entry, so this branch expects
                // the income template to be present as a Long id.
                Pair<String, String> period = new ReportXcQueryService().queryBelongPeriod((Long) allTplAndFillTasks.get(DataValiConstant.incomeTplId));
                String lostTpl = String.join("、", result);
                String error = ResManager.loadKDString("未查询到“%s年%s”下%s的数据，无法校核。", "FillTaskPlugin_12", "sihc-soehrr-business", period.getLeft(), period.getRight(), lostTpl);
                ReportXcDataValiResult reportXcDataValiResult = new ReportXcDataValiResult();
                reportXcDataValiResult.setSuccess(false);
                reportXcDataValiResult.setErrorLevel("-1");
                reportXcDataValiResult.setError(error);
                reportVerResults.add(reportXcDataValiResult);
            }
            return reportVerResults;
        }
        //获取信创报表填报模板
        RptTplXcQueryService rptTplXcQueryService = new RptTplXcQueryService();
        Map<Object, DynamicObject> xcRptTpls = rptTplXcQueryService.queryXcRptTpl();
        List<Long> collect = Lists.newArrayListWithCapacity(3);
        //用来保存参数
        Map<Long, List<Object>> params = Maps.newHashMapWithExpectedSize(3);
        List<DynamicObject> dynamicObjectList = Lists.newArrayListWithCapacity(3);
        for (Map.Entry<Long, Object> entry : allTplAndFillTasks.entrySet()) {
            if (entry.getValue() instanceof Long) {
                log.info("param input {}", entry.getValue());
                collect.add((Long) entry.getValue());
            } else if (entry.getValue() instanceof List) {
                params.put(entry.getKey(), (List<Object>) entry.getValue());
            } else {
                log.warn("1 param input error");
            }
        }
        if (!collect.isEmpty()) {
            dynamicObjectList = Arrays.asList(new ReportXcQueryService().queryFillTaskByIds(collect));
        }
        // 用来标识校验批次
        String batchNo = UUID.randomUUID().toString().replaceAll("-", "");
        // batchNo is a 32-character hex string reused by every call in this run, which lets the
        // partial batches of one check be grouped together.
        log.info("dataVali query fillTasks ");
        // params reaches three keys only when all three templates have added their lists. The
        // template whose turn completes the set triggers the interface call and ends the method.
        for (Long xcTplId : DataValiConstant.xcTplIds) {
            log.info("dataVali xcTplId {} start ", xcTplId);
            // Matches a loaded record to this template only when the template's entry is a Long
            // id; templates whose rows came in as a List find nothing and take the else branch.
            Optional<DynamicObject> first = dynamicObjectList.stream()
                    .filter(fillTaskDb -> allTplAndFillTasks.get(xcTplId) instanceof Long && fillTaskDb.getLong("id") == (Long) allTplAndFillTasks.get(xcTplId))
                    .findFirst();
            if (first.isPresent()) {
                DynamicObject fillTaskObj = first.get();
                String reportType = fillTaskObj.getString("reporttype");
                //简单模式
                if (!"1".equals(reportType)) {
                    // Any reporttype other than "1" is treated as spread-sheet data; the records
                    // for this template are merged into params under their template id.
                    log.info("dataVali simple xcTplId {}  ", xcTplId);
                    Map<Long, List<Object>> xcReportSpreadData = new ReportXcQueryService().getXcReportSpreadData(fillTaskObj, Collections.singletonList(xcTplId));
                    //查询本次填报任务的模板数据
                    params.putAll(xcReportSpreadData);
                    if (params.size() == 3) {
                        log.info("dataVali end1 ");
                        return getReportXcDataValiResults(reportVerResults, xcRptTpls, params, batchNo);
                    }
                    continue;
                }
                log.info("dataVali bigDetail xcTplId {} ", xcTplId);
                // Big-detail mode reads file entry rows: only contenttype "0" rows whose rpttplnum
                // is this template's number, ordered by startnum so income chunks are sent in
                // sequence.
                DynamicObjectCollection fileEntities = fillTaskObj.getDynamicObjectCollection("entryentity");
                Map<Long, String> map = new RptTplXcQueryService().queryXcNumberAndName();
                List<DynamicObject> xcFileEntities = fileEntities.stream().filter(fillFileEntity -> "0".equals(fillFileEntity.getString("contenttype")) && map.containsValue(fillFileEntity.getString("rpttplnum")) && map.get(xcTplId).equals(fillFileEntity.getString("rpttplnum"))).sorted(Comparator.comparing(dynamicObject -> dynamicObject.getLong("startnum"))).collect(Collectors.toList());
                // Organisation and cost file data are loaded in one piece; only the income
                // template is split over file entries and sent in batches.
                if (!xcTplId.equals(DataValiConstant.incomeTplId)) {
                    Map<Long, List<Object>> xcReportFileData = new ReportXcQueryService().getXcReportFileData(fillTaskObj, xcTplId);
                    params.putAll(xcReportFileData);
                } else if (xcFileEntities.isEmpty()) {
                    // Income with no matching file entry is loaded whole and sent as a single
                    // finished batch with a total of 1.
                    Map<Long, List<Object>> xcReportFileData = new ReportXcQueryService().getXcReportFileData(fillTaskObj.getLong("id"), xcTplId, null);
                    //查询本次填报任务的模板数据
                    params.putAll(xcReportFileData);
                    if (params.size() == 3) {
                        log.info("dataVali end4 ");
                        return getReportXcDataValiResults4Batch(reportVerResults, xcRptTpls, params, 0, batchNo, 1);
                    }
                } else {
                    // The total row count of all income chunks, e.g. totalnum values 500 and 300
                    // give 800, is sent with every batch.
                    int incomeTotalNum = xcFileEntities.stream()
                            .filter(xcFileEntity1 -> xcFileEntity1.getString("rpttplnum").equals(map.get(xcTplId)))
                            .mapToInt(xcFileEntity1 -> xcFileEntity1.getInt("totalnum"))
                            .sum();
                    // Each pass replaces the income list in params with the next chunk, since
                    // putAll overwrites the same key. The batch sender reads the organisation and
                    // cost lists from params, so a chunk is sent only when both are there.
                    for (int i = 0; i < xcFileEntities.size(); i++) {
                        DynamicObject xcFileEntity = xcFileEntities.get(i);
                        Map<Long, List<Object>> xcReportFileData = new ReportXcQueryService().getXcReportFileData(fillTaskObj.getLong("id"), xcTplId, xcFileEntity);
                        //查询本次填报任务的模板数据
                        params.putAll(xcReportFileData);
                        // Only the last chunk is sent with uploadFinish 0, and only its reply is
                        // returned.
                        if (params.size() == 3 && i == xcFileEntities.size() - 1) {
                            log.info("dataVali end2 ");
                            return getReportXcDataValiResults4Batch(reportVerResults, xcRptTpls, params, 0, batchNo, incomeTotalNum);
                        }
                        // Earlier chunks go out with uploadFinish 1. Results parsed from their
                        // replies are still added to the shared reportVerResults list.
                        if (params.size() == 3) {
                            getReportXcDataValiResults4Batch(reportVerResults, xcRptTpls, params, 1, batchNo, incomeTotalNum);
                        }
                    }
                }
            } else {
                // No record was loaded for this template, so its rows already sit in params; if
                // that completes the set, a single unbatched call is made.
                log.info("dataVali simple xcTplId {}  ", xcTplId);
                if (params.size() == 3) {
                    log.info("dataVali end1 ");
                    return getReportXcDataValiResults(reportVerResults, xcRptTpls, params, batchNo);
                }
            }
        }
        // Reached when params never held all three templates; the caller gets an empty list.
        log.info("dataVali end3 ");
        return Lists.newArrayListWithExpectedSize(0);
    }

    @Override
    public List<ReportXcDataValiResult> dataVali4SumReport(Long sumReportId) {
        // Same flow as dataVali, but for a summary report: the data comes from the summary report
        // query service, and the mode depends on whether file entries exist rather than on
        // reporttype.
        log.info("dataVali4SumReport start ");
        //获取这次填报历史填报记录组织与费用模板的填报任务
        Map<Long, Object> allTplAndSumReports = new SumReportXcQueryService().queryByIncomeFillTask(sumReportId);
        // As in dataVali, a non-null hook side overwrites the organisation or cost entry, and each
        // side is read twice.
        if (!Objects.isNull(replaceOrgAndCost4SumReport().getLeft())) {
            //组织可以替换
            log.info("dataVali4SumReport replace param orgTplId");
            allTplAndSumReports.put(DataValiConstant.orgTplId, replaceOrgAndCost4SumReport().getLeft());
        }
        if (!Objects.isNull(replaceOrgAndCost4SumReport().getRight())) {
            //费用可以替换
            log.info("dataVali4SumReport replace param costTplId");
            allTplAndSumReports.put(DataValiConstant.costTplId, replaceOrgAndCost4SumReport().getRight());
        }
        //初始化响应结果
        List<ReportXcDataValiResult> reportVerResults = Lists.newArrayListWithCapacity(0);
        //判断是否个数>=3
        if (allTplAndSumReports.isEmpty() || allTplAndSumReports.size() < 3) {
            // Missing templates are reported exactly as in dataVali, with the period looked up
            // through the summary report query service.
            log.info("dataVali4SumReport end0 ");
            //提示缺失的模板数据
            List<Triple<Long, String, String>> triples = new RptTplXcQueryService().queryXcIdAndNumberAndName();
            List<String> result = triples.stream()
                    .filter(triple -> !allTplAndSumReports.containsKey(triple.getLeft()))
                    .map(triple -> "“" + triple.getRight() + "”")
                    .sorted(Comparator.comparingInt(o1 -> new DataValiService().extractNumber(o1)))
                    .collect(Collectors.toList());
            if (!result.isEmpty()) {
                Pair<String, String> period = new SumReportXcQueryService().queryBelongPeriod((Long) allTplAndSumReports.get(DataValiConstant.incomeTplId));
                String lostTpl = String.join("、", result);
                String error = ResManager.loadKDString("未查询到“%s年%s”下%s的数据，无法校核。", "FillTaskPlugin_12", "sihc-soehrr-business", period.getLeft(), period.getRight(), lostTpl);
                ReportXcDataValiResult reportXcDataValiResult = new ReportXcDataValiResult();
                reportXcDataValiResult.setSuccess(false);
                reportXcDataValiResult.setErrorLevel("-1");
                reportXcDataValiResult.setError(error);
                reportVerResults.add(reportXcDataValiResult);
            }
            return reportVerResults;
        }
        //获取信创报表填报模板
        RptTplXcQueryService rptTplXcQueryService = new RptTplXcQueryService();
        Map<Object, DynamicObject> xcRptTpls = rptTplXcQueryService.queryXcRptTpl();
        List<Long> collect = Lists.newArrayListWithCapacity(3);
        //用来保存参数
        Map<Long, List<Object>> params = Maps.newHashMapWithExpectedSize(3);
        List<DynamicObject> dynamicObjectList = Lists.newArrayListWithCapacity(3);
        // Long values are summary report ids to load; List values are rows put straight into
        // params.
        for (Map.Entry<Long, Object> entry : allTplAndSumReports.entrySet()) {
            if (entry.getValue() instanceof Long) {
                collect.add((Long) entry.getValue());
            } else if (entry.getValue() instanceof List) {
                params.put(entry.getKey(), (List<Object>) entry.getValue());
            } else {
                log.warn("dataVali4SumReport 1 param input error");
            }
        }
        if (!collect.isEmpty()) {
            dynamicObjectList = Arrays.asList(new SumReportXcQueryService().querySumReportByIds(collect));
        }
        // 用来标识校验批次
        String batchNo = UUID.randomUUID().toString().replaceAll("-", "");
        log.info("dataVali4SumReport query fillTasks ");
        for (Long xcTplId : DataValiConstant.xcTplIds) {
            log.info("dataVali4SumReport xcTplId {} start ", xcTplId);
            Optional<DynamicObject> first = dynamicObjectList.stream()
                    .filter(fillTaskDb -> allTplAndSumReports.get(xcTplId) instanceof Long && fillTaskDb.getLong("id") == (Long) allTplAndSumReports.get(xcTplId))
                    .findFirst();
            if (first.isPresent()) {
                DynamicObject fillTaskObj = first.get();
                // Summary reports keep their files in fileentryentity. Rows are kept when
                // rpttplnum is this template's number, ordered by startnum, with no contenttype
                // filter.
                DynamicObjectCollection fileEntities = fillTaskObj.getDynamicObjectCollection("fileentryentity");
                Map<Long, String> map = new RptTplXcQueryService().queryXcNumberAndName();
                List<DynamicObject> xcFileEntities = fileEntities.stream().filter(fillFileEntity -> map.containsValue(fillFileEntity.getString("rpttplnum")) && map.get(xcTplId).equals(fillFileEntity.getString("rpttplnum"))).sorted(Comparator.comparing(dynamicObject -> dynamicObject.getLong("startnum"))).collect(Collectors.toList());
                // No file entry for this template means its data is read from the spread-sheet
                // content instead.
                if (xcFileEntities.isEmpty()) {
                    log.info("if dataVali4SumReport simple xcTplId {}  ", xcTplId);
                    Map<Long, List<Object>> xcReportSpreadData = new SumReportXcQueryService().getXcReportSpreadData(fillTaskObj, Collections.singletonList(xcTplId));
                    //查询本次填报任务的模板数据
                    params.putAll(xcReportSpreadData);
                    if (params.size() == 3) {
                        log.info("dataVali4SumReport end1 ");
                        return getReportXcDataValiResults(reportVerResults, xcRptTpls, params, batchNo);
                    }
                } else {
                    log.info("dataVali4SumReport bigDetail xcTplId {} ", xcTplId);
                    // Organisation and cost file data are merged whole. A null result is skipped,
                    // which leaves params short of three.
                    if (!xcTplId.equals(DataValiConstant.incomeTplId)) {
                        Map<Long, List<Object>> xcReportFileData = new SumReportXcQueryService().getXcReportFileData(fillTaskObj, xcTplId);
                        if (xcReportFileData != null) {
                            params.putAll(xcReportFileData);
                        }
                    } else {
                        // The income total sums totalnum over the chunks and is repeated in every
                        // batch call.
                        int incomeTotalNum = xcFileEntities.stream()
                                .filter(xcFileEntity1 -> xcFileEntity1.getString("rpttplnum").equals(map.get(xcTplId)))
                                .mapToInt(xcFileEntity1 -> xcFileEntity1.getInt("totalnum"))
                                .sum();
                        for (int i = 0; i < xcFileEntities.size(); i++) {
                            DynamicObject xcFileEntity = xcFileEntities.get(i);
                            Map<Long, List<Object>> xcReportFileData = new SumReportXcQueryService().getXcReportFileData(xcTplId, xcFileEntity);
                            //查询本次填报任务的模板数据
                            if (xcReportFileData != null) {
                                params.putAll(xcReportFileData);
                            }
                            // As in dataVali, only the last income chunk is sent with uploadFinish
                            // 0, and only if all three lists are present.
                            if (params.size() == 3 && i == xcFileEntities.size() - 1) {
                                log.info("dataVali4SumReport end2 ");
                                return getReportXcDataValiResults4Batch(reportVerResults, xcRptTpls, params, 0, batchNo, incomeTotalNum);
                            }
                            // Earlier chunks are sent as unfinished batches once all three lists
                            // are present; their parsed results pile up in reportVerResults.
                            if (params.size() == 3) {
                                getReportXcDataValiResults4Batch(reportVerResults, xcRptTpls, params, 1, batchNo, incomeTotalNum);
                            }
                        }
                    }
                }
            } else {
                // Rows for this template arrived as a List, so no record was loaded; a complete
                // params map triggers one unbatched call.
                log.info("custom dataVali4SumReport simple xcTplId {}  ", xcTplId);
                if (params.size() == 3) {
                    log.info("dataVali4SumReport end1 ");
                    return getReportXcDataValiResults(reportVerResults, xcRptTpls, params, batchNo);
                }
            }
        }
        // All template ids were walked without completing params, so an empty list is returned.
        log.info("dataVali4SumReport end3 ");
        return Lists.newArrayListWithExpectedSize(0);
    }

    @Override
    public Object callInterfance(Map<String, Object> map) {
        // Dispatches the request map to the isc service's invokeExternalApi2 under the fixed code
        // "SIHC-GZXC". The callers expect a HashMap reply with a "result" entry holding JSON text.
        return DispatchServiceHelper.invokeBizService("isc", "iscb", "IscApicService", "invokeExternalApi2", new Object[]{"SIHC-GZXC", map, ""});
    }

    /**
     * 替换组织和费用的填报任务
     *
     * @return first-组织 second-费用
     */
    @Override
    public Pair<Object, Object> replaceOrgAndCost4FillTask() {
        // Default hook with both sides null, so dataVali keeps the queried organisation and cost
        // entries. Left replaces the organisation entry and right the cost entry.
        return Pair.of(null, null);
    }

    /**
     * 替换组织和费用的填报任务
     *
     * @return first-组织 second-费用
     */
    @Override
    public Pair<Object, Object> replaceOrgAndCost4SumReport() {
        // Default hook for dataVali4SumReport; both sides null means no replacement.
        return Pair.of(null, null);
    }

    /**
     * Sends all three lists in one finished call, uploadFinish 0. It reads all three keys from
     * params, so callers invoke it only once params has size 3.
     */
    private List<ReportXcDataValiResult> getReportXcDataValiResults(List<ReportXcDataValiResult> reportVerResults, Map<Object, DynamicObject> xcRptTpls, Map<Long, List<Object>> params, String batchNo) {
        // Null rows become empty instances, so the serialized lists keep their length and row
        // positions.
        List<DataValiOrg> dataValiOrgs = params.get(DataValiConstant.orgTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiOrg() : (DataValiOrg) obj)
                .collect(Collectors.toList());
        List<DataValiCost> dataValiCosts = params.get(DataValiConstant.costTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiCost() : (DataValiCost) obj)
                .collect(Collectors.toList());
        List<DataValiInCome> dataValiInComes = params.get(DataValiConstant.incomeTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiInCome() : (DataValiInCome) obj)
                .collect(Collectors.toList());
        // Builds the body with uploadFinish 0; the inComeTotalNum sent is whatever the body
        // reports, because none is passed in here.
        DataValiBody dataValiBody = new DataValiBody(0, dataValiOrgs, dataValiCosts, dataValiInComes, batchNo);
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(6);
        map.put("uploadFinish", dataValiBody.getUploadFinish());
        map.put("batchNo", dataValiBody.getBatchNo());
        map.put("inComeTotalNum", dataValiBody.getInComeTotalNum());
        map.put("orgList", JSON.toJSON(dataValiBody.getOrgList()));
        map.put("costList", JSON.toJSON(dataValiBody.getCostList()));
        map.put("inComeList", JSON.toJSON(dataValiBody.getInComeList()));
        Object result = callInterfance(map);
        // The reply's result text is parsed into status and msg, which decide between waiting for
        // more data and reading the rows.
        JSONObject jsonObject = JSON.parseObject(((HashMap) result).get("result").toString());
        Integer status = jsonObject.getInteger("status");
        String msg = jsonObject.getString("msg");
        //本次消息为"请继续上传剩余需要校验的数据！"时，需要等待下批数据过来
        MultiLangEnumBridge bridge = new MultiLangEnumBridge("请继续上传剩余需要校验的数据！", "DistributeDateEntryHandler_0",
                "sihc-soehrr-common");
        // Status 0 with the localized "continue uploading" message means the interface is waiting
        // for more batches, so nothing is parsed and the list is returned as it is.
        if (status == 0 && bridge.getDescription().equals(msg)) {
            return reportVerResults;
        }
        //解析jsonObject
        K_V_MAP.keySet().forEach(type -> getReportVerResults(jsonObject, type, reportVerResults, xcRptTpls));
        return reportVerResults;
    }

    /**
     * Batched form of the single call: the caller sets uploadFinish (1 for an intermediate chunk,
     * 0 for the last) and the income total, and passes the run's shared batchNo.
     */
    private List<ReportXcDataValiResult> getReportXcDataValiResults4Batch(List<ReportXcDataValiResult> reportVerResults, Map<Object, DynamicObject> xcRptTpls, Map<Long, List<Object>> params, int uploadFinish, String batchNo, int inComeTotalNum) {
        List<DataValiOrg> dataValiOrgs = params.get(DataValiConstant.orgTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiOrg() : (DataValiOrg) obj)
                .collect(Collectors.toList());
        List<DataValiCost> dataValiCosts = params.get(DataValiConstant.costTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiCost() : (DataValiCost) obj)
                .collect(Collectors.toList());
        List<DataValiInCome> dataValiInComes = params.get(DataValiConstant.incomeTplId).stream()
                .map(obj -> Objects.isNull(obj) ? new DataValiInCome() : (DataValiInCome) obj)
                .collect(Collectors.toList());
        DataValiBody dataValiBody = new DataValiBody(uploadFinish, dataValiOrgs, dataValiCosts, dataValiInComes, batchNo);
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(6);
        map.put("uploadFinish", dataValiBody.getUploadFinish());
        // batchNo and inComeTotalNum come from the arguments, not from the body, so every chunk
        // carries the same batch id and total.
        map.put("batchNo", batchNo);
        map.put("inComeTotalNum", inComeTotalNum);
        map.put("orgList", JSON.toJSON(dataValiBody.getOrgList()));
        map.put("costList", JSON.toJSON(dataValiBody.getCostList()));
        map.put("inComeList", JSON.toJSON(dataValiBody.getInComeList()));
        Object result = callInterfance(map);
        JSONObject jsonObject = JSON.parseObject(((HashMap) result).get("result").toString());
        Integer status = jsonObject.getInteger("status");
        String msg = jsonObject.getString("msg");
        //本次消息为"请继续上传剩余需要校验的数据！"时，需要等待下批数据过来
        MultiLangEnumBridge bridge = new MultiLangEnumBridge("请继续上传剩余需要校验的数据！", "DistributeDateEntryHandler_0",
                "sihc-soehrr-common");
        // An intermediate chunk normally gets the "continue uploading" reply and adds nothing; any
        // other reply is parsed into results at once.
        if (status == 0 && bridge.getDescription().equals(msg)) {
            return reportVerResults;
        }
        //解析jsonObject
        K_V_MAP.keySet().forEach(type -> getReportVerResults(jsonObject, type, reportVerResults, xcRptTpls));
        return reportVerResults;
    }


    /**
     * Turns one reply section into results for the sheet mapped to type. An empty or absent
     * section with status 0 adds one default result meaning the check passed, so a clean reply can
     * add up to three such results, one per section.
     */
    public static List<ReportXcDataValiResult> getReportVerResults(JSONObject obj, String type, List<ReportXcDataValiResult> reportVerResults, Map<Object, DynamicObject> xcRptTpls) {
        JSONArray typeList = obj.getJSONArray(type);
        if (typeList != null && !typeList.isEmpty()) {
            //信创报表填报模板名称
            String sheetName = xcRptTpls.get(K_V_MAP.get(type)).getLocaleString("name").getLocaleValue();
            //信创报表填报模板number
            String sheetNumber = xcRptTpls.get(K_V_MAP.get(type)).getString("number");
            // Each item's uuid starts with a zero-based row index before the first "-". For
            // example "4-..." becomes row 5, the row number shown to the user.
            for (Object item : typeList) {
                String uuid = ((JSONObject) item).getString("uuid");
                String row = uuid.split("-")[0];
                String errorMsg = ((JSONObject) item).getString("errorMsg");
                String warnMsg = ((JSONObject) item).getString("warnMsg");
                //errorLevel=0 当前信创表的errormsg不为空
                if (!HRStringUtils.isEmpty(errorMsg)) {
                    // A non-empty errorMsg gives a result with errorLevel "0".
                    ReportXcDataValiResult reportXcDataValiResult = new ReportXcDataValiResult("0", sheetNumber, errorMsg, sheetName, Integer.parseInt(row) + 1);
                    reportVerResults.add(reportXcDataValiResult);
                }

                //errorLevel=1 当前信创表的warnMsg不为空
                if (!HRStringUtils.isEmpty(warnMsg)) {
                    // A non-empty warnMsg gives a separate result with errorLevel "1", so one row
                    // can yield both an error and a warning.
                    ReportXcDataValiResult reportXcDataValiResult = new ReportXcDataValiResult("1", sheetNumber, warnMsg, sheetName, Integer.parseInt(row) + 1);
                    reportVerResults.add(reportXcDataValiResult);
                }
            }
            return reportVerResults;
        } else {
            // No rows for this section: only status 0 counts as passed, and any other status adds
            // nothing for it.
            Integer status = obj.getInteger("status");
            if (status == 0) {
                //校验通过
                reportVerResults.add(new ReportXcDataValiResult());
            }
            return reportVerResults;
        }
    }

    /**
     * Used as a sort key: the digits of s are joined and parsed, so "A1B2" gives 12.
     */
    public int extractNumber(String s) {
        String numStr = s.replaceAll("\\D", ""); // 移除所有非数字的字符
        // Text with no digits maps to Integer.MAX_VALUE.
        if (numStr.isEmpty()) {
            return Integer.MAX_VALUE; // 如果字符串中没有数字，返回一个很大的数，确保其排在最后
        }
        return Integer.parseInt(numStr); // 将提取出的数字部分转换为int类型
    }

    /**
     * 返回最大size限制的结果集合
     *
     * @param resultList 结果集合
     * @param maxBytes 结果集最大bytes长度
     * @return 序列化后长度不超过maxBytes的数据集
     */
    public static List<ReportXcDataValiResult> getListWithinByteLimit(List<ReportXcDataValiResult> resultList, int maxBytes) {

        // A list whose whole serialized size fits within maxBytes is returned unchanged.
        int fullSize = SerializationUtils.toByte(resultList).length;
        if (fullSize <= maxBytes) return resultList;
        // The size of the last element is taken as the size of every element to guess how many to
        // drop. For example full 1000, max 700 and element 100 give ceil(300/100) = 3 dropped from
        // the end.
        int singleResultSize = SerializationUtils.toByte(resultList.get(resultList.size() - 1)).length;
        int excessBytes = fullSize - maxBytes;
        int excessResults = (int) Math.ceil((double) excessBytes / singleResultSize);
        int newSize = Math.max(0, resultList.size() - excessResults);
        // The guess is copied into a new list, so the caller's list is never cut.
        List<ReportXcDataValiResult> result = new ArrayList<>(resultList.subList(0, newSize));
        // The guess can still be too big because elements differ in size, so elements are removed
        // one at a time from the end until the list fits or is empty.
        while (result.size() > 0 && SerializationUtils.toByte(result).length > maxBytes) {
            newSize = Math.max(0, result.size() - 1);
            result = new ArrayList<>(result.subList(0, newSize));
        }
        // The result keeps the leading elements in their order, and it may be empty when even one
        // element is larger than maxBytes.
        return result;
    }
}
