/*
 * Names the module's pages as plain string constants, with every value starting soehrr_ or
 * hrptmc_. It also holds four parameter keys for a middleware callService call: row number, column
 * number, execution unit name and report template name. The compiler copies each value into the
 * classes that read it, so a renamed value reaches a caller only once that caller is recompiled.
 * Two entries use the hrptmc_ prefix, as RepConfConstants.FORM_HRPTMC_SELANOBJTREEF7 also does.
 */
package kd.sdk.sihc.soehrr.common.constants;

/**
 * @DESC SOEHRR模块页面常量
 **/
public interface SoehrrPageConstants {

    // 变量
    String PAGE_SOEHRR_RPTCLASSIFYVAR = "soehrr_rptclassifyvar";
    // 报表模板
    String PAGE_SOEHRR_RPTTPL = "soehrr_rpttpl";
    /**
     * Values are not always derived from the constant names: SOEHRR_CYCCOLLECTTASK_VIEW, for
     * example, holds soehrr_cyccollecttaskv. When searching, look for the value rather than the
     * name.
     */
    String PAGE_SOEHRR_RPTTPLVAR = "soehrr_rpttplvar";
    /**
     * PAGE_SOEHRR_RPTTPLAREA and PAGE_SOEHRR_RPTAREACONF are distinct strings even though both
     * relate to template areas, so one cannot replace the other.
     */
    String PAGE_SOEHRR_RPTTPLAREA = "soehrr_rpttplarea";
    /**
     * PAGE_SOEHRR_SETFORMULA is singular in both name and value, while PAGE_SOEHRR_SETVALIDATOR
     * holds soehrr_setvalidators with a trailing s; each must be used exactly as spelled.
     */
    String PAGE_SOEHRR_SETFORMULA = "soehrr_setformula";
    // 分析对象查询字段F7
    String HRPTMC_ANOBJQUERYFIELD = "hrptmc_anobjqueryfield";
    // 分析对象分组字段F7
    String HRPTMC_ANOBJGROUPFIELD = "hrptmc_anobjgroupfield";
    // 报表模板区域
    String PAGE_SOEHRR_RPTAREACONF = "soehrr_rptareaconf";
    // 填报任务
    String PAGE_SOEHRR_FILLTASK = "soehrr_filltask";
    // 填报任务【明细】
    String PAGE_SOEHRR_DETAILFILLTASK = "soehrr_detailfilltask";
    // SOE报表
    String SOEHRR_REPORT = "soehrr_report";
    // 采集任务
    String SOEHRR_COLLECTTASK = "soehrr_collecttask";
    // 校验
    String PAGE_SOEHRR_SETVALIDATOR = "soehrr_setvalidators";
    // 报表模板校验规则
    String PAGE_SOEHRR_RPTTPLVERRULE = "soehrr_rpttplverrule";
    // 填报任务校验
    String PAGE_SOEHRR_FILLTASKCHECKSTYLE = "soehrr_filltaskcheckstyle";
    // 报表样本
    String SOEHRR_RPTSAMPLE = "soehrr_rptsample";
    // 所属期
    String PAGE_SOEHRR_BELONGPERIOD = "soehrr_belongperiod";
    // soe校验结果
    String SOEHRR_VALIDATORRESULTS = "soehrr_validatorresults";
    // 岗资委校验结果
    String SOEHRR_GZWVALIDATORRESULT = "soehrr_gzwvalidatorresult";
    // 汇总报表
    String PAGE_SOEHRR_SUMREPORTS = "soehrr_sumreports";
    // 填报任务【填报页签】
    String PAGE_SOEHRR_CLCTTASKDET = "soehrr_clcttaskdet";
    // 任务追踪视图
    String PAGE_SOEHRR_TASKTRACEVIEW = "soehrr_tasktraceview";
    // 退回原因代办box
    String PAGE_SOEHRR_REPULSERECORDBOX = "soehrr_repulserecordbox";
    // 循环采集任务
    String SOEHRR_CYCCOLLECTTASK = "soehrr_cyccollecttask";
    // 循环采集任务【列表】
    String SOEHRR_CYCCOLLECTTASK_VIEW = "soehrr_cyccollecttaskv";
    // 循环批量设置
    String SOEHRR_CYCBATCHSETTING = "soehrr_cycbatchsetting";
    // 查询分发时间
    String SOEHRR_QUERYDISDATE = "soehrr_querydisdate";
    // 提数执行记录
    String SOEHRR_AUTOCOLLRECORD = "soehrr_autocollrecord";
    // 循环采集任务分配
    String SOEHRR_CYCCOLLSCHDETAIL = "soehrr_cyccollschdetail";
    // 汇总大表详情
    String PAGE_SOEHRR_SUMLARGEDETAIL = "soehrr_sumlargedetail";
    // 数据快速填报
    String SOEHRR_RAPIDACCESS = "soehrr_rapidaccess";
    // 填报人员倒展示
    String SOEHRR_REVERSECHECK = "soehrr_reversecheck";
    // 被统计人员查询
    String SOEHRR_BTBR_PERSON = "soehrr_btbr_person";
    // 培训班查询界面
    String SOEHRR_TRAINVIEWSHOW = "soehrr_trainviewshow";
    // 竞赛项查询界面
    String SOEHRR_COMPETVIEWSHOW = "soehrr_competviewshow";
    // SOE填报任务【来源-人手填报】
    String SOEHRR_FILLBYUSERINPUT = "soehrr_fillbyuserinput";

    // 岗资委实施
    String SOEHRR_GZREPORT = "soehrr_gzreport";

    // 启动中间件callService参数，行号
    String PARAM_ROW_NUM = "row_num";
    // 启动中间件callService参数，列号
    String PARAM_COL_NUM = "col_num";
    // 启动中间件callService参数，执行单位名称
    String PARAM_EXEUNIT_NAME = "exeunit_name";
    // 启动中间件callService参数，报表模板名称
    String PARAM_RPTTPL_NAME = "rpttpl_name";

    // 报表字段IDE查询F7录入
    String PAGE_SOEHRR_LISTF7 = "soehrr_listf7";
    // 报表数据统计
    String SOEHRR_REPORTDATAREC = "soehrr_reportdatarec";
    //拓展报表参数设置缩写设置页面
    String SOEHRR_RPTABBREVIATION = "soehrr_rptabbreviation";
    // 选定填报
    String SOEHRR_SELLACTUATEREPORT = "soehrr_sellactuatereport";
}
