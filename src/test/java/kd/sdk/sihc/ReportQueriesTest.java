/*
 * Builds records in the store through Host and checks what three query services read from them.
 * Each test saves its records first and then calls the service under test. The expected values are
 * chosen so that filtering by the enable flag, by the template version a report uses, or by
 * idlinks prefix gives a different answer than an unfiltered read would.
 */
package kd.sdk.sihc;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.sihc.soehrr.business.query.FillUnitPlanOpenService;
import kd.sdk.sihc.soehrr.business.query.RptTplOpenService;
import kd.sdk.sihc.soehrr.business.service.CollectTasksQueryService;

import org.junit.Test;

public class ReportQueriesTest {

    /**
     * Saves a fill-unit plan for the given disunit and enable flag and adds the classify entry. It
     * then adds one execution-unit row that carries one substitute unit and one notifier as nested
     * entries of that row; status and scene are always "C" and "A".
     */
    private static DynamicObject plan(long disunit, DynamicObject classify, String enable, DynamicObject unit, DynamicObject instead, DynamicObject notifier) {
        DynamicObject plan = Host.save("soehrr_fillunitplan", "disunit", disunit, "enable", enable, "status", "C", "scene", "A");
        Host.entry(plan, "reportclassify", "fbasedataid", classify);
        DynamicObject row = Host.entry(plan, "entryentity", "exeunit", unit);
        Host.entry(row, "insteadunit", "fbasedataid", instead);
        Host.entry(row, "msgnotifiers", "fbasedataid", notifier);
        return plan;
    }

    // J16: each requested unit mapped to its substitute units and its notifiers, from enabled plans only
    @Test
    public void fillUnitPlanMapsRequestedUnitsOfEnabledPlans() {
        DynamicObject classify = Host.save("soehrr_reportclassify", "name", "plan");
        DynamicObject[] units = new DynamicObject[4];
        for (int i = 0; i < units.length; i++) {
            units[i] = Host.save("soehrr_exeunit", "name", "u" + i);
        }
        DynamicObject userA = Host.save("bos_user", "name", "a");
        DynamicObject userB = Host.save("bos_user", "name", "b");
        // The enabled plan: units[0], with units[2] as substitute and userA as notifier.
        DynamicObject plan = plan(77L, classify, "1", units[0], units[2], userA);
        // units[1] is added to the same enabled plan with only a notifier. It is not requested, so
        // it must not appear in either result.
        DynamicObject other = Host.entry(plan, "entryentity", "exeunit", units[1]);
        Host.entry(other, "msgnotifiers", "fbasedataid", userB);
        // A disabled plan ("0") for units[3]. Although units[3] is requested, its plan is left
        // out, so the results have no key for it.
        plan(77L, classify, "0", units[3], units[2], userB);
        List<Long> requested = Arrays.asList(units[0].getLong("id"), units[3].getLong("id"));
        FillUnitPlanOpenService service = FillUnitPlanOpenService.getInstance();

        // Only units[0] remains as a key, mapped to a list holding its single substitute,
        // units[2].
        assertEquals(Collections.singletonMap(units[0].getLong("id"), Arrays.asList(units[2])), service.queryInsteadUnit(77L, classify.getLong("id"), requested));
        assertEquals(Collections.singletonMap(units[0].getLong("id"), Arrays.asList(userA)), service.queryMsgNotifiers(77L, classify.getLong("id"), requested));
    }

    // J17: unique signs, areas and end columns of the versions the summary report uses; a collect task's templates
    @Test
    public void rptTplOpenServiceReadsTheVersionsInUse() {
        DynamicObject tpl = Host.save("soehrr_rpttpl", "number", "T17", "name", "t");
        long task = Host.save("soehrr_filltask").getLong("id");
        // The report ties the fill task to the template at version 171, which makes 171 the
        // version in use; the 170 records below exist to be left out.
        Host.save("soehrr_report", "filltask", task, "rpttpl", tpl, "repentryid", 171L);
        DynamicObject sumReport = Host.save("soehrr_sumlargedetail");
        // The sum report's entry names the fill task by its id as a string.
        Host.entry(sumReport, "entryentity", "filltask", String.valueOf(task));
        Host.save("soehrr_rowunisign", "reportconfid", tpl, "repentryid", 170L, "colnums", "0");
        DynamicObject sign = Host.save("soehrr_rowunisign", "reportconfid", tpl, "repentryid", 171L, "colnums", "1,2");
        Host.save("soehrr_rpttplarea", "reportconfid", tpl, "repentryid", 171L, "areatype", "2", "areapoint", "4:3:10:5");
        Host.save("soehrr_rpttplarea", "reportconfid", tpl, "repentryid", 170L, "areatype", "2", "areapoint", "4:3:10:9");
        RptTplOpenService service = RptTplOpenService.getInstance();
        long sumReportId = sumReport.getLong("id");

        assertEquals(Collections.singletonMap("T17", sign), service.getRptTplUniSign(sumReportId));
        assertEquals(Collections.singletonMap("T17", "4:3:10:5"), service.getRptTplArea(sumReportId));
        // The expected 8 belongs to the version 171 area "4:3:10:5", not to the 170 area.
        assertEquals(Collections.singletonMap("T17", 8), service.getRptTplEndColCount(sumReportId));

        DynamicObject collectTask = Host.save("soehrr_collecttask");
        Host.entry(collectTask, "taskfillobjs", "rpttpl", tpl, "repentryid", 170L);
        Host.entry(collectTask, "taskfillobjs", "rpttpl", tpl, "repentryid", 171L);
        // Gives one template per taskfillobjs row, so the template appears twice, in row order.
        assertEquals(Arrays.asList(tpl, tpl), service.queryCollectTaskRptTpl(collectTask.getLong("id")));
        // With two rows for the same template, the map keeps 171, the version of the later row.
        assertEquals(Collections.singletonMap(tpl.getLong("id"), 171L), service.queryCollectTaskRptTplVerRelation(collectTask.getLong("id")));
    }

    // J18: every task whose idlinks starts with the task's own, and their fill tasks
    @Test
    public void collectTaskChainFollowsIdlinks() {
        DynamicObject root = Host.save("soehrr_collecttask", "idlinks", "r18");
        DynamicObject next = Host.save("soehrr_collecttask", "idlinks", "r18.2");
        // "x18" does not start with "r18", so this task is outside the chain.
        Host.save("soehrr_collecttask", "idlinks", "x18");
        DynamicObject fill = Host.save("soehrr_filltask", "solution", next);
        // A fill task whose solution is 0 belongs to no task in the chain.
        Host.save("soehrr_filltask", "solution", 0L);
        CollectTasksQueryService service = new CollectTasksQueryService();
        long rootId = root.getLong("id");

        // The chain from root holds root and then next; queryAllCollectTaskIDs below gives their
        // ids in the same order.
        assertEquals(Arrays.asList(root, next), Arrays.asList(service.queryAllCollectTasks(rootId)));
        assertEquals(Arrays.asList(rootId, next.getLong("id")), service.queryAllCollectTaskIDs(rootId));
        assertEquals(Arrays.asList(fill), Arrays.asList(service.queryAllFillTasks(rootId)));
        // Starting from next, the query still reaches fill, because next's own idlinks "r18.2"
        // starts with itself.
        assertEquals(Arrays.asList(fill.getLong("id")), service.queryAllFillTaskIDs(next.getLong("id")));
    }
}
