/*
 * Serializable holder for one cell change: the sheet it belongs to, the zero-based column index
 * that CsvCellUpdater matches against split CSV columns, and the value whose toString() is
 * written.
 */
package kd.sdk.sihc.soehrr.business.service.sumreport;

import java.io.Serializable;

public class CellContent implements Serializable {

    private static final long serialVersionUID = 1L;
    // 表单number
    private String sheetNumber;
    // 需要修改的列
    private int col;
    // 需要修改为的值
    private Object value;

    public CellContent(String sheetNumber,int col, Object value) {
        this.col = col;
        this.value = value;
        this.sheetNumber=sheetNumber;
    }

    public int getCol() {
        return col;
    }

    public Object getValue() {
        return value;
    }

    public String getSheetNumber() {
        return sheetNumber;
    }
}
