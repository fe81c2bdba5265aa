/*
 * Resolves the report templates and template versions behind a summary report or a collect task,
 * and reads template metadata from them. querySumReportTpl loads the summary report's fill tasks
 * and maps each task report's template id to its version id. The public getters use that map to
 * query row unique-sign settings or template areas. They keep only rows whose version matches the
 * one mapped for their template, and key the results by template number. The collect-task methods
 * read template rows directly from the task's "taskfillobjs" entries. The helpers are static and
 * shared by all calls; the service is a lazily created single instance.
 */
package kd.sdk.sihc.soehrr.business.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.annotation.SdkPublic;

/**
 * 报表模板查询服务
 */
@SdkPublic
public class RptTplOpenService {

    /**
     * Each helper is built once when the class loads and is bound to one entity.
     */
    private static final HRBaseServiceHelper UNISIGN_HELPER = new HRBaseServiceHelper("soehrr_rowunisign");
    private static final HRBaseServiceHelper SUM_REPORT_HELPER = HRBaseServiceHelper.create("soehrr_sumlargedetail");
    private static final HRBaseServiceHelper RPTTPL_AREA_HELPER = HRBaseServiceHelper.create("soehrr_rpttplarea");
    private static final HRBaseServiceHelper REPORT_HELPER = HRBaseServiceHelper.create("soehrr_report");

    private static RptTplOpenService instance;

    private RptTplOpenService() {
    }

    public static RptTplOpenService getInstance() {
        if (instance == null) {
            instance = new RptTplOpenService();
        }
        return instance;
    }

    /**
     * 查询要展开明细的模版的行唯一标识列，以模版编码为key
     *
     * @param sumReportId 汇总报表id
     * @return k-v
     */
    public Map<String, DynamicObject> getRptTplUniSign(long sumReportId) {
        // 查询模版\版本范围内的唯一标识列
        Map<Long, Long> sumReportTplMap = querySumReportTpl(sumReportId);
        // Templates and versions are filtered by two separate IN lists. A row can therefore pair
        // one template with another template's version, and the loop below removes such rows.
        DynamicObject[] objects = UNISIGN_HELPER.queryOriginalArray("reportconfid,reportconfid.number,repentryid,headrownum,colnums",
                new QFilter[]{
                        new QFilter("reportconfid", "in", sumReportTplMap.keySet()),
                        new QFilter("repentryid", "in", sumReportTplMap.values()),});
        Map<String, DynamicObject> map = new HashMap<>(objects.length);
        for (int index = 0; index < objects.length; index++) {
            DynamicObject uniSign = objects[index];
            long tplId = uniSign.getLong("reportconfid");
            // 只保留与汇总报表使用的模版版本一致的数据
            if (sumReportTplMap.get(tplId) == uniSign.getLong("repentryid")) {
                // If several rows share a template number, the last one kept overwrites the
                // others.
                map.put(uniSign.getString("reportconfid.number"), uniSign);
            }
        }
        return map;
    }


    /**
     * 查询 汇总报表中，每张模版中需要被明细化的区域范围
     *
     * @param sumReportId 汇总报表id
     * @return k-v
     */
    public Map<String, String> getRptTplArea(long sumReportId) {
        Map<String, String> map = new HashMap<>();
        // 查询汇总报表影响的模版与版本
        Map<Long, Long> sumReportTplMap = querySumReportTpl(sumReportId);
        DynamicObject[] areas = RPTTPL_AREA_HELPER.queryOriginalArray("id,areapoint,reportconfid,reportconfid.number,repentryid",
                new QFilter[]{
                        new QFilter("reportconfid", "in", sumReportTplMap.keySet()),
                        new QFilter("repentryid", "in", sumReportTplMap.values()),
                        new QFilter("areatype", "=", "2")});
        for (int index = 0; index < areas.length; index++) {
            DynamicObject area = areas[index];
            // Uses the same template/version pairing check as getRptTplUniSign. One area string is
            // kept per template number, and the last matching row wins.
            if (sumReportTplMap.get(area.getLong("reportconfid")) == area.getLong("repentryid")) {
                String areaStr = area.getString("areapoint");
                map.put(area.getString("reportconfid.number"), areaStr);
            }
        }
        return map;
    }

    /**
     * 查询每张模版的最后有效列数量
     *
     * @param sumReportId 汇总报表id
     * @return k-v
     */
    public Map<String, Integer> getRptTplEndColCount(long sumReportId) {
        Map<String, Integer> map = new HashMap<>();
        Map<Long, Long> sumReportTplMap = querySumReportTpl(sumReportId);
        DynamicObject[] areas = RPTTPL_AREA_HELPER.queryOriginalArray("id,areapoint,reportconfid,reportconfid.number,repentryid",
                new QFilter[]{
                        new QFilter("reportconfid", "in", sumReportTplMap.keySet()),
                        new QFilter("repentryid", "in", sumReportTplMap.values()),
                        new QFilter("areatype", "=", "2"),
                });
        for (int index = 0; index < areas.length; index++) {
            DynamicObject area = areas[index];
            if (sumReportTplMap.get(area.getLong("reportconfid")) == area.getLong("repentryid")) {
                String areaStr = area.getString("areapoint");
                // The area point must have exactly four colon-separated parts, or the template is
                // skipped. The second and fourth parts must be integer text, because parseInt
                // throws otherwise. For example, "p:3:q:5" yields 8.
                String[] zb = areaStr.split(":");
                if (zb.length == 4) {
                    // 区域坐标的第2段与第4段之和
                    map.put(area.getString("reportconfid.number"), Integer.parseInt(zb[1]) + Integer.parseInt(zb[3]));
                }
            }
        }
        return map;
    }

    /**
     * 查询汇总报表影响的模版与模版版本信息
     *
     * @param sumReportId 汇总报表id
     * @return tplId - repentryId
     */
    private Map<Long, Long> querySumReportTpl(long sumReportId) {
        Map<Long, Long> tplMap = new HashMap<>();
        DynamicObject sumReport = SUM_REPORT_HELPER.loadDynamicObject(new QFilter("id", "=", sumReportId));
        // A missing summary report gives an empty map, and every caller then runs its query with
        // empty IN lists.
        if (HRObjectUtils.isEmpty(sumReport)) {
            return tplMap;
        }
        List<Long> filltaskIds = new ArrayList<>();
        sumReport.getDynamicObjectCollection("entryentity").forEach(entryDy -> {
            // The fill task value is read as text and parsed. Non-numeric text throws
            // NumberFormatException.
            filltaskIds.add(Long.valueOf(entryDy.getString("filltask")));
        });
        // 查询统计任务对应的报表
        DynamicObject[] reports = REPORT_HELPER.queryOriginalArray("id,rpttpl,rpttpl.number,repentryid",
                new QFilter[]{new QFilter("filltask", "in", filltaskIds)});
        Arrays.asList(reports).forEach(reportDy -> {
            // If several reports use the same template, the last report's version replaces the
            // earlier ones.
            tplMap.put(reportDy.getLong("rpttpl"), reportDy.getLong("repentryid"));
        });
        return tplMap;
    }



    /**
     *
     *获取统计任务关联的模板对象(未过滤掉统计任务关联的模板非最新版本的数据)
     *
     * @param collectTaskId 统计任务id
     * @return 模板对象列表
     */
    public List<DynamicObject> queryCollectTaskRptTpl(long collectTaskId) {
        List<DynamicObject> tpls = new ArrayList<>();
        HRBaseServiceHelper helper = HRBaseServiceHelper.create("soehrr_collecttask");
        // The task is loaded by primary key. Every "taskfillobjs" row adds its template, so a
        // template listed twice appears twice, in row order.
        DynamicObject collectTask = helper.loadSingle(collectTaskId);
        DynamicObjectCollection taskfillobjs = collectTask.getDynamicObjectCollection("taskfillobjs");
        taskfillobjs.forEach(obj -> {
            tpls.add(obj.getDynamicObject("rpttpl"));
        });
        return tpls;
    }

    /**
     * 获取统计任务模板与版本关系表
     * @param collectTaskId 统计任务id
     * @return 模板id - 版本id
     */
    public Map<Long, Long> queryCollectTaskRptTplVerRelation(long collectTaskId) {
        Map<Long, Long> map = new HashMap<>();
        HRBaseServiceHelper helper = HRBaseServiceHelper.create("soehrr_collecttask");
        DynamicObject collectTask = helper.loadSingle(collectTaskId);
        DynamicObjectCollection taskfillobjs = collectTask.getDynamicObjectCollection("taskfillobjs");
        taskfillobjs.forEach(obj -> {
            // Template ids are the keys. When a template appears in several rows, the version from
            // the last row is kept.
            map.put(obj.getLong("rpttpl.id"),obj.getLong("repentryid"));
        });
        return map;
    }

}
