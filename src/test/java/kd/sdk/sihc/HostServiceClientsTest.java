/*
 * Checks that each client class passes its arguments to a host service and gives back that
 * service's answer unchanged. Each test first registers, through DispatchServiceHelper.register,
 * an anonymous object under three names, and that object answers from its arguments, so a wrong,
 * dropped or reordered argument shows up in the asserted result. The shared calls list collects
 * what the registered objects received; JUnit 4 makes a new instance for each test, so the list
 * starts empty in each. Registration has to come before the client's first call.
 */
package kd.sdk.sihc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.sihc.bes.EvalTaskService;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.AppointEditorUrlService;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.Experience;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.GetResumeStrResult;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;
import kd.sdk.sihc.soecadm.business.service.apprem.AppRemService;
import kd.sdk.sihc.soecadm.business.service.apprempre.AppRemPreService;
import kd.sdk.sihc.soecadm.extpoint.IAppRemPreService;
import kd.sdk.sihc.soeem.business.SoeemEvalTaskService;
import kd.sdk.sihc.soehrr.business.service.ReportFunctionCommonService;
import kd.sdk.sihc.soehrr.business.service.collecttask.ReissueCollectTaskHelper;
import kd.sdk.sihc.soehrr.business.service.collecttask.ReissueTaskNoticeParam;
import kd.sdk.sihc.soehrr.business.service.collecttask.ReissueTaskReq;
import kd.sdk.sihc.soehrr.business.service.collecttask.ReissueTaskRes;
import kd.sdk.sihc.soehrr.business.service.gzxc.ValidateResultHelper;
import kd.sdk.sihc.soehrr.business.service.sumreport.SheetContent;
import kd.sdk.sihc.soehrr.business.service.sumreport.SumReportUpdateImportHelper;

import org.junit.Test;

/** The SDK's clients of host services, each against a registered service that answers from its arguments. */
public class HostServiceClientsTest {
    /** What the registered services received, one line a call. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Records the call as the method name followed by the argument list's toString, such as
     * "result[7, [1, 2]]", and answers with a one-entry map from the method name to that list, so
     * a test can fetch exactly the arguments the service saw with get(method).
     */
    private Map<String, Object> reply(String method, Object... args) {
        calls.add(method + Arrays.asList(args));
        Map<String, Object> reply = new HashMap<>();
        reply.put(method, Arrays.asList(args));
        return reply;
    }

    // J1
    @Test
    public void evalTaskServiceForwardsToTheBesService() {
        // The registered object implements no interface; it only declares public methods with the
        // names and parameter lists of the service calls under test.
        DispatchServiceHelper.register("hrmp", "bes", "IEvalTaskService", new Object() {
            public Map<String, Object> queryAuthTaskAndContentInfo() {
                return reply("auth");
            }

            public Map<String, Object> queryTaslContentEvalResult(Long taskId, List<Long> contentIds) {
                return reply("result", taskId, contentIds);
            }
        });
        EvalTaskService service = new EvalTaskService();

        // A call with no arguments comes back as the method's key mapped to an empty list.
        assertEquals(Collections.singletonMap("auth", Collections.emptyList()), service.queryAuthTaskAndContentInfo());
        // The task id and the content id list arrive in order and unchanged, read back from the
        // "result" key.
        assertEquals(Arrays.asList(7L, Arrays.asList(1L, 2L)), service.queryTaslContentEvalResult(7L, Arrays.asList(1L, 2L)).get("result"));
    }

    // J2
    @Test
    public void soeemEvalTaskServiceForwardsToBesAndSoeem() {
        Object service = new Object() {
            public Map<String, Object> getEvalBodys(Long taskId) {
                return reply("bodys", taskId);
            }

            public Map<String, Object> getEvaluatorsByEvalBodys(Long taskId, Map<Long, Set<Long>> bodys) {
                return reply("evaluators", taskId, bodys);
            }

            public Map<String, Object> sendMsgByEvaluators(List<Long> taskIds, Long scenario, Set<Long> outsiders, Set<Long> inners, Set<Long> graded, boolean toMuls) {
                return reply("send", taskIds, scenario, outsiders, inners, graded, toMuls);
            }
        };
        // The same object is registered under both the bes and the soeem names, so each of the
        // client's methods gets an answer whichever of the two services it dispatches to.
        DispatchServiceHelper.register("hrmp", "bes", "IEvalTaskService", service);
        DispatchServiceHelper.register("sihc", "soeem", "IEvalTaskService", service);
        SoeemEvalTaskService client = new SoeemEvalTaskService();
        Map<Long, Set<Long>> bodys = Collections.singletonMap(3L, Collections.singleton(4L));

        assertEquals(Arrays.asList(5L), client.getEvalBodys(5L).get("bodys"));
        assertEquals(Arrays.asList(5L, bodys), client.getEvaluatorsByEvalBodys(5L, bodys).get("evaluators"));
        // The client takes a single task id, yet the service receives it as the one-element list
        // [5]; the other arguments, including the empty set and the flag, pass through in their
        // order.
        assertEquals(Arrays.asList(Arrays.asList(5L), 9L, Collections.singleton(1L), Collections.emptySet(), Collections.singleton(2L), true),
                client.sendMsgByEvaluators(5L, 9L, Collections.singleton(1L), Collections.emptySet(), Collections.singleton(2L), true).get("send"));
    }

    /** The appointment editor service: URLs and resumes made from what it receives. */
    private void registerAppointEditService() {
        // Each answer encodes what it was given (the person count, the file name or the first
        // info's "name" value), so the assertions in J3 show which overload and which argument
        // reached the service.
        DispatchServiceHelper.register("sihc", "soebs", "IAppointEditService", new Object() {
            public String appointEditorWordUrl(List<Person> persons) {
                return "word/" + persons.size();
            }

            public String appointEditorUrl(List<Person> persons) {
                return "editor/" + persons.size();
            }

            public String appointEditorUrl(Person person, String fileName) {
                return "editor/" + fileName;
            }

            public List<Person> getPersonObject(List<Map<String, Object>> infos) {
                return infos.stream().map(info -> new Person()).collect(Collectors.toList());
            }

            public String generateEditor(List<Map<String, Object>> infos) {
                return "generated/" + infos.get(0).get("name");
            }

            // Adds "resume" to calls so that J4 can tell whether the client reached the service at
            // all. The answer joins each empPosOrg entry as "start-end experience" with ";", then
            // appends "|" and the total size of the other three lists.
            public String getResumeStr(List<Experience> empPosOrg, List<Experience> appRem, List<Experience> eduInfo, List<Experience> preWork) {
                calls.add("resume");
                return empPosOrg.stream().map(e -> e.getStartDateTime() + "-" + e.getEndDateTime() + " " + e.getSinExperience()).collect(Collectors.joining(";"))
                        + "|" + (appRem.size() + eduInfo.size() + preWork.size());
            }
        });
    }

    // J3
    @Test
    public void appointEditorUrlServiceForwardsToTheEditService() {
        registerAppointEditService();
        AppointEditorUrlService service = new AppointEditorUrlService();
        List<Person> persons = Arrays.asList(new Person(), new Person());
        List<Map<String, Object>> infos = Collections.singletonList(Collections.singletonMap("name", "Li"));

        assertEquals("word/2", service.appointEditorWordUrl(persons));
        assertEquals("editor/2", service.appointEditorUrl(persons));
        // A person plus a file name selects the two-argument overload, whose answer carries the
        // file name rather than a count.
        assertEquals("editor/t.docx", service.appointEditorUrl(new Person(), "t.docx"));
        assertEquals(1, service.getPersonObject(infos).size());
        assertEquals("generated/Li", service.generateEditor(infos));
    }

    // J4: an entry missing a date fails, naming each problem, and calls nothing; complete lists get the resume
    @Test
    public void getResumeStrChecksTheEntriesBeforeCalling() {
        registerAppointEditService();
        AppointEditorUrlService service = new AppointEditorUrlService();
        // A complete entry with both dates set; it must not be named in the failure message.
        Experience work = new Experience("2001.01", "2005.12", "post", "1");
        // A null end date, expected to be reported under empPosOrg as endDateTime cannot be null.
        Experience open = new Experience("2006.01", null, "post2", "1");
        // Empty date strings count as missing: both dates are expected under eduInfo as cannot be
        // null.
        Experience edu = new Experience("", "", "school", "2");

        // Problems from different lists are gathered into one message instead of stopping at the
        // first one, and the eduInfo start-date problem is followed by a semicolon before the next
        // problem.
        GetResumeStrResult fail = service.getResumeStr(Arrays.asList(work, open), Collections.emptyList(), Arrays.asList(edu), Collections.emptyList());
        assertFalse(fail.isSuccess());
        assertTrue(fail.getMessage().contains("empPosOrg: " + open + " endDateTime cannot be null"));
        assertTrue(fail.getMessage().contains("eduInfo: " + edu + " startDateTime cannot be null;"));
        assertTrue(fail.getMessage().contains("eduInfo: " + edu + " endDateTime cannot be null"));
        assertFalse(fail.getMessage().contains(work.toString()));
        // Nothing was recorded, so the check ran before any service call and a failed check never
        // reaches the service.
        assertTrue(calls.isEmpty());

        // Traced: empPosOrg holds only work, giving "2001.01-2005.12 post"; appRem, eduInfo and
        // preWork hold 1, 0 and 1 entries, giving the "|2" suffix.
        GetResumeStrResult ok = service.getResumeStr(Arrays.asList(work), Arrays.asList(work), Collections.emptyList(), Arrays.asList(work));
        assertTrue(ok.isSuccess());
        assertEquals("2001.01-2005.12 post|2", ok.getResume());
    }

    // J5
    @Test
    public void appRemServiceHandsBothArgumentsOn() {
        DispatchServiceHelper.register("sihc", "soecadm", "IAppremRegExternalService", new Object() {
            // The method returns nothing, so the only evidence of the call is the line it adds to
            // calls, built from the record's name and the map's toString.
            public void updateAppRemInfoFormThirdDisp(DynamicObject motionPre, Map<String, Object> objectMap) {
                calls.add(motionPre.getString("name") + objectMap);
            }
        });
        // Host.record builds an unsaved record, which is enough because the service only reads its
        // name field.
        new AppRemService().updateAppRemInfoFormThirdDisp(Host.record("motionpre", "name", "m1"), Collections.singletonMap("entry", 1));
        assertEquals(Arrays.asList("m1{entry=1}"), calls);
    }

    // J6
    @Test
    public void appRemPreServiceForwardsToThePreExternalService() {
        DispatchServiceHelper.register("sihc", "soecadm", "IAppRemPreExternalService", new Object() {
            public Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPreMap) {
                return reply("created", motionPreMap.get("person"));
            }

            public void attachHandle(DynamicObject dataEntity) {
                reply("attach", dataEntity.getString("name"));
            }

            public void dispatchRuleTask(String serviceName, List<Object> successPkId, DynamicObject curObject) {
                reply("dispatch", serviceName, successPkId, curObject.getString("name"));
            }
        });
        // Called through the IAppRemPreService interface type; the second instance below is used
        // through the plain class.
        IAppRemPreService extension = new AppRemPreService();
        assertEquals(Arrays.asList(8L), extension.createNewMotionPreDynamicObject(Collections.singletonMap("person", 8L)).get("created"));
        AppRemPreService service = new AppRemPreService();
        service.attachHandle(Host.record("motionpre", "name", "m2"));
        service.dispatchRuleTask("rule", Arrays.asList(1L), Host.record("motionpre", "name", "m3"));
        // The order of lines in calls matches the order of the three client calls. Attach and
        // dispatch return nothing, so their arguments are checked only here, with the records
        // reduced to their names.
        assertEquals(Arrays.asList("created[8]", "attach[m2]", "dispatch[rule, [1], m3]"), calls);
    }

    // J19
    @Test
    public void getTopLevelDivisionsReturnsTheServiceReply() {
        DispatchServiceHelper.register("sihc", "soehrr", "IReportFunctionService", new Object() {
            public String getTopLevelDivisions(String adminDivisionId) {
                // Answers with the first two characters followed by "0000", so "440305" gives
                // "440000"; any other result would mean the client altered the argument or the
                // reply.
                return adminDivisionId.substring(0, 2) + "0000";
            }
        });
        assertEquals("440000", ReportFunctionCommonService.getTopLevelDivisions("440305"));
    }

    // J20
    @Test
    public void reissueCollectTaskHelperForwardsToTheReissueService() {
        ReissueTaskRes res = new ReissueTaskRes();
        DispatchServiceHelper.register("sihc", "soehrr", "IReissueCollectTaskService", new Object() {
            public List<DynamicObject> queryMsgNotifiers(long disunitId, long reportClassId, Long exeunitId) {
                return Collections.singletonList(Host.record("notifier", "name", disunitId + "/" + reportClassId + "/" + exeunitId));
            }

            public ReissueTaskRes reissueCollectTask(long collectTaskId, ReissueTaskNoticeParam noticeParam, List<ReissueTaskReq> params) {
                reply("reissue", collectTaskId, params.get(0).getRptTplList());
                // Returns one fixed instance so the test can check with assertSame that the helper
                // hands back the service's own object instead of building a new one.
                return res;
            }
        });
        // The notifier's name joins the three ids in order, so "1/2/3" shows that both long ids
        // and the nullable exeunit id each reached the right parameter.
        assertEquals("1/2/3", ReissueCollectTaskHelper.queryMsgNotifiers(1L, 2L, 3L).get(0).getString("name"));
        ReissueTaskReq req = new ReissueTaskReq();
        req.addRptTpl(11L);
        // Only the first request's template list is recorded, so [11] confirms that the template
        // added through addRptTpl reached the service inside the request.
        assertSame(res, ReissueCollectTaskHelper.reissueCollectTask(9L, new ReissueTaskNoticeParam(), Arrays.asList(req)));
        assertEquals(Arrays.asList("reissue[9, [11]]"), calls);
    }

    // J21
    @Test
    public void updateValidateResultHandsTheResultsOn() {
        DispatchServiceHelper.register("sihc", "soehrr", "IGZXCValidateResultService", new Object() {
            public void updateValidateResult(String bizObjType, Long bizObjId, DynamicObject[] validateResult) {
                // The array itself is not compared; its length of 2 in the recorded line shows
                // that both results arrived.
                reply("update", bizObjType, bizObjId, validateResult.length);
            }
        });
        ValidateResultHelper.updateValidateResult("filltask", 4L, new DynamicObject[]{Host.record("result"), Host.record("result")});
        assertEquals(Arrays.asList("update[filltask, 4, 2]"), calls);
    }

    // J23
    @Test
    public void sumReportUpdateImportHelperForwardsToTheImportService() {
        DispatchServiceHelper.register("sihc", "soehrr", "ISumReportUpdateImportService", new Object() {
            public String genEmpRepTplJson(String sumreportId, String json, String fileName) {
                return sumreportId + ":" + fileName + ":" + json;
            }

            public Map<String, SheetContent> readExcel(boolean isTmpFile, String url, String sumreportId) {
                // The answer is keyed by the url, and the SheetContent carries the sumreportId as
                // its first constructor argument, which getSheetNumber reads back below.
                return Collections.singletonMap(url, new SheetContent(sumreportId, null));
            }

            public Map<String, Map<String, Integer>> updateDetailFiles(String sumreportId, Map<String, SheetContent> content, Object getter) {
                // Reports the number of sheet entries under the report id, so passing in the map
                // read back from readExcel yields 1.
                return Collections.singletonMap(sumreportId, Collections.singletonMap("sheets", content.size()));
            }
        });
        assertEquals("s1:f.xlsx:{}", SumReportUpdateImportHelper.genEmpRepTplJson("s1", "{}", "f.xlsx"));
        Map<String, SheetContent> sheets = SumReportUpdateImportHelper.readExcel(true, "u.xlsx", "s1");
        assertEquals("s1", sheets.get("u.xlsx").getSheetNumber());
        // The getter lambda is passed on but never called by the registered service here; only the
        // sheet count is checked.
        assertEquals(Collections.singletonMap("s1", Collections.singletonMap("sheets", 1)),
                SumReportUpdateImportHelper.updateDetailFiles("s1", sheets, (sheet, col) -> ""));
    }
}
