/*
 * Gathers string keys and fixed values for the spreadsheet control. These include JSON property
 * names such as rows, rowCount, style, formulas and spans, along with cache and parameter keys,
 * colour codes, a default sheet name and a default spread JSON text. All of them are compile-time
 * constants with no behaviour, so the compiler inlines each value into the classes that read it.
 */
package kd.sdk.sihc.soehrr.common.constants.spread;

/**
 * @DESC SPREAD常量
 **/
public interface SpreadConstants {
    String K_SPREAD_SELECTOR = "spread_selector";
    String K_SPREAD_SELECT_ROWS = "spread_selectrows";
    String R = "r";
    String RC = "rc";
    String C = "c";
    String CC = "cc";
    String P_LOOKUPINFO = "lookupInfo";
    String SPREAD_F7LOOKUPDATA = "spreadF7LookUpData";
    String K_F7SELECT = "f7select";
    String F_JSON = "json";
    String K_INVOKEACTION = "invokeAction";
    // 文本组件标签
    String F_JSON_TAG = "json_tag";
    // 表格控件标识
    String K_SPREADAP = "spreadap";
    String K_DATA = "data";
    String K_VALUE = "value";
    // 校验
    String K_VALIDATIONS = "validations";
    // 行
    String K_ROWS = "rows";
    String K_ROWCOUNT = "rowCount";
    String K_COLCOUNT = "colCount";
    String K_SELECTIONS = "selections";
    String C_TABLE_DATA = "spread_table_data_cache";
    // 单元格值
    String K_V = "v";
    // 是否需要其他页签 0 false; 1 true
    String C_NEED_OTHER_AREA = "need_other_area";
    // 黑色
    String DEF_LINE_COLOR = "#000000";
    String STYLE = "style";
    String COLOR = "color";
    /**
     * Same value as RepConfConstants.F_FORMULA, while K_FORMULAS and K_F are separate keys,
     * formulas and f.
     */
    String F_FORMULA = "formula";
    String K_CELL = "cell";
    String K_CELLTYPE = "cellType";
    String K_FORMULAS = "formulas";
    String K_F = "f";
    /**
     * The four border keys and BACK_COLOR are camel-case style property names, unlike the
     * all-lower-case keys elsewhere in the module, so their case must be kept.
     */
    String BORDER_LEFT = "borderLeft";
    String BORDER_RIGHT = "borderRight";
    String BORDER_TOP = "borderTop";
    String BORDER_BOTTOM = "borderBottom";
    String BACK_COLOR = "backColor";
    String K_ALLDATA_SPREAD_SELECTOR = "alldata_spread_selector";
    String K_ALLDATA_AUTOAREA_SETTING_DTO = "alldata_autoarea_setting_dto";
    // 透明色
    String EMPTY_COLOR = "#00000000";
    String VERSION = "version";
    /**
     * DEFAULT_SHEET holds a sheet name, Sheet1, whereas SHEET_NAME holds the string sheetname and
     * is a different kind of value.
     */
    String DEFAULT_SHEET = "Sheet1";
    String SPANS = "spans";
    String LEGEND_AP = "legend";
    String SHEET_NAME = "sheetname";
    /**
     * ROW and COL carry the same strings as RepConfConstants.F_ROW and F_COL.
     */
    String ROW = "row";
    String COL = "col";
    /**
     * Kept as one unbroken literal that nothing here builds or checks, so it must be replaced
     * whole rather than edited in part.
     */
    String DEFAULT_SPREAD_JSON = "base64H4sIAAAAAAAAA6VUXY7TMBC+ysrPZZWWBUHe2LYrKrEUteUJocqNJ62pY0f2pD9b7Ql45B7cgNvAPRjbSbtRu7xQKY09P9/8fDM5sA1YJ41mKeveXPeuX7MO40qZ7WcHdmD5cmBNydKcKwcdtpLLlaIHR3rDlRQDjpylaCuovQZ7zQuZvbOW7xuFRLAc5Qb6XGWVoqPR93wni6oYRZXRjqXdJKlB+qbcf+IOYbjLQE1xr+CYQTAY7hC0CCYTrpfQRMoax/fABdhxWUMTcFY5NMUH6ZClX77SXcny1nArjkYvO8ytAJCOBzaZzR8UgsN5ZpSCDOdJcvPWa6g+ivecAVXrpuDvIJqsrK+o0hT4la8w862YmG285tY8gJ5ZLpXUSxJPUWbrmRmKU1ltm75RVaEvmOEKQmrjPJcZUCoisHMI7xlf+C4eWHL8c7GxB5YbnxzTxhZcXbVf3V65uyLi5MJK9kg/goWcVwo99x+NgEtQwevPz++/f/1gdWJ3UXNrxJ5EymRr36HAakClLkXWBk3W/whzhhggiIn/hVCQYx+UGmkBuzA4aMq2wAV648zUnbQNmyequyEdlr6Ih1raS0IMvcQVmcSqxxUSrRDQaFUK5wc0VkM8P6ulnKbIMWjo7p6cTfSJg3Kcb6/hFZp7sMu4NiOdGxfXobRSo7/7OCUvwU7lQ+jTVgqf7Btf3gr87lPmYVfXUgtfxaN3NxibcgoXV3UCjoBorl3rOxHFMcO2ZqTpw4NnDlF8yWFAfOB5hCi+5HAnaXFtSzQUEseLb1RC27Tu/hn4+GmHaxW1QdZDQqP0F9LgFm1ZBQAA";
    String K_CALLBACK = "callback";
    String K_INVOKEMETHOD = "invokemethod";
    // 是否已代办或禁用应答
    String K_ISOPEN = "isOpen";
    // 禁用重复请求应答
    String K_UNREPEATREQUEST = "unRepeatRequest";
    String BOTTOM_ROW = "bottomRow";
    /**
     * A comma followed by one space, so text joined with it gets a space after each comma.
     */
    String VALIDATIONS_COMMA = ", ";
    /**
     * The spreadsheet reference-error text #REF!.
     */
    String ERROR_FORMULA = "#REF!";
    String NAMES = "names";
}
