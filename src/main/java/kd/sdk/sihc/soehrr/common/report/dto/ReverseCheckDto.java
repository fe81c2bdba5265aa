/*
 * Converts a reverse-check configuration record to and from this DTO, which keeps the report
 * template link, a report classification id, a data strategy id, an enable flag and an ordered
 * list of field-to-alias mappings. dyConvert2Dto fills the inherited and local fields from a
 * record, ordering the mapping entries by their seq value. convertDynamicObject builds a new
 * record of the entity named by getEntityId and attaches the strategy and classification only when
 * their ids point at existing records. As with the other report DTOs, the record-taking
 * constructor marks the result as ADD after conversion has set QUERY.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;

public class ReverseCheckDto extends ReportCacheDto {
    private static final long serialVersionUID = -9201440942419667658L;
    /**
     *  工作表分类
     */
    private long rptTplClassifyId;
    /**
     * 数据采集策略
     */
    private long dataStrategyId;
    /**
     *  是否启用
     */
    private boolean isEnable;
    /**
     *  字段映射信息
     */
    private List<FieldMapping> fieldMappings;

    /**
     * 实例化
     *
     * @param reverseCheckDy 反查配置数据
     */
    public ReverseCheckDto(DynamicObject reverseCheckDy) {
        // Conversion runs first and sets QUERY on the still-null operate, so ADD is assigned
        // afterwards.
        this.dyConvert2Dto(reverseCheckDy);
        this.operate = OperateEnum.ADD;
    }

    public ReverseCheckDto() {
    }

    @Override
    public DynamicObject convertDynamicObject() {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        dynamicObject.set("reportconfid", this.reportId);
        dynamicObject.set("repentryid", this.repEntryId);
        // 设置数据策略
        HRBaseServiceHelper datastrategyBaseServiceHelper = new HRBaseServiceHelper("soehrr_datastrategy");
        // An id of 0 means no strategy; a nonzero id that no longer exists is also skipped,
        // leaving the field empty, and otherwise the full record is loaded with queryOne.
        if( 0 != this.dataStrategyId && datastrategyBaseServiceHelper.isExists(this.dataStrategyId)){
            dynamicObject.set("datastrategy",datastrategyBaseServiceHelper.queryOne(this.dataStrategyId));
        }
        // 设置工作表分类
        HRBaseServiceHelper classifyBaseServiceHelper = new HRBaseServiceHelper("soehrr_reportclassify");
        // Same rule for the classification: 0 or a missing record leaves reportclassify unset.
        if( 0 != this.rptTplClassifyId && classifyBaseServiceHelper.isExists(this.rptTplClassifyId)){
            dynamicObject.set("reportclassify",classifyBaseServiceHelper.queryOne(this.rptTplClassifyId));
        }
        dynamicObject.set("isstartcheck", this.isEnable);
        dynamicObject.set("id", this.id);

        DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");

        // Expects fieldMappings to be set; entries are written in list order, and the stored
        // reportField object is attached as it is.
        for (FieldMapping fieldMapping : this.fieldMappings) {
            DynamicObject entry = new DynamicObject(entryEntity.getDynamicObjectType());
            entry.set("reportfield", fieldMapping.getReportField());
            entry.set("fieldalias", fieldMapping.getFieldAlias());
            entryEntity.add(entry);
        }
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject reverseCheck) {
        this.entityId = reverseCheck.getDataEntityType().getName();
        if (null == this.operate) {
            operate = OperateEnum.QUERY;
        }
        // 工作表信息
        DynamicObject rptTpl = reverseCheck.getDynamicObject("reportconfid");
        if (!HRObjectUtils.isEmpty(rptTpl)) {
            this.reportId = rptTpl.getLong("id");
            this.rptTplNumber = rptTpl.getString("number");
            this.rptTplName = rptTpl.getString("name");
        }

        this.repEntryId = reverseCheck.getLong("repentryid");
        this.id = reverseCheck.getLong("id");
        // Reads the raw reference ids rather than the referenced objects, matching the id checks
        // in convertDynamicObject.
        this.rptTplClassifyId = reverseCheck.getLong("reportclassify_id");
        this.dataStrategyId = reverseCheck.getLong("datastrategy_id");

        this.isEnable = reverseCheck.getBoolean("isstartcheck");
        DynamicObjectCollection entryEntity = reverseCheck.getDynamicObjectCollection("entryentity");
        this.fieldMappings = Lists.newArrayListWithExpectedSize(entryEntity.size());

        // Sorts the source collection itself by seq, so the mappings follow that order; entries
        // with seq 2 then 1 produce mappings for seq 1 then 2.
        entryEntity.sort(Comparator.comparingInt(entry -> entry.getInt("seq")));
        for (DynamicObject entry : entryEntity) {
            FieldMapping fieldMapping = new FieldMapping();
            fieldMapping.setReportField(entry.getDynamicObject("reportfield"));
            fieldMapping.setFieldAlias(entry.getString("fieldalias"));

            fieldMappings.add(fieldMapping);
        }
        return this;
    }

    public long getRptTplClassifyId() {
        return rptTplClassifyId;
    }

    public void setRptTplClassifyId(long rptTplClassifyId) {
        this.rptTplClassifyId = rptTplClassifyId;
    }

    /**
     * Backed by the record's isstartcheck flag in both directions.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public List<FieldMapping> getFieldMappings() {
        return fieldMappings;
    }

    public void setFieldMappings(List<FieldMapping> fieldMappings) {
        this.fieldMappings = fieldMappings;
    }


    /**
     * One row of the mapping entry; the conversions in this class fill only reportField and
     * fieldAlias, leaving fieldNum and fieldName for callers to set.
     */
    public static class FieldMapping implements Serializable {
        private static final long serialVersionUID = 672390661723764037L;
        /**
         *  字段编号
         */
        private String fieldNum;
        /**
         *  字段名
         */
        private String fieldName;
        /**
         *  报表字段信息选择
         */
        private DynamicObject reportField;

        /**
         *  字段别名
         */
        private String fieldAlias;

        public String getFieldNum() {
            return fieldNum;
        }

        public void setFieldNum(String fieldNum) {
            this.fieldNum = fieldNum;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldAlias() {
            return fieldAlias;
        }

        public void setFieldAlias(String fieldAlias) {
            this.fieldAlias = fieldAlias;
        }

        public DynamicObject getReportField() {
            return reportField;
        }

        public void setReportField(DynamicObject reportField) {
            this.reportField = reportField;
        }
    }
}
