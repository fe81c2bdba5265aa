/*
 * Extension point through which custom code supplies replacement variables for standard document
 * exports, each method returning WordDownParam entries for the given parameter codes and template.
 * The single-person export and the pre-bill export keyed by entity number and bill id must be
 * implemented. The multi-person and map-based pre-bill variants are default methods returning an
 * empty list, so an implementer that does not override them contributes no replacements there.
 */
package kd.sdk.sihc.soecadm.extpoint;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;
import kd.sdk.sihc.soebs.common.WordDownParam;

/**
 * @description 制式文件导出变量替换扩展服务
 */
@SdkPlugin(name = "制式文件导出变量替换扩展服务")
public interface IStandardFileExportService {
    /**
     * 单个人员导出时,自定义替换变量
     */
    List<WordDownParam> writeWordDownParam(DynamicObject dyn, List<String> paramCode, DynamicObject wordTeamplte);

    /**
     * 批量人员导出时,自定义替换变量
     */
    default List<WordDownParam> writeWordDownParamMultiPerson(List<DynamicObject> dynamicObjects, List<String> paramCode, DynamicObject wordTeamplte) {
        // Returns the shared immutable empty list, so callers must not add to it, and a
        // multi-person export gets no custom variables unless this is overridden.
        return Collections.emptyList();
    }

    /**
     * 用于通过二开单据生成对应的制式文件
     *
     * @param entityNumber     二开单据编码
     *                         例：sihc_appremprecpl
     * @param billId           二开单据ID
     * @param dyn              组织包装DynamicObject 必填（BusinessKey、Id）
     * @param paramCode        需要替换的键值对标识
     * @param wordTeamplte     制式文件
     * @param param            根据二开业务需要自定义参数
     *                         如果静遥单据设置了制式文件自己传入dataentity对象
     * @param chooseDocTypeNum 根据二开单据选择对应的制式文件，如果不传取默认导出模板（传入空时获取对应业务界面勾选的制式文件并打印)
     *                         例：sample、counseling、talkPre
     */
    List<WordDownParam> writeWordDownParamForPre(String entityNumber, long billId, DynamicObject dyn, List<String> paramCode, DynamicObject wordTeamplte, List<Object> param, String chooseDocTypeNum);

    /**
     * 用于通过二开单据生成对应的制式文件
     *
     * @param dyn            ORG包装DynamicObject 必填（BusinessKey、id）
     * @param paramCode      自定义变量标识
     * @param wordTeamplte   制式文件DynamicObject 必填 文档类型（bos_doctype）为"汇报材料"
     * @param param          参数字段：
     *                       choosePlanId-选择预案计划，如不填写，默认取"请状-谈话"预案方案；
     *                       False 通过谈话预案生成
     *                       True 通过谈话预案生成谈话请状
     *                       manageObject 谈话预案任免登记 必填
     *                       talkObject 谈话对象自定义变量  必填
     */
    default List<WordDownParam> writeWordDownParamForPreBill(DynamicObject dyn, List<String> paramCode, DynamicObject wordTeamplte, Map<String, Object> param) {
        // This has the same empty default as the multi-person variant, so the map-based pre-bill
        // export contributes nothing until an implementer overrides it.
        return Collections.emptyList();
    }

}
