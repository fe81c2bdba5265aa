/*
 * A serializable bean for one column of a quick-fetch structure: its zero-based number, label,
 * report field id, calculation type and fetch condition, each with a plain getter and setter and
 * no checks on the values.
 */
package kd.sdk.sihc.soehrr.common.report.autogetnum;

import java.io.Serializable;

/**
 * 快速取数结构定义列信息
 */
public class ColIndex implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 列号，从0开始
     */
    private int col;
    /**
     * 列标签，例如 A
     */
    private String colNo;
    /**
     * 报表字段ID
     */
    private long colValue;
    /**
     * 计算方式
     */
    private String calType;
    /**
     * 提数条件
     */
    private String colCondition;

    public int getCol() {
        return col;
    }

    /**
     * Setting col leaves colNo unchanged; the two are kept apart. ExcelUtils.int2pos gives the
     * matching label, e.g. col 27 becomes AB.
     */
    public void setCol(int col) {
        this.col = col;
    }

    public String getColNo() {
        return colNo;
    }

    public void setColNo(String colNo) {
        this.colNo = colNo;
    }

    public long getColValue() {
        return colValue;
    }

    public void setColValue(long colValue) {
        this.colValue = colValue;
    }

    public String getCalType() {
        return calType;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public String getColCondition() {
        return colCondition;
    }

    public void setColCondition(String colCondition) {
        this.colCondition = colCondition;
    }
}
