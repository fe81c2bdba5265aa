/*
 * Runs the cross-check end to end from main. It saves a fill task whose spread gives each of the
 * three templates the same three rows, saves one report per template for the same year and period,
 * and registers a reply handler under the isc dispatch names. It then prints each result returned
 * by DataValiService.dataVali. The handler fails only the income row whose uuid starts with "4-".
 */
package example;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.sihc.Host;
import kd.sdk.sihc.soehrr.business.datavali.DataValiService;
import kd.sdk.sihc.soehrr.common.datavali.ReportXcDataValiResult;

/**
 * The SDK's example: the host's part (a fill task with its three templates' reports and sheets in
 * the stand-in store, and the isc interface), then the cross-check as an extension calls it.
 */
public class DataValiExample {

    /** The isc interface: it reads the rows sent and finds the income row on sheet row 5 wrong. */
    public static class IscApicService {
        /**
         * Ignores the code and the third argument. It answers status 0 unless some income uuid
         * starts with "4-"; in that case it answers status 1 with one error entry for that row.
         * The reply returns as JSON text under the key "result".
         */
        public Map<String, Object> invokeExternalApi2(String code, Map<String, Object> body, String empty) {
            JSONObject reply = new JSONObject().fluentPut("status", 0);
            for (Object row : (JSONArray) body.get("inComeList")) {
                String uuid = ((JSONObject) row).getString("uuid");
                if (uuid.startsWith("4-")) {
                    reply.put("status", 1);
                    reply.put("inComeList", new JSONArray().fluentAdd(new JSONObject().fluentPut("uuid", uuid)
                            .fluentPut("errorMsg", "income does not add up over the " + body.get("inComeTotalNum") + " rows sent")));
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("result", reply.toJSONString());
            return result;
        }
    }

    public static void main(String[] args) {
        // Row keys 2, 3 and 4 are zero-based sheet rows, each with one value in column 1.
        String rows = "{\"2\":{\"1\":{\"value\":\"r1\"}},\"3\":{\"1\":{\"value\":\"r2\"}},\"4\":{\"1\":{\"value\":\"r3\"}}}";
        DynamicObject fillTask = Host.save("soehrr_filltask", "reporttype", "0",
                "trepcontent_tag", Host.spread("ORG", rows, "COST", rows, "INCOME", rows));
        DynamicObject period = Host.save("soehrr_belongperiod", "name", "一月");
        for (DynamicObject tpl : Arrays.asList(Host.ORG, Host.COST, Host.INCOME)) {
            // Fill area B3:D5 spans zero-based rows 2 to 4 and columns 1 to 3, so it covers
            // exactly the three spread rows.
            Host.save("soehrr_report", "filltask", fillTask.getLong("id"), "rpttpl", tpl, "year", "2026",
                    "belongperiod", period, "fillarea", "B3:D5", "reportstatus", "A");
        }
        // Registration comes before the check runs, because this handler is what answers it.
        DispatchServiceHelper.register("isc", "iscb", "IscApicService", new IscApicService());

        for (ReportXcDataValiResult result : new DataValiService().dataVali(fillTask.getLong("id"))) {
            System.out.println("level " + result.getErrorLevel() + ", sheet " + result.getSheetName()
                    + ", row " + result.getRow() + ": " + result.getError());
        }
    }
}
