/*
 * Holds the string keys used by the report configuration screens. These cover operation keys
 * (OP_), field keys (F_), cache and parameter keys, and the operator keys of the calculated-field
 * editor. Every member of an interface is implicitly public static final, and each String here is
 * a compile-time constant, so the compiler copies its value into every class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled.
 */
package kd.sdk.sihc.soehrr.common.constants;

/**
 * @DESC 报表配置常量类
 **/
public interface RepConfConstants {
    // 元数据常量
    String OP_PREV_STEP = "prevstep";  // 上一步
    String OP_NEXT_STEP = "nextstep";  // 下一步
    String F_REPORT_VAR = "reportvar";  // 报表变量
    String F_REPORTCONFID = "reportconfid";  // 报表配置id
    String F_REPENTRYID = "repentryid";  // 报表字段关联id
    String F_DATASTRATEGY = "datastrategy";  // 提数策略
    String F_POINT = "point";  // 提数点
    String F_AREA_POINT = "areapoint";  // 区域点
    String F_ANA_OBJ = "analyseobject";  // 分析对象
    String F_AREA_TYPE = "areatype";  // 区域类型
    String F_COLLECT_TYPE = "collecttype";  // 采集类型(提数时上次填报或本次填报)
    String F_COLLECT_TYPE_DET = "collecttypedet";  // 采集行(本次填报时)
    String F_SRCAREA_POINT = "srcareapoint";  // 填报区域点
    /**
     * RANGE_CONDITION, ROW_CONDITION and COL_CONDITION all end in _tag, which sets them apart from
     * the plain field names around them, so the suffix has to be kept when they are used.
     */
    String RANGE_CONDITION = "rangecondition_tag";  // 范围区域统一填取值条件， 筛选区域为范围时, 提数条件
    String ROW_CONDITION = "rowcondition_tag";  // 区域为整行时，提数条件
    String COL_CONDITION = "colcondition_tag";  // 区域为整列时，提数条件
    String F_FORMULA = "formula";  // 公式
    String F_TARREPORT = "tarreport";  // 目标报表
    String OP_DO_SAVE = "do_save";  // 暂存
    String ROW_ENTRYENTITY = "rowentryentity";
    String COL_ENTRYENTITY = "colentryentity";
    String CAL_TYPE = "caltype";
    String F_FIELDALIAS = "fieldalias";
    String F_FIELDNAME = "fieldname";
    String F_FIELDNUM = "fieldnum";

    // 其他常量
    String F_REPORTFIELD = "reportfield";  // 报表字段
    /**
     * K_ROW_NO and K_COL_NO hold order numbers, while F_ROW and F_COL hold the row and column
     * themselves; F_ROW and F_COL carry the same strings as SpreadConstants.ROW and
     * SpreadConstants.COL.
     */
    String K_ROW_NO = "rowno";  // 区域点顺序
    String F_ROW = "row";  // 区域点行
    String F_COL = "col";  // 区域点列
    String K_COL_NO = "colno";  // 打包点顺序
    String K_COL_VALUE = "colv";  // 单元格的值
    /**
     * K_ANOBJ and F_ANA_OBJ are both labelled as the analysis object but hold different strings,
     * anobj and analyseobject, so neither can stand in for the other as a key.
     */
    String K_ANOBJ = "anobj";  // 分析对象
    String F_TABLE_NO = "tableno";  // 工作表名(也即表格中的名称标签)
    String C_TAB_TABLE = "cacheTabTable";  // 缓存页签与表格均相同的的cache常量
    String KEY_ISCOPY = "iscopy";  // 是否复制单据
    /**
     * Same string as SoeHrrBDConstants.F_REPORTCLASSIFY and DataValiConstant.KEY_REPORTCLASSIFY,
     * and PERIOD_TYPE below equals SoeHrrBDConstants.F_PERIODTYPE; they stay equal only while they
     * are edited together.
     */
    String REPORT_CLASSIFY = "reportclassify";  // 报表分类
    String IS_START_CHECK = "isstartcheck";  // 是否启用校验
    String PERIOD_TYPE = "periodtype";  // 周期类型
    /**
     * Unlike its neighbours this value is upper case, and Java string comparison is
     * case-sensitive, so colsebyensure would be a different key.
     */
    String KEY_COLSEBYENSURE = "COLSEBYENSURE";  // 筛选区域分析对象参数
    /**
     * Same value as DataValiConstant.KEY_SEQ.
     */
    String KEY_SEQ = "seq";  // 序号排序
    String FORM_HRPTMC_SELANOBJTREEF7 = "hrptmc_selanobjtreef7";  // 分析对象树形F7
    String KEY_CLICK = "click";  // 复制excel数据
    String PARAM_LASTTABLENAME = "lastTableName";  // 上一个工作表名(也即表格中的名称标签)
    String PARAM_TABLENAME = "tableName";  // 当前表格工作表名(也即表格中的名称标签)
    String F_NAME = "name";             // 名称
    String F_CHECKCONDITION = "comparator"; // 校验条件
    String F_TARVALUE = "tarvalue";         // 目标值
    String F_CHECKLEVEL = "checklevel";     // 校验级别
    String F_HINTLANGU = "hintlangu";       // 提示语
    String F_SERIALNO = "serialno";         // 序号
    String F_EXPRESSION = "expression";     // 表达式
    String F_CREATETIME = "createtime";     // 创建时间
    String OP_DO_CLEAR = "do_clear";        // 清除

    // 计算字段运算常量
    String OP_DO_ADD = "do_add";  // 加
    /**
     * The arithmetic and bracket keys follow the same do_ plus operation pattern as OP_DO_SAVE and
     * OP_DO_CLEAR, so a new operator key would fit as another do_ value.
     */
    String OP_DO_SUB = "do_sub";  // 减
    String OP_DO_TIMES = "do_times";  // 乘
    String OP_DO_DEVIDE = "do_devide";  // 除
    String OP_DO_LEFTBRACKET = "do_leftbracket";  // 正常 (
    String OP_DO_RIGHTBRACKET = "do_rightbracket";  // 正常 )

    // 薪酬福利报表常量
    String IS_NEW_VERSION = "isnewversion";  // 0-老版本 1-新版本
    String FIRST_PAGE = "firstpage";  // 第一页
    String SECOND_PAGE = "secondpage";  // 第二页
    String THIRD_PAGE = "thirdpage";  // 第三页

    //  报表样式
    String CACHE_SPREADAP_STYLE = "cache_spreadap_style";
    String CACHE_TAB = "cache_tab_name";

    // 样本
    String SAMPLE_JSON = "samplejson_tag";  // 样本Sheet名称
    String IS_LOCK_SAMPLE = "islocksample";  // 是否锁定样本
    String OP_LOCK_SHEET = "locksheet";  // 锁定样本
    String OP_RECEIVE_SAMPLE_JSON = "receivesamplejson";  // 保存样本表

    // 逐层连表修改常量
    String RPT_MODIFY = "rpt_modify";
    String HAS_NO_FORMULAS = "has_no_formulas";  // excel中没有公式
    String IS_NOW_EDIT = "isnowedit";  // 当前报表是否处于编辑状态
    String AUDIT_DATETIME = "auditdatetime";  // 审核时间
    String OPKEY_SAVEBASE = "saveBase";  // 保存操作
    String RPT_TYPE = "rpttype";  // 报表类型

    // 类型编码
    String KEY_CHANGE_COLLECT_TYPE = "key_change_collecttype";  // 数据策略切换时
    /**
     * FIELD_DESCRIPTION, FIELD_ABBREVIATION and FIELD_ISFILLAREA use the FIELD_ prefix instead of
     * F_, but their values are plain lower-case names like the other field keys.
     */
    String FIELD_DESCRIPTION = "description";  // 描述
    String FIELD_ABBREVIATION = "abbreviation";  // 缩写
    String FIELD_ISFILLAREA = "isfillarea";  // 是否填报区域
    String OP_SAVEBACK = "saveback";
    /**
     * The KEY_CHANGE_ values all start with key_change_; the report-classify one is shortened to
     * rptclassify, unlike REPORT_CLASSIFY above.
     */
    String KEY_CHANGE_REPORT_CLASSIFY = "key_change_rptclassify";  // 报表分类切换时
    String KEY_CHANGE_ISCYCTYPE = "key_change_iscyctype";  // 是否循环表改变时

}
