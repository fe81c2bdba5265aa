/*
 * Adds no fields; its rows travel in the cross-check body's orgList.
 */
package kd.sdk.sihc.soehrr.common.datavali;

/**
 * 机构提数模板的一行
 */
public class DataValiOrg extends DataValiCommonParam {
    private static final long serialVersionUID = 1L;
}
