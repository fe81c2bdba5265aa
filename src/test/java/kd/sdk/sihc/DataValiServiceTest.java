/*
 * Tests the cross-check services against records saved through Host and a Checker registered under
 * the isc dispatch names. Checker stores every request body in BODIES and answers per list. Each
 * test builds its own fill task or summary report with its own year and period name, clears BODIES
 * just before the check, then asserts what was sent and which results came back. Detail files are
 * CSV written under a temp directory that attachment.root names. BODIES and files are static and
 * shared by all tests, so a test that counts requests must clear BODIES first.
 */
package kd.sdk.sihc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.sihc.soehrr.business.datavali.DataValiService;
import kd.sdk.sihc.soehrr.business.datavali.ReportXcQueryService;
import kd.sdk.sihc.soehrr.business.datavali.RptTplXcQueryService;
import kd.sdk.sihc.soehrr.business.datavali.SumReportXcQueryService;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;
import kd.sdk.sihc.soehrr.common.datavali.DataValiOrg;
import kd.sdk.sihc.soehrr.common.datavali.ReportXcDataValiResult;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataValiServiceTest {
    /**
     * Two spread cells, at zero-based row 2 column 1 and row 3 column 2; a fill area of B3:D4
     * (rows 2 and 3) takes in both rows.
     */
    private static final String TWO_ROWS = "{\"2\":{\"1\":{\"value\":\"a\"}},\"3\":{\"2\":{\"value\":\"b\"}}}";
    /** What the interface received, one body a call. */
    private static final List<Map<String, Object>> BODIES = new ArrayList<>();
    /**
     * Temp directory for the CSV detail files, created once in registerChecker and used by every
     * test.
     */
    private static Path files;

    /**
     * The isc interface: while more income rows follow it asks for them; then it answers an error
     * on the last row of each list, naming the list and its row count.
     */
    public static class Checker {
        /**
         * When uploadFinish is 1 it answers status 0 with a continue message and no lists. For any
         * other value it answers status 1 and, for each list key of K_V_MAP, one error on that
         * list's last row whose errorMsg is list:size, e.g. costList:2. A missing or empty list
         * makes it throw instead.
         */
        public Map<String, Object> invokeExternalApi2(String code, Map<String, Object> body, String empty) {
            BODIES.add(body);
            JSONObject reply = new JSONObject().fluentPut("status", 1);
            // The cast expects uploadFinish as an Integer; a missing key fails with
            // NullPointerException on unboxing.
            if ((Integer) body.get("uploadFinish") == 1) {
                reply.fluentPut("status", 0).put("msg", "请继续上传剩余需要校验的数据！");
            } else {
                for (String list : DataValiService.K_V_MAP.keySet()) {
                    JSONArray rows = (JSONArray) body.get(list);
                    String uuid = rows.getJSONObject(rows.size() - 1).getString("uuid");
                    reply.put(list, new JSONArray().fluentAdd(new JSONObject().fluentPut("uuid", uuid).fluentPut("errorMsg", list + ":" + rows.size())));
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("result", reply.toJSONString());
            return result;
        }
    }

    /**
     * Runs once for the class. It registers the handler and sets the attachment root, then saves
     * an income area with areapoint 2:1:8:3, which SpreadSelector reads as rows 2 to 9 and columns
     * 1 to 3, i.e. B3:D10.
     */
    @BeforeClass
    public static void registerChecker() throws IOException {
        DispatchServiceHelper.register("isc", "iscb", "IscApicService", new Checker());
        files = Files.createTempDirectory("attachments");
        // Must be set before any file helper runs, because file() writes into the directory it
        // names.
        System.setProperty("attachment.root", files.toString());
        Host.save("soehrr_rpttplarea", "reportconfid", Host.INCOME, "areatype", "2", "areapoint", "2:1:8:3");
    }

    static DynamicObject period(String name) {
        return Host.save("soehrr_belongperiod", "name", name);
    }

    /**
     * Saves a report in status A that links a fill task, a template, a year and a period; fillArea
     * is an A1 range such as B3:D4.
     */
    static void report(Object fillTask, DynamicObject tpl, String year, DynamicObject period, String fillArea) {
        Host.save("soehrr_report", "filltask", fillTask, "rpttpl", tpl, "year", year, "belongperiod", period, "fillarea", fillArea, "reportstatus", "A");
    }

    /**
     * Writes one CSV line per row, each starting with the template number, then adds an entry
     * covering row numbers startNum to startNum+rows-1; for example, startNum 3 with rows 1 gives
     * startnum 3, endnum 3 and totalnum 1. The file name joins owner id, template number and
     * startNum, so two entries of one owner get separate files unless template and start both
     * match.
     */
    static DynamicObject file(DynamicObject owner, String entry, String tplNum, int startNum, int rows) throws IOException {
        String url = owner.getLong("id") + "-" + tplNum + startNum + ".csv";
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            csv.append(tplNum).append(",x,y\n");
        }
        Files.write(files.resolve(url), csv.toString().getBytes(StandardCharsets.UTF_8));
        return Host.entry(owner, entry, "rpttplnum", tplNum, "contenttype", "0", "startnum", startNum, "endnum", startNum + rows - 1, "totalnum", rows, "url", url);
    }

    static List<String> rowsSent(Map<String, Object> body, String list) {
        // Keeps the part of each uuid before the first dash, which is the row's zero-based sheet
        // row.
        return ((JSONArray) body.get(list)).stream().map(row -> ((JSONObject) row).getString("uuid").split("-")[0]).collect(Collectors.toList());
    }

    static List<String> describe(List<ReportXcDataValiResult> results) {
        // One line per result: level, sheet number, sheet name, row and error, with null printed
        // for unset fields.
        return results.stream().map(r -> r.getErrorLevel() + " " + r.getSheetNumber() + " " + r.getSheetName() + " " + r.getRow() + " " + r.getError()).collect(Collectors.toList());
    }

    // J9, J13: spread mode, every template in the task's own compressed spread JSON, rows numbered by sheet row
    @Test
    public void dataValiSendsTheSpreadRowsOnceAndMapsTheReplyToSheetsAndRows() {
        // Report type 0 and the spread JSON sit on the task itself; every template's sheet gets
        // the same two rows.
        DynamicObject task = Host.save("soehrr_filltask", "reporttype", "0", "trepcontent_tag", Host.spread("ORG", TWO_ROWS, "COST", TWO_ROWS, "INCOME", TWO_ROWS));
        DynamicObject period = period("一月");
        for (DynamicObject tpl : Arrays.asList(Host.ORG, Host.COST, Host.INCOME)) {
            report(task.getLong("id"), tpl, "2031", period, "B3:D4");
        }
        BODIES.clear();
        List<ReportXcDataValiResult> results = new DataValiService().dataVali(task.getLong("id"));

        // One request and no batching: uploadFinish is 0 and inComeTotalNum is the two income
        // rows.
        assertEquals(1, BODIES.size());
        assertEquals(0, BODIES.get(0).get("uploadFinish"));
        assertEquals(2, BODIES.get(0).get("inComeTotalNum"));
        assertEquals(Arrays.asList("2", "3"), rowsSent(BODIES.get(0), "costList"));
        // Checker flags the last row sent, zero-based row 3, and each result reports row 4, so
        // result rows are one-based.
        assertEquals(Arrays.asList("0 ORG 机构表1 4 orgList:2", "0 COST 成本表2 4 costList:2", "0 INCOME 薪酬表3 4 inComeList:2"), describe(results));
    }

    // J9, J13: big-detail mode, income sent in batches under one batch number, only the last finished
    @Test
    public void dataValiSendsIncomeFilesInBatchesAndReturnsTheLastReply() throws IOException {
        // Report type 1 and no spread: the rows must come from the CSV entries added below.
        DynamicObject task = Host.save("soehrr_filltask", "reporttype", "1");
        DynamicObject period = period("二月");
        for (DynamicObject tpl : Arrays.asList(Host.ORG, Host.COST, Host.INCOME)) {
            report(task.getLong("id"), tpl, "2032", period, "B3:D10");
        }
        // The income files are added out of order. The assertions expect entry row n to be sent as
        // uuid 2+n in startnum order: rows 1 and 2 become 3 and 4 in the first request, and row 3
        // becomes 5 in the second.
        file(task, "entryentity", "INCOME", 3, 1);
        file(task, "entryentity", "ORG", 1, 2);
        file(task, "entryentity", "COST", 1, 2);
        file(task, "entryentity", "INCOME", 1, 2);
        BODIES.clear();
        List<ReportXcDataValiResult> results = new DataValiService().dataVali(task.getLong("id"));

        // Two requests under one batch number; the first has uploadFinish 1 and the last 0.
        assertEquals(2, BODIES.size());
        assertEquals(Arrays.asList(1, 0), BODIES.stream().map(b -> b.get("uploadFinish")).collect(Collectors.toList()));
        assertEquals(BODIES.get(0).get("batchNo"), BODIES.get(1).get("batchNo"));
        // Both requests carry 3, the income rows of all files together, not the rows in that
        // request.
        assertEquals(Arrays.asList(3, 3), BODIES.stream().map(b -> b.get("inComeTotalNum")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("3", "4"), rowsSent(BODIES.get(0), "inComeList"));
        assertEquals(Arrays.asList("5"), rowsSent(BODIES.get(1), "inComeList"));
        // The final request also carries the org rows.
        assertEquals(Arrays.asList("3", "4"), rowsSent(BODIES.get(1), "orgList"));
        // Only the last reply becomes results, so income shows one row, with uuid 5 reported as
        // row 6.
        assertEquals(Arrays.asList("0 ORG 机构表1 5 orgList:2", "0 COST 成本表2 5 costList:2", "0 INCOME 薪酬表3 6 inComeList:1"), describe(results));
    }

    // J9, J13: a missing template is named, with the period of the income fill task, and nothing is sent
    @Test
    public void dataValiNamesTheMissingTemplates() {
        DynamicObject task = Host.save("soehrr_filltask", "reporttype", "0");
        report(task.getLong("id"), Host.INCOME, "2033", period("一季度"), "B3:D4");
        BODIES.clear();
        List<ReportXcDataValiResult> results = new DataValiService().dataVali(task.getLong("id"));

        assertTrue(BODIES.isEmpty());
        // Error level -1 with no sheet or row; the message names the income report's year and
        // period and both missing templates.
        assertEquals(Arrays.asList("-1 null null 0 未查询到“2033年一季度”下“机构表1”、“成本表2”的数据，无法校核。"), describe(results));
        assertEquals(false, results.get(0).isSuccess());
    }

    // J13: org and cost come from root fill tasks of the income report's year and period; without reports nothing
    @Test
    public void queryByIncomeFillTaskFindsOrgAndCostOfTheSamePeriod() {
        DynamicObject period = period("三月");
        // hatchsolution 1 marks a non-root task. Its org report is saved first, yet the expected
        // map takes orgRoot, whose hatchsolution is 0.
        DynamicObject notRoot = Host.save("soehrr_filltask", "hatchsolution", 1);
        DynamicObject orgRoot = Host.save("soehrr_filltask", "hatchsolution", 0);
        DynamicObject costRoot = Host.save("soehrr_filltask", "hatchsolution", 0);
        DynamicObject task = Host.save("soehrr_filltask", "hatchsolution", 0);
        report(notRoot.getLong("id"), Host.ORG, "2034", period, "B3:D4");
        report(orgRoot.getLong("id"), Host.ORG, "2034", period, "B3:D4");
        report(costRoot.getLong("id"), Host.COST, "2034", period, "B3:D4");
        report(task.getLong("id"), Host.INCOME, "2034", period, "B3:D4");
        ReportXcQueryService service = new ReportXcQueryService();

        Map<Long, Object> expected = new HashMap<>();
        // Keys are template ids from DataValiConstant; values are fill task ids.
        expected.put(DataValiConstant.incomeTplId, task.getLong("id"));
        expected.put(DataValiConstant.orgTplId, orgRoot.getLong("id"));
        expected.put(DataValiConstant.costTplId, costRoot.getLong("id"));
        assertEquals(expected, service.queryByIncomeFillTask(task.getLong("id")));
        // An unknown fill task id gives an empty map, not an exception.
        assertTrue(service.queryByIncomeFillTask(-5L).isEmpty());
        assertEquals(Pair.of("2034", "三月"), service.queryBelongPeriod(task.getLong("id")));
    }

    // J13: queryByFillTask matches the reports of the same units, classification, year and period
    @Test
    public void queryByFillTaskFindsTheReportsOfTheSameUnit() {
        DynamicObject unit = Host.save("hr_unit", "name", "u1");
        DynamicObject other = Host.save("hr_unit", "name", "u2");
        DynamicObject classify = Host.save("soehrr_reportclassify", "name", "c");
        DynamicObject period = period("四月");
        long[] tasks = new long[4];
        // Each pair is a template and its exeunit. All four reports share disunit, classification,
        // year and period, so only the exeunit keeps the COST report of u2 out of the expected
        // map.
        Object[][] reports = {{Host.INCOME, unit}, {Host.ORG, unit}, {Host.COST, unit}, {Host.COST, other}};
        for (int i = 0; i < reports.length; i++) {
            tasks[i] = Host.save("soehrr_filltask").getLong("id");
            Host.save("soehrr_report", "filltask", tasks[i], "rpttpl", reports[i][0], "exeunit", reports[i][1], "disunit", unit,
                    "reportclassify", classify, "year", "2035", "belongperiod", period, "reportstatus", "A");
        }
        Map<Long, Object> expected = new HashMap<>();
        expected.put(DataValiConstant.incomeTplId, tasks[0]);
        expected.put(DataValiConstant.orgTplId, tasks[1]);
        expected.put(DataValiConstant.costTplId, tasks[2]);
        assertEquals(expected, new ReportXcQueryService().queryByFillTask(tasks[0]));
    }

    // J10, J14: a summary report, cost from its spread content, org and income from file entries, income in batches
    @Test
    public void dataVali4SumReportReadsSpreadContentAndFileEntries() throws IOException {
        // Gives ORG the same area as income, B3:D10, so org rows can be read from a file entry.
        Host.save("soehrr_rpttplarea", "reportconfid", Host.ORG, "areatype", "2", "areapoint", "2:1:8:3");
        // recordjson_tag gives COST a fill area and INCOME none, so only cost is read from the
        // spread.
        DynamicObject sumReport = Host.save("soehrr_sumreports", "trepcontent_tag", Host.spread("COST", TWO_ROWS),
                "recordjson_tag", "{\"COST\":{\"fillArea\":\"B3:D4\"},\"INCOME\":{}}");
        file(sumReport, "fileentryentity", "INCOME", 3, 1);
        file(sumReport, "fileentryentity", "ORG", 1, 3);
        file(sumReport, "fileentryentity", "INCOME", 1, 2);
        BODIES.clear();
        List<ReportXcDataValiResult> results = new DataValiService().dataVali4SumReport(sumReport.getLong("id"));

        assertEquals(Arrays.asList(1, 0), BODIES.stream().map(b -> b.get("uploadFinish")).collect(Collectors.toList()));
        // The org file has three rows starting at startNum 1 and is sent as rows 3 to 5; cost from
        // the spread keeps rows 2 and 3.
        assertEquals(Arrays.asList("3", "4", "5"), rowsSent(BODIES.get(1), "orgList"));
        assertEquals(Arrays.asList("2", "3"), rowsSent(BODIES.get(1), "costList"));
        assertEquals(Arrays.asList("5"), rowsSent(BODIES.get(1), "inComeList"));
        // Last rows plus one: ORG row 5 is reported as 6, COST row 3 as 4, and INCOME row 5 as 6.
        assertEquals(Arrays.asList("0 ORG 机构表1 6 orgList:3", "0 COST 成本表2 4 costList:2", "0 INCOME 薪酬表3 6 inComeList:1"), describe(results));
    }

    // J9, J10: with one template's rows missing, no income batch is sent, and nothing comes back
    @Test
    public void noBatchIsSentWhileATemplateIsMissing() throws IOException {
        DynamicObject period = period("六月");
        DynamicObject orgTask = Host.save("soehrr_filltask", "hatchsolution", 0, "reporttype", "0", "trepcontent_tag", Host.spread("ORG", TWO_ROWS));
        DynamicObject costTask = Host.save("soehrr_filltask", "hatchsolution", 0, "reporttype", "1");
        DynamicObject task = Host.save("soehrr_filltask", "reporttype", "1");
        // The org report is saved with an empty fill area, so the check on task finds no org rows.
        report(orgTask.getLong("id"), Host.ORG, "2037", period, "");
        report(costTask.getLong("id"), Host.COST, "2037", period, "B3:D10");
        report(task.getLong("id"), Host.INCOME, "2037", period, "B3:D10");
        file(costTask, "entryentity", "COST", 1, 2);
        file(task, "entryentity", "INCOME", 1, 2);
        file(task, "entryentity", "INCOME", 3, 1);
        DynamicObject sumReport = Host.save("soehrr_sumreports", "trepcontent_tag", Host.spread("ORG", TWO_ROWS),
                "recordjson_tag", "{\"ORG\":{\"fillArea\":\"B3:D4\"}}");
        file(sumReport, "fileentryentity", "COST", 1, 2);
        file(sumReport, "fileentryentity", "INCOME", 1, 2);
        file(sumReport, "fileentryentity", "INCOME", 3, 1);
        BODIES.clear();

        // The result is an empty list rather than a -1 result, and BODIES stays empty across both
        // checks, so no request went out.
        assertTrue(new DataValiService().dataVali(task.getLong("id")).isEmpty());
        assertTrue(new DataValiService().dataVali4SumReport(sumReport.getLong("id")).isEmpty());
        assertTrue(BODIES.isEmpty());
    }

    // J13, J14: a detail file left unread past the row cap is closed
    @Test
    public void detailFileReadersCloseTheFileAtTheRowCap() throws IOException {
        DynamicObject task = Host.save("soehrr_filltask");
        report(task.getLong("id"), Host.INCOME, "2038", period("七月"), "B3:D10");
        // 5002 rows, one more than the 5001 the readers are expected to return. toRealPath gives
        // the form that /proc/self/fd links resolve to.
        Path csv = files.resolve(file(task, "entryentity", "INCOME", 1, 5002).getString("url")).toRealPath();
        DynamicObject sumReport = Host.save("soehrr_sumreports");
        Path sumCsv = files.resolve(file(sumReport, "fileentryentity", "INCOME", 1, 5002).getString("url")).toRealPath();

        assertEquals(5001, new ReportXcQueryService().getXcReportFileData(task, DataValiConstant.incomeTplId).get(DataValiConstant.incomeTplId).size());
        assertEquals(5001, new SumReportXcQueryService().getXcReportFileData(sumReport, DataValiConstant.incomeTplId).get(DataValiConstant.incomeTplId).size());
        // Linux only: each entry of /proc/self/fd links to a file this process holds open, so
        // finding no link to either CSV means both were closed.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            assertTrue(fds.noneMatch(fd -> isLinkTo(fd, csv) || isLinkTo(fd, sumCsv)));
        }
    }

    static boolean isLinkTo(Path link, Path target) {
        // An entry that is not a readable link, or that vanished during listing, counts as no
        // match.
        try {
            return Files.readSymbolicLink(link).equals(target);
        } catch (IOException e) {
            return false;
        }
    }

    // J14: the summary report's fill areas by sheet, its rows read with an empty row in the area, its period from its first fill task, and its loading by id
    @Test
    public void sumReportQueriesReadTheReportAndItsFillTasks() {
        DynamicObject task = Host.save("soehrr_filltask");
        report(task.getLong("id"), Host.ORG, "2036", period("五月"), "B3:D4");
        // Fill area B3:D5 spans rows 2 to 4, one more row than TWO_ROWS fills, so row 4 is read
        // empty; COST has no fillArea and maps to null.
        DynamicObject sumReport = Host.save("soehrr_sumreports", "trepcontent_tag", Host.spread("ORG", TWO_ROWS),
                "recordjson_tag", "{\"ORG\":{\"fillArea\":\"B3:D5\"},\"COST\":{}}");
        Host.entry(sumReport, "entryentity", "filltask", task.getLong("id"));
        long id = sumReport.getLong("id");
        SumReportXcQueryService service = new SumReportXcQueryService();

        Map<String, String> areas = new HashMap<>();
        areas.put("ORG", "B3:D5");
        areas.put("COST", null);
        assertEquals(areas, SumReportXcQueryService.getFillAreaBySum(sumReport));
        Map<Long, List<DataValiOrg>> rows = service.getXcReportSpreadData(sumReport, Arrays.asList(DataValiConstant.orgTplId));
        assertEquals(Arrays.asList("2", "3", "4"), rows.get(DataValiConstant.orgTplId).stream().map(row -> row.getUuid().split("-")[0]).collect(Collectors.toList()));
        assertEquals(Pair.of("2036", "五月"), service.queryBelongPeriod(id));
        assertEquals(1, service.querySumReportByIds(Arrays.asList(id)).length);
        // All three template ids map to the summary report's own id.
        assertEquals(3, service.queryByIncomeFillTask(id).values().stream().filter(v -> v.equals(id)).count());
    }

    // J11: reply sections become results: errors and warnings by row, a passed section when empty with status 0
    @Test
    public void getReportVerResultsTurnsSectionsIntoResults() {
        // One org entry carrying both an error and a warning, plus an empty costList under status
        // 0.
        JSONObject reply = JSONObject.parseObject("{\"status\":0,\"orgList\":[{\"uuid\":\"4-a\",\"errorMsg\":\"bad\",\"warnMsg\":\"odd\"}],\"costList\":[]}");
        List<ReportXcDataValiResult> results = new ArrayList<>();
        Map<Object, DynamicObject> tpls = new RptTplXcQueryService().queryXcRptTpl();
        DataValiService.getReportVerResults(reply, "orgList", results, tpls);
        DataValiService.getReportVerResults(reply, "costList", results, tpls);

        // uuid 4-a gives row 5. The error comes back at level 0 and the warning at level 1, and
        // the empty list yields a passed result with every field unset.
        assertEquals(Arrays.asList("0 ORG 机构表1 5 bad", "1 ORG 机构表1 5 odd", "null null null 0 null"), describe(results));
        assertTrue(results.get(2).isSuccess());
        // The digits are joined in order, so A1B2 gives 12; text without digits gives
        // Integer.MAX_VALUE.
        assertEquals(12, new DataValiService().extractNumber("A1B2"));
        assertEquals(Integer.MAX_VALUE, new DataValiService().extractNumber("“无”"));
    }

    // J11: a list is cut to a serialized size, keeping its leading items; the caller's list stays whole
    @Test
    public void getListWithinByteLimitKeepsTheLeadingItems() {
        List<ReportXcDataValiResult> results = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Result i carries an error of i*40 characters, so each item serializes larger than
            // the one before it.
            results.add(new ReportXcDataValiResult("0", "ORG", String.join("", java.util.Collections.nCopies(i * 40, "e")), "机构表1", i));
        }
        // The limit equals the serialized size of the first three items, so the cut should keep
        // exactly those three.
        int limit = kd.bos.dataentity.serialization.SerializationUtils.toByte(new ArrayList<>(results.subList(0, 3))).length;
        List<ReportXcDataValiResult> cut = DataValiService.getListWithinByteLimit(results, limit);

        assertEquals(results.subList(0, 3), cut);
        assertEquals(5, results.size());
        // With a limit of Integer.MAX_VALUE, the whole list comes back equal.
        assertEquals(results, DataValiService.getListWithinByteLimit(results, Integer.MAX_VALUE));
    }

    // J12: the three templates as triples and both maps
    @Test
    public void rptTplXcQueryServiceReshapesTheStoredTemplates() {
        RptTplXcQueryService service = new RptTplXcQueryService();
        // Each triple is a template id, number and name, and exactly three are stored.
        assertTrue(service.queryXcIdAndNumberAndName().contains(Triple.of(DataValiConstant.costTplId, "COST", "成本表2")));
        assertEquals(3, service.queryXcIdAndNumberAndName().size());
        assertEquals("INCOME", service.queryXcNumberAndName().get(DataValiConstant.incomeTplId));
        assertEquals(DataValiConstant.orgTplId, service.queryXcIdAndNumber().get("ORG"));
    }
}
