/*
 * Reads enabled execution-unit plans ("soehrr_fillunitplan") for an administrative organization
 * and report classification. It keeps plans whose status is "C" and scene is "A", and that have an
 * entry for at least one of the given execution units. A single lazily created instance is
 * returned by getInstance. queryInsteadUnit walks each plan's entry rows and maps each requested
 * execution unit id to the base data objects of its substitute units. queryMsgNotifiers does the
 * same with the notifiers of each entry row.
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
import kd.sdk.annotation.SdkPublic;

/**
 * 统计任务填报方案--执行统计组织
 *
 */
@SdkPublic
public class FillUnitPlanOpenService {
    private static FillUnitPlanOpenService instance;

    private FillUnitPlanOpenService() {
    }

    public static FillUnitPlanOpenService getInstance() {
        // The instance is created on first use and reused after that.
        if (instance == null) {
            instance = new FillUnitPlanOpenService();
        }
        return instance;
    }

    /**
     * 查询基本信息方案的代行人
     *
     * @param disunitId      行政组织
     * @param reportClassId  报表分类
     * @param exeunitIds     执行统计组织列表
     * @return 执行统计组织id - 代行单位列表
     */
    public Map<Long, List<DynamicObject>> queryInsteadUnit(long disunitId, long reportClassId, List<Long> exeunitIds) {
        HRBaseServiceHelper insHelper = new HRBaseServiceHelper("soehrr_fillunitplan");
        // The entry filter only picks which plans to load. A loaded plan still carries all of its
        // entry rows, including rows for units that were not requested.
        DynamicObject[] dynamicObjects = insHelper.loadDynamicObjectArray(new QFilter("disunit", "=", disunitId)
                .and("entryentity.exeunit", "in", exeunitIds)
                .and("reportclassify.fbasedataid_id", "=", reportClassId)
                .and("enable", "=", "1")
                .and("status", "=", "C")
                .and("scene", "=", "A")
                .toArray());
        Map<Long, List<DynamicObject>> map = new HashMap<>();
        Arrays.asList(dynamicObjects).forEach(obj -> {
            DynamicObjectCollection collection = obj.getDynamicObjectCollection("entryentity");
            collection.forEach(entryObj -> {
                // Skips the rows for units that were not requested, which the plan-level filter
                // lets through.
                if (!exeunitIds.contains(entryObj.getLong("exeunit.id"))) {
                    return;
                }
                List<DynamicObject> units = new ArrayList<>();
                // Each "insteadunit" row wraps one base data object in "fbasedataid". An entry
                // with no substitute units still gets an empty list.
                entryObj.getDynamicObjectCollection("insteadunit").forEach(ins -> units.add(ins.getDynamicObject("fbasedataid")));
                // If one unit appears in more than one matching plan or entry, the last row
                // processed replaces the earlier list.
                map.put(entryObj.getLong("exeunit.id"), units);
            });
        });
        return map;
    }

    /**
     * 查询基本信息方案的消息通知人
     *
     * @param disunitId      行政组织
     * @param reportClassId  报表分类
     * @param exeunitIds     执行统计组织列表
     * @return 执行统计组织id - 消息通知人列表
     */
    public Map<Long, List<DynamicObject>> queryMsgNotifiers(long disunitId, long reportClassId, List<Long> exeunitIds) {
        HRBaseServiceHelper insHelper = new HRBaseServiceHelper("soehrr_fillunitplan");
        DynamicObject[] dynamicObjects = insHelper.loadDynamicObjectArray(new QFilter("disunit", "=", disunitId)
                .and("entryentity.exeunit", "in", exeunitIds)
                .and("reportclassify.fbasedataid_id", "=", reportClassId)
                .and("enable", "=", "1")
                .and("status", "=", "C")
                .and("scene", "=", "A")
                .toArray());
        Map<Long, List<DynamicObject>> map = new HashMap<>();
        Arrays.asList(dynamicObjects).forEach(obj -> obj.getDynamicObjectCollection("entryentity").forEach(entryObj -> {
            // As in queryInsteadUnit: only requested units, each "msgnotifiers" row wraps one
            // notifier in "fbasedataid", and the last matching row wins.
            if (!exeunitIds.contains(entryObj.getLong("exeunit.id"))) {
                return;
            }
            List<DynamicObject> notifiers = new ArrayList<>();
            entryObj.getDynamicObjectCollection("msgnotifiers").forEach(msg -> notifiers.add(msg.getDynamicObject("fbasedataid")));
            map.put(entryObj.getLong("exeunit.id"), notifiers);
        }));
        return map;
    }
}
