/*
 * Adds no fields; its rows travel in the cross-check body's costList.
 */
package kd.sdk.sihc.soehrr.common.datavali;

/**
 * 成本提数模板的一行
 */
public class DataValiCost extends DataValiCommonParam {
    private static final long serialVersionUID = 1L;
}
