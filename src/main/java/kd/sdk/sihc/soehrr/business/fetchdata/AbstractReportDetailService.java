/*
 * Abstract base for services that build report detail rows from business data. The concrete
 * subclass finds the business record ids, saves them, queries their detail data as a DataSet, and
 * names the report property that links detail rows back to those ids. Optional hooks have
 * defaults: updating business data does nothing, saves run in batches of 10000, and no extra
 * fields are added. The shared MtDetailConfig supplies the query entity. getQueryConfigFields
 * turns that entity into the field set to select, adding "id", id companions for ".name" fields,
 * and any subclass extra fields.
 */
package kd.sdk.sihc.soehrr.business.fetchdata;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.QueryEntityType;
import kd.bos.entity.mulentities.QuerySelectField;

/**
 * 报表明细生成服务基类
 */
public abstract class AbstractReportDetailService {

    /**
     * Set once by the constructor and read by subclasses. getQueryConfigFields() takes its query
     * entity from here, so it must be non-null before that method is called.
     */
    protected MtDetailConfig mtDetailConfig;


    public AbstractReportDetailService(MtDetailConfig mtDetailConfig) {
        this.mtDetailConfig = mtDetailConfig;
    }

    /*****************************抽象方法*********************************/

    /**
     * 其业务实现类自己查询当前需要生成明细的数据,返回查询到的业务数据的id列表
     *
     * @return 业务数据的id列表
     */
    public abstract List<Long> queryMainDataId();

    /**
     * 查询业务数据的id显示到报表中时的vo属性名,便于和业务数据进行关联
     *
     * @return 查询业务数据的id显示到报表中时的vo属性名
     */
    public abstract String getMainDataProperty();

    /**
     * 保存业务数据id
     *
     * @param mainDataIds 业务数据的数据id列表
     */
    public abstract void saveMainDataId(List<Long> mainDataIds);

    /**
     * 根据业务数据的id去查询你想要在报表中展示的数据详情
     *
     * @param ids 业务数据的id列表
     * @return 数据详情
     */
    public abstract DataSet queryData(List<Long> ids);

    /**
     * 生成明细后更新业务数据,外部实现类自行实现逻辑,默认不处理
     *
     * @param waitMakeupDataArr
     *            需要更新的数据
     */
    public void updateMainData(DynamicObject[] waitMakeupDataArr) {
    }

    /**
     * 获取保存业务数据的批次
     *
     * @return 默认1W条为一批次
     */
    public int getSaveDataBatchCount() {
        // Subclasses override this to change the batch size.
        return 10000;
    }

    /**
     * 获取业务实现类需要展示在明细中的额外字段
     *
     * @return 额外字段,默认为空
     */
    protected Set<String> addAdditionalField() {
        // A new set is built on every call, so the caller can add to it without affecting later
        // calls.
        return new HashSet<>();
    }

    /*****************************辅助方法*********************************/

    /**
     * 获取查询界面默认设置的字段属性(从QueryEntityType获取字段属性信息)
     */
    protected Set<String> getQueryConfigFields() {
        QueryEntityType queryEntityType = mtDetailConfig.getQueryEntityType();
        return getQueryConfigFields(queryEntityType);
    }

    /**
     * 获取查询界面默认设置的字段属性
     *
     * @param queryEntityType
     *            查询界面
     */
    protected Set<String> getQueryConfigFields(QueryEntityType queryEntityType) {
        // A LinkedHashSet drops duplicates, so "id" or an ".id" field the query already selects is
        // kept once. The aliases come from an unordered set, so their order is not fixed; the
        // entries added after them keep the order they are added in.
        Set<String> queryFieldSet = Sets.newLinkedHashSetWithExpectedSize(16);
        // 查询界面中选择的字段别名
        Set<String> queryFields =
            queryEntityType.getSelectFields().stream().map(QuerySelectField::getAlias).collect(Collectors.toSet());
        queryFieldSet.addAll(queryFields);
        // 多加id，保证查询到的数据一定带有id值
        queryFieldSet.add("id");
        // 针对基础资料名称字段，补充对应的.id字段
        for (String field : queryFields) {
            // For example, the alias "org.name" adds "org.id", so the base data id is loaded along
            // with its display name.
            if (field.endsWith(".name")) {
                String idKey = field.replace(".name", ".id");
                // 如果包含name，则将id也添加进去
                queryFieldSet.add(idKey);
            }
        }
        // 获取业务实现类,传递的报表明细额外字段
        Set<String> additionalField = addAdditionalField();
        // Extra fields go in last; a field already present stays in its earlier position.
        queryFieldSet.addAll(additionalField);
        return queryFieldSet;
    }

}
