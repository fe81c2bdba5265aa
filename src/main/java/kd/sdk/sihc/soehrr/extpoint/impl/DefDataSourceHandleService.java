/*
 * Builds sort clauses for a data source form from its cached list metadata. The BillList entry is
 * parsed as JSON, and each SortSetting item that has both a field name and a sort type becomes a
 * "field type" string, in the order the items are listed. When nothing qualifies, modification
 * time descending is used, so the returned array always holds at least one clause.
 */
package kd.sdk.sihc.soehrr.extpoint.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.FormMetadataCache;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.sihc.soehrr.extpoint.IDataSourceHandleService;

import org.apache.commons.lang3.StringUtils;

/**
 * 默认数据源处理类
 *
 */
public class DefDataSourceHandleService implements IDataSourceHandleService {


    @Override
    public String[] getOrderByFieldsMap(String sourceFormId) {
        List<String> orderByFields = new ArrayList<>();
        Map<String, Object> listMeta = FormMetadataCache.getListMeta(sourceFormId);
        // Missing metadata, a missing BillList key or a missing SortSetting key all fall through
        // to the default clause.
        if (!HRObjectUtils.isEmpty(listMeta) && listMeta.containsKey("BillList")) {
            JSONObject jsonObject = JSONObject.parseObject(listMeta.get("BillList").toString());
            if (jsonObject.containsKey("SortSetting")) {
                JSONArray sortSetting = jsonObject.getJSONArray("SortSetting");
                if (!HRObjectUtils.isEmpty(sortSetting)) {
                    for (int i = 0; i < sortSetting.size(); i++) {
                        JSONObject js = sortSetting.getJSONObject(i);
                        String fieldName = js.getString("FieldName");
                        String sortType = js.getString("SortType");
                        // Items with a blank FieldName or SortType are skipped outright rather
                        // than given a default direction.
                        if (StringUtils.isNotBlank(fieldName) && StringUtils.isNotBlank(sortType)) {
                            // Example: FieldName "number" with SortType "asc" yields "number asc".
                            orderByFields.add(fieldName + " " + sortType);
                        }
                    }
                }
            }
        }
        // 列表未配置排序时按修改时间倒序
        if (orderByFields.isEmpty()) {
            orderByFields.add("modifytime desc");
        }
        return orderByFields.toArray(new String[0]);
    }

}
