/*
 * Reads the spread JSON that fill tasks and summary reports store: either plain JSON, or "base64"
 * followed by the base64 of the gzipped JSON.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public class SpreadJsonHelper {
    private static final String BASE64 = "base64";

    /**
     * 解压表格内容
     */
    public static JSONObject getSpreadJsonByUncompress(String spreadJson) {
        if (!spreadJson.startsWith(BASE64)) {
            return JSON.parseObject(spreadJson);
        }
        byte[] compressed = Base64.getDecoder().decode(spreadJson.substring(BASE64.length()));
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed))) {
            return JSON.parseObject(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 获取sheet信息，以sheet名为key
     */
    public static JSONObject getSheets(JSONObject spreadJson) {
        return spreadJson.getJSONObject("sheets");
    }
}
