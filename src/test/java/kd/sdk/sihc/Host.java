package kd.sdk.sihc;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;

/** The host's part in the tests and the example: records in the stand-in store. */
public final class Host {
    public static final DynamicObject ORG = save("soehrr_rpttpl", "id", DataValiConstant.orgTplId, "number", "ORG", "name", "机构表1");
    public static final DynamicObject COST = save("soehrr_rpttpl", "id", DataValiConstant.costTplId, "number", "COST", "name", "成本表2");
    public static final DynamicObject INCOME = save("soehrr_rpttpl", "id", DataValiConstant.incomeTplId, "number", "INCOME", "name", "薪酬表3");

    private Host() {
    }

    /** A new record of the entity holding the given name-value pairs, not saved. */
    public static DynamicObject record(String entity, Object... values) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < values.length; i += 2) {
            obj.set((String) values[i], values[i + 1]);
        }
        return obj;
    }

    public static DynamicObject save(String entity, Object... values) {
        return new HRBaseServiceHelper(entity).saveOne(record(entity, values));
    }

    /** Adds an entry row holding the given name-value pairs to the record. */
    public static DynamicObject entry(DynamicObject parent, String entryName, Object... values) {
        DynamicObject row = record(parent.getDynamicObjectCollection(entryName).getDynamicObjectType().getName(), values);
        parent.getDynamicObjectCollection(entryName).add(row);
        return row;
    }

    /** Spread JSON with the given sheets, each given as its name and its dataTable JSON, compressed as stored. */
    public static String spread(String... sheetsAndTables) {
        JSONObject sheets = new JSONObject();
        for (int i = 0; i < sheetsAndTables.length; i += 2) {
            JSONObject data = new JSONObject();
            data.put("dataTable", JSONObject.parseObject(sheetsAndTables[i + 1]));
            sheets.put(sheetsAndTables[i], new JSONObject().fluentPut("data", data));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(new JSONObject().fluentPut("sheets", sheets).toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "base64" + Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
