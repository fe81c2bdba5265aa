/*
 * One result of the cross-check. A result made with no arguments says the check passed; the
 * others name the error level ("-1" templates missing, "0" error, "1" warning), the message and,
 * for a row of a sheet, the sheet and its row number.
 */
package kd.sdk.sihc.soehrr.common.datavali;

import java.io.Serializable;

public class ReportXcDataValiResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean success = true;
    private String errorLevel;
    private String sheetNumber;
    private String error;
    private String sheetName;
    private int row;

    public ReportXcDataValiResult() {
    }

    public ReportXcDataValiResult(String errorLevel, String sheetNumber, String error, String sheetName, int row) {
        this.success = false;
        this.errorLevel = errorLevel;
        this.sheetNumber = sheetNumber;
        this.error = error;
        this.sheetName = sheetName;
        this.row = row;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorLevel() {
        return errorLevel;
    }

    public void setErrorLevel(String errorLevel) {
        this.errorLevel = errorLevel;
    }

    public String getSheetNumber() {
        return sheetNumber;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSheetName() {
        return sheetName;
    }

    public int getRow() {
        return row;
    }
}
