/*
 * Two constants with no fields; ReportCacheDto holds one as its operate.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 报表缓存数据的操作
 */
public enum OperateEnum {
    ADD,
    QUERY
}
