/*
 * A serializable bean for one row of a quick-fetch structure: its number, label and fetch
 * condition, each with a plain getter and setter.
 */
package kd.sdk.sihc.soehrr.common.report.autogetnum;

import java.io.Serializable;

/**
 * 快速取数结构定义行信息
 */
public class RowDim implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 行号
     */
    private int row;
    /**
     * 行标签
     */
    private String rowNo;
    /**
     * 提数条件
     */
    private String rowCondition;

    public int getRow() {
        return row;
    }

    /**
     * Setting row leaves rowNo unchanged; nothing keeps the two in step.
     */
    public void setRow(int row) {
        this.row = row;
    }

    public String getRowNo() {
        return rowNo;
    }

    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    public String getRowCondition() {
        return rowCondition;
    }

    public void setRowCondition(String rowCondition) {
        this.rowCondition = rowCondition;
    }
}
