package kd.sdk.sihc.soehrr.common.enums;

/**
 * 区域类型
 */
public enum AreaSettingEnum {
}
