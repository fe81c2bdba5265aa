package kd.sdk.sihc.soehrr.common.enums;

/**
 * 报表类型, by the code a template stores in "rpttype": "1" is a big-detail report
 */
public enum RptTypeEnum {
    SIMPLE("0"),
    BIG_DETAIL("1");

    private final String type;

    RptTypeEnum(String type) {
        this.type = type;
    }

    public static RptTypeEnum getByType(String type) {
        for (RptTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
