/*
 * Base of the report configuration DTOs: the record's entity, the operation the DTO is held for,
 * and the report template it configures. Subclasses convert a record to the DTO and back.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;

public abstract class ReportCacheDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 实体标识
     */
    protected String entityId;
    /**
     * 操作
     */
    protected OperateEnum operate;
    /**
     * 报表模板id
     */
    protected long reportId;
    /**
     * 报表模板版本id
     */
    protected long repEntryId;
    /**
     * 主键
     */
    protected long id;
    /**
     * 报表模板编码
     */
    protected String rptTplNumber;
    /**
     * 报表模板名称
     */
    protected String rptTplName;

    public String getEntityId() {
        return entityId;
    }

    /**
     * 转换为数据
     */
    public abstract DynamicObject convertDynamicObject();

    /**
     * 由数据转换
     */
    public abstract ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject);
}
