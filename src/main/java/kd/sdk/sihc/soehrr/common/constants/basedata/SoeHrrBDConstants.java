package kd.sdk.sihc.soehrr.common.constants.basedata;

/**
 * @DESC HR通用基础资料常量
 **/
public interface SoeHrrBDConstants {

    // 所属实体
    String F_BELONGENTITY = "belongentity";
    // 变量取值计算方式
    String F_VARCALMETHOD = "varcalmethod";
    // 所属报表周期
    String F_PERIODTYPE = "periodtype";
    // 报表分类
    String F_REPORTCLASSIFY = "reportclassify";
    // 背景颜色
    String F_BAKCOLOR = "bakcolor";
    // 边框颜色
    String F_BDCOLOR = "bdcolor";
    // 是否参与循环
    String IS_CYCRPT = "iscycrpt";
    // 所属期变量ID
    long VAR_BELONG_PERIOD_ID = 1930583106167799808L;
    // 页面id
    String PAGE_ID = "pageId";
    // 数据源，缓存key
    String DATA_SOURCE = "datasource";
}
