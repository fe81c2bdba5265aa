/*
 * Serializable settings for one report detail query. They cover the data date range, the query
 * entity name, task, organization, classification and strategy ids, filter rule maps, a field
 * mapping and the exchange mode. Most members simply store values. There are three exceptions. The
 * date getters return a shifted value rather than the stored one. getQueryEntityType resolves the
 * entity name through EntityMetadataCache on every call. getDroolsConfig never returns null.
 */
package kd.sdk.sihc.soehrr.business.fetchdata;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.QueryEntityType;
import kd.hr.hbp.common.util.HRDateTimeUtils;

/**
 * 【报表明细查询】配置实体
 */
public class MtDetailConfig implements Serializable {

    /**
     * Fixed serial version, so a serialized instance can be read back while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 截至数据日期
     */
    private Date dataEndTime;
    /**
     * 起始数据日期
     */
    private Date dataStartTime;
    /**
     * 数据实体名
     */
    private String queryEntityName;
    /**
     * 统计数据任务id
     */
    private Long fillTaskId;
    /**
     * 薪资工作月
     */
    private String gzListName;
    /**
     * 当前主表管理组织id
     */
    private Long adminOrgId;
    /**
     * 该任务类型下配置的过滤规则配置
     */
    private List<Map<String, String>> droolsConfig;
    /**
     * 报表分类ID
     */
    private Long reportClassifyId;

    /**
     * 是否存在场景,默认false,即不存在
     */
    private boolean isExistScene;
    /**
     * 当前业务点汇兑获取方式
     */
    private String transMode;
    /**
     * 采集策略id
     */
    private Long dataStrategyId;
    /**
     * 统计任务id
     */
    private Long collectTaskId;
    /**
     * 字段映射关系
     */
    private Map<String, String> fieldMapping;

    /**
     * 统计数据筛选方案id
     */
    private Long reportFilterId;

    public Long getReportFilterId() {
        return reportFilterId;
    }

    public void setReportFilterId(Long reportFilterId) {
        this.reportFilterId = reportFilterId;
    }

    public Map<String, String> getFieldMapping() {
        return fieldMapping;
    }

    public void setFieldMapping(Map<String, String> fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public Long getCollectTaskId() {
        return collectTaskId;
    }

    public void setCollectTaskId(Long collectTaskId) {
        this.collectTaskId = collectTaskId;
    }

    public Long getDataStrategyId() {
        return dataStrategyId;
    }

    public void setDataStrategyId(Long dataStrategyId) {
        this.dataStrategyId = dataStrategyId;
    }

    public boolean isExistScene() {
        return isExistScene;
    }

    public void setExistScene(boolean existScene) {
        isExistScene = existScene;
    }

    public Long getReportClassifyId() {
        return reportClassifyId;
    }

    public void setReportClassifyId(Long reportClassifyId) {
        this.reportClassifyId = reportClassifyId;
    }

    public QueryEntityType getQueryEntityType() {
        // The lookup runs each time, so queryEntityName must be set first. The cast assumes the
        // named entity is a query entity; any other metadata type throws ClassCastException.
        return (QueryEntityType) EntityMetadataCache.getDataEntityType(getQueryEntityName());
    }

    /**
     * 返回截至时间(减一天后加一秒)
     *
     * @return 截至时间
     */
    public Date getDataEndTime() {
        // The stored value is never changed; each call shifts it again. A stored midnight value
        // comes back as 00:00:01 of the day before, so calling the setter with a getter's result
        // moves the date one more day back.
        Date resultTime = HRDateTimeUtils.addDay(dataEndTime, -1L);
        resultTime = HRDateTimeUtils.addSecond(resultTime, 1L);
        return resultTime;
    }

    /**
     * 返回开始时间(减一天后加一秒)
     *
     * @return 开始时间
     */
    public Date getDataStartTime() {
        // Same shift as the end date: back one day, then forward one second. A midnight start
        // value becomes 00:00:01 of the previous day.
        Date resultTime = HRDateTimeUtils.addDay(dataStartTime, -1L);
        resultTime = HRDateTimeUtils.addSecond(resultTime, 1L);
        return resultTime;
    }

    public void setDataStartTime(Date dataStartTime) {
        this.dataStartTime = dataStartTime;
    }

    public void setDataEndTime(Date dataEndTime) {
        this.dataEndTime = dataEndTime;
    }

    public String getQueryEntityName() {
        return queryEntityName;
    }

    public void setQueryEntityName(String queryEntityName) {
        this.queryEntityName = queryEntityName;
    }

    public Long getFillTaskId() {
        return fillTaskId;
    }

    public void setFillTaskId(Long fillTaskId) {
        this.fillTaskId = fillTaskId;
    }

    public String getGzListName() {
        return gzListName;
    }

    public void setGzListName(String gzListName) {
        this.gzListName = gzListName;
    }

    public Long getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(Long adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    public List<Map<String, String>> getDroolsConfig() {
        // An unset rule list comes back as an immutable empty list, so callers can loop over it
        // without a null check but must not add to it.
        if (this.droolsConfig == null) {
            return Collections.emptyList();
        }
        return droolsConfig;
    }

    public void setDroolsConfig(List<Map<String, String>> droolsConfig) {
        this.droolsConfig = droolsConfig;
    }

    public String getTransMode() {
        return transMode;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    @Override
    public String toString() {
        // Only the fields listed here are printed. The start date, strategy id, collect task id,
        // field mapping and filter id do not appear.
        return "MtDetailConfig{" +
            "dataEndTime=" + dataEndTime +
            ", queryEntityName='" + queryEntityName + '\'' +
            ", fillTaskId=" + fillTaskId +
            ", gzListName='" + gzListName + '\'' +
            ", adminOrgId=" + adminOrgId +
            ", droolsConfig=" + droolsConfig +
            ", reportClassifyId=" + reportClassifyId +
            ", isExistScene=" + isExistScene +
            ", transMode=" + transMode +
            '}';
    }
}
