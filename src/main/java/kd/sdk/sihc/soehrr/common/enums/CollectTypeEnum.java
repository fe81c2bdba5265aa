/*
 * Each constant keeps the code string that getByType matches against.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 采集类型(提数时上次填报或本次填报), by the code a template stores in "collecttype"
 */
public enum CollectTypeEnum {
    LAST_FILL("1"),
    THIS_FILL("2");

    private final String type;

    CollectTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Scans every constant in turn; an unknown code, or null, returns null instead of throwing.
     */
    public static CollectTypeEnum getByType(String type) {
        for (CollectTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
