/*
 * Adds no fields; its rows travel in the cross-check body's inComeList.
 */
package kd.sdk.sihc.soehrr.common.datavali;

/**
 * 薪酬提数模板的一行
 */
public class DataValiInCome extends DataValiCommonParam {
    private static final long serialVersionUID = 1L;
}
