/*
 * Collects the keys for fill-task data validation. It holds three template ID constants and a list
 * of them, plus string keys for task fields, result fields, an external-service call and numbering
 * ranges. The ID fields are boxed Long values rather than compile-time constants, so callers read
 * them at run time, while the String fields are inlined by the compiler. xcTplIds is a single list
 * built when the interface is initialized, holding orgTplId, costTplId and incomeTplId in that
 * order.
 */
package kd.sdk.sihc.soehrr.common.constants.filltask;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * @DESC 数据校验常量
 **/
public interface DataValiConstant {
    //机构提数模板ID
    Long orgTplId = 2045806717396069376L;
    //成本提数模板ID
    Long costTplId = 2046649368873911296L;
    //薪酬提数模板ID
    Long incomeTplId = 2047080277213275136L;
    //薪酬福利提数模板ID集合
    List<Long> xcTplIds = Lists.newArrayList(orgTplId,costTplId,incomeTplId);

    // 填报任务
    String KEY_FILLTASK = "filltask";
    // 报表模板
    String KEY_RPTTPL = "rpttpl";
    // 执行单位
    String KEY_EXEUNIT = "exeunit";
    // 填报状态
    String KEY_REPORTSTATUS = "reportstatus";
    // 年
    String KEY_YEAR = "year";
    // 所属期
    String KEY_BELONGPERIOD = "belongperiod";
    // 报表分类
    String KEY_REPORTCLASSIFY = "reportclassify";
    // 分发单位
    String KEY_DISUNIT = "disunit";
    // 代办单位
    String KEY_INSTEADUNIT = "insteadunit";
    // 上传结束
    String KEY_UPLOADFINISH = "uploadFinish";
    // 批次号
    String KEY_BATCHNO = "batchNo";

    /**
     * Spelled inComeTotalNum with a capital C, matching KEY_INCOMELIST below; the key is
     * case-sensitive.
     */
    String KEY_INCOMETOTALNUM = "inComeTotalNum";
    // 执行单位类型为组织-组件集合
    String KEY_ORGLIST = "orgList";
    // 执行单位类型为项目-组件集合
    String KEY_COSTLIST = "costList";
    // 执行单位类型为顶级-集团-组件集合
    String KEY_INCOMELIST = "inComeList";
    // 结果
    String KEY_RESULT = "result";
    // 状态
    String KEY_STATUS = "status";
    // 主键
    String KEY_UUID = "uuid";
    // 错误信息
    String KEY_ERRORMSG = "errorMsg";
    // 警告信息
    String KEY_WARNMSG = "warnMsg";

    String KEY_SIHC_GZXC = "SIHC-GZXC";
    // 方法
    String KEY_INVOKEEXTERNALAPI2 = "invokeExternalApi2";
    // 服务
    String KEY_ISCAPICSERVICE = "IscApicService";

    String KEY_ISCB = "iscb";
    // 是循环表
    String KEY_ISC = "isc";

    String KEY_REPORTTYPE = "reporttype";

    String KEY_ENTRYENTITY = "entryentity";
    // 表格类型（多段表非多段表）
    String KEY_CONTENTTYPE = "contenttype";
    // 报表单个模板
    String KEY_RPTTPLNUM = "rpttplnum";

    String KEY_STARTNUM = "startnum";

    String KEY_ENDNUM = "endnum";

    String KEY_TOTALNUM = "totalnum";

    String KEY_URL = "url";

    /**
     * Same value as RepConfConstants.KEY_SEQ.
     */
    String KEY_SEQ = "seq";
}
