/*
 * Converts a quick data-fetch configuration record to and from this DTO, which holds the report
 * template link, row and column definitions, range condition, data source and data strategy.
 * dyConvert2Dto reads a record and fills both the fields inherited from ReportCacheDto (entityId,
 * operate, reportId, repEntryId, id, template number and name) and the ones declared here.
 * convertDynamicObject goes the other way, building a new record of the entity type named by
 * getEntityId with row and column entries in ascending order. Because entityId is filled by
 * dyConvert2Dto, a DTO built with the no-argument constructor needs it set some other way before
 * convertDynamicObject is called.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRCollUtil;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.sihc.soehrr.common.enums.CollectTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.report.autogetnum.ColIndex;
import kd.sdk.sihc.soehrr.common.report.autogetnum.RowDim;
import kd.sdk.sihc.soehrr.common.util.ExcelUtils;

/**
 * @description: 快速取数DTO
 */
public class RapidAccessDto extends ReportCacheDto {


    private static final long serialVersionUID = 4006389595215835500L;
    /**
     *  范围条件
     */
    private String filterText;
    /**
     *  快速取数结构定义列信息集合
     */
    private List<ColIndex> colIndexs;
    /**
     *  快速取数结构定义行信息集合
     */
    private List<RowDim> rowDims;
    /**
     *  工作表采集方式
     */
    private CollectTypeEnum collectTypeEnum;
    /**
     *  工作表类型
     */
    private RptTypeEnum rptTypeEnum;
    /**
     *  数据来源
     */
    private String dataSource;
    /**
     *  数据策略
     */
    private long datastrategy;

    /**
     * 实例化
     *
     * @param rapidAccessDy 快速取数数据
     */
    public RapidAccessDto(DynamicObject rapidAccessDy) {
        // dyConvert2Dto sets operate to QUERY because it is still null here, so ADD must be
        // assigned afterwards to win.
        this.dyConvert2Dto(rapidAccessDy);
        this.operate = OperateEnum.ADD;
    }

    public RapidAccessDto() {
    }

    @Override
    public DynamicObject convertDynamicObject() {
        // Builds a fresh record, so conversion needs rowDims and colIndexs to be set, and any
        // entries the source record had are not carried over except through those lists.
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        dynamicObject.set("reportconfid", reportId);
        dynamicObject.set("repentryid", repEntryId);
        dynamicObject.set("id", id);
        //数据来源
        dynamicObject.set("datasource", this.dataSource);

        dynamicObject.set("rangecondition_tag", filterText);
        // The strategy reference is an empty object carrying only the id, so the referenced record
        // is never loaded here.
        DynamicObject datastrategyDy = HRBaseServiceHelper.create("soehrr_datastrategy").generateEmptyDynamicObject();
        datastrategyDy.set("id", datastrategy);
        dynamicObject.set("datastrategy", datastrategyDy);

        DynamicObjectCollection rowEntryEntity = dynamicObject.getDynamicObjectCollection("rowentryentity");
        DynamicObjectCollection colEntryEntity = dynamicObject.getDynamicObjectCollection("colentryentity");

        // Sorting changes the DTO's own lists in place, so the entries are added in order; rows 5
        // and 2 become entries for row 2 then row 5.
        rowDims.sort(Comparator.comparingInt(RowDim::getRow));
        colIndexs.sort(Comparator.comparingInt(ColIndex::getCol));

        for (RowDim rowDim : this.rowDims) {
            DynamicObject entry = new DynamicObject(rowEntryEntity.getDynamicObjectType());
            entry.set("row", rowDim.getRow());
            entry.set("rowcondition_tag", rowDim.getRowCondition());
            rowEntryEntity.add(entry);
        }
        for (ColIndex colIndex : this.colIndexs) {
            DynamicObject entry = new DynamicObject(colEntryEntity.getDynamicObjectType());
            // The report field is linked the same way, as an empty object with only the stored
            // colValue id.
            DynamicObject dy = HRBaseServiceHelper.create("soehrr_reportfield").generateEmptyDynamicObject();
            dy.set("id", colIndex.getColValue());
            entry.set("colv", dy);
            entry.set("colcondition_tag", colIndex.getColCondition());
            entry.set("col", colIndex.getCol());
            entry.set("caltype", colIndex.getCalType());
            colEntryEntity.add(entry);
        }
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject rapidAccessDy) {
        this.entityId = rapidAccessDy.getDataEntityType().getName();
        if (null == this.operate) {
            operate = OperateEnum.QUERY;
        }
        // 工作表信息
        DynamicObject rptTpl;
        // reportconfid can hold either a bare id, which is then loaded from soehrr_rpttpl, or an
        // already-loaded template object.
        if (rapidAccessDy.get("reportconfid") instanceof Long) {
            rptTpl = new HRBaseServiceHelper("soehrr_rpttpl").loadDynamicObject(new QFilter("id", "=", rapidAccessDy.getLong("reportconfid")));
        } else {
            rptTpl = rapidAccessDy.getDynamicObject("reportconfid");
        }
        // When no template is found, reportId, number and name keep their earlier values and both
        // enums stay unset.
        if (!HRObjectUtils.isEmpty(rptTpl)) {
            this.reportId = rptTpl.getLong("id");
            this.rptTplNumber = rptTpl.getString("number");
            this.rptTplName = rptTpl.getString("name");
            this.collectTypeEnum = CollectTypeEnum.getByType(rptTpl.getString("collecttype"));
            this.rptTypeEnum = RptTypeEnum.getByType(rptTpl.getString("rpttype"));
        }
        this.repEntryId = rapidAccessDy.getLong("repentryid");
        this.id = rapidAccessDy.getLong("id");
        //数据来源
        this.dataSource = rapidAccessDy.getString("datasource");
        // Reads only the id of the referenced data strategy, mirroring the id-only reference that
        // convertDynamicObject writes back.
        this.datastrategy = rapidAccessDy.getLong("datastrategy.id");
        // 行、列信息
        DynamicObjectCollection rowEntryEntity = rapidAccessDy.getDynamicObjectCollection("rowentryentity");
        DynamicObjectCollection colEntryEntity = rapidAccessDy.getDynamicObjectCollection("colentryentity");

        // The lists are replaced, not appended to, so a repeated call drops any rows and columns
        // from before.
        this.rowDims = Lists.newArrayListWithExpectedSize(rowEntryEntity.size());
        this.colIndexs = Lists.newArrayListWithExpectedSize(colEntryEntity.size());

        for (DynamicObject entry : rowEntryEntity) {
            RowDim rowDim = new RowDim();
            rowDim.setRow(entry.getInt("row"));
            // Builds a localized row label around the row number, for example row 3 fills the
            // placeholder with 3, using Locale.ROOT.
            rowDim.setRowNo(String.format(Locale.ROOT, ResManager.loadKDString("行号：%1$s", "RapidAccessDto_0", "sihc-soehrr-common", new Object[0]), rowDim.getRow()));
            rowDim.setRowCondition(entry.getString("rowcondition_tag"));
            rowDims.add(rowDim);
        }

        for (DynamicObject entry : colEntryEntity) {
            ColIndex colIndex = new ColIndex();
            colIndex.setCol(entry.getInt("col"));
            // The display column label comes from ExcelUtils.int2pos applied to the stored column
            // number.
            String xPos = ExcelUtils.int2pos(colIndex.getCol());
            colIndex.setColNo(xPos);
            colIndex.setColValue(entry.getLong("colv.id"));
            colIndex.setCalType(entry.getString("caltype"));
            colIndex.setColCondition(entry.getString("colcondition_tag"));
            colIndexs.add(colIndex);
        }
        this.filterText = rapidAccessDy.getString("rangecondition_tag");

        return this;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Sorts the live list by column on every call and returns it, not a copy; a null or empty list
     * is returned unchanged.
     */
    public List<ColIndex> getColIndexs() {
        if(HRCollUtil.isNotEmpty(colIndexs)){
            colIndexs.sort(Comparator.comparingInt(ColIndex::getCol));
        }
        return colIndexs;
    }

    public void setColIndexs(List<ColIndex> colIndexs) {
        this.colIndexs = colIndexs;
    }

    /**
     * Same contract as getColIndexs, ordering by row number instead.
     */
    public List<RowDim> getRowDims() {
        if(HRCollUtil.isNotEmpty(rowDims)){
            rowDims.sort(Comparator.comparingInt(RowDim::getRow));
        }
        return rowDims;
    }

    public void setRowDims(List<RowDim> rowDims) {
        this.rowDims = rowDims;
    }

    public CollectTypeEnum getCollectTypeEnum() {
        return collectTypeEnum;
    }

    public RptTypeEnum getRptTypeEnum() {
        return rptTypeEnum;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public long getDatastrategy() {
        return datastrategy;
    }

    public void setDatastrategy(long datastrategy) {
        this.datastrategy = datastrategy;
    }
}
