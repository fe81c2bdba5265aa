/*
 * Drives an AbstractActivityCommonService subclass through one test. The test generates activity
 * bills for a saved business bill, then terminates and stops them. The hrmp/hrcs activity service
 * is replaced by an object that records each list of task ids it is asked to terminate. The
 * assertions pin the bill number form, the person copied from the business bill, the subclass's
 * extra field, the reload from storage, and which bills change status and which tasks are sent.
 */
package kd.sdk.sihc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soeeopt.business.service.activity.AbstractActivityCommonService;

import org.junit.Test;

// J7: activity bills, through a subclass as an extension writes one
public class ActivityBillTest {
    /** An extension's activity: talks held for an appointment registration. */
    static class TalkActivityService extends AbstractActivityCommonService {
        @Override
        protected void initActivityBillFields(DynamicObject activityBillDyn) {
            activityBillDyn.set("talkplace", "room 1");
        }

        @Override
        protected String getEntityNumber() {
            return "test_talkactivity";
        }

        @Override
        protected String getBizBillNumber() {
            return "test_appremreg";
        }
    }

    @Test
    public void billsAreGeneratedNumberedStoppedAndTerminated() {
        List<List<Long>> terminated = new ArrayList<>();
        // Records every id list it receives; the result reports failure only when the list is
        // empty.
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityService", new Object() {
            public OperationResult batchTerminateTask(List<Long> taskIds, String reason) {
                terminated.add(taskIds);
                OperationResult result = new OperationResult();
                result.setSuccess(!taskIds.isEmpty());
                return result;
            }
        });
        DynamicObject person = Host.save("test_person", "name", "Wang");
        long bizBillId = Host.save("test_appremreg", "person", person).getLong("id");
        TalkActivityService service = new TalkActivityService();

        // The third argument, 900, is the task id that the later terminate call is expected to
        // pass on.
        DynamicObject bill = service.generateActivityBill(bizBillId, 5L, 900L);
        assertEquals("act" + bill.getDate("createtime").getTime(), bill.getString("billno"));
        assertEquals(person, bill.getDynamicObject("person"));
        assertEquals("room 1", bill.getString("talkplace"));
        assertEquals(bill, new HRBaseServiceHelper("test_talkactivity").loadSingle(bill.getLong("id")));
        // Business bill id -1 has no stored record, so the test expects null instead of a bill.
        assertNull(service.generateActivityBill(-1L, 5L, 901L));

        // A bill already at status 1, with its own task 902; the assertions below expect it left
        // alone and 902 never sent.
        DynamicObject done = Host.save("test_talkactivity", "bizbillid", bizBillId, "activityins", 902L, "activitystatus", "1");
        service.batchTerminateTask(Arrays.asList(bizBillId));
        // Only task 900 is sent, in a single call. Status 2 is the terminated state here, while
        // status 1 stays unchanged.
        assertEquals(Arrays.asList(Arrays.asList(900L)), terminated);
        assertEquals("2", bill.getString("activitystatus"));
        assertEquals("1", done.getString("activitystatus"));

        // After stop, this bill also reaches status 2, yet terminated still holds one list, so
        // stop makes no remote terminate call.
        DynamicObject second = service.generateActivityBill(bizBillId, 6L, 903L);
        service.stop(Arrays.asList(bizBillId));
        assertEquals("2", second.getString("activitystatus"));
        assertEquals(1, terminated.size());
    }
}
