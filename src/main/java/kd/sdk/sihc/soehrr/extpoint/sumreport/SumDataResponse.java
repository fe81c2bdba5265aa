/*
 * Carries the result of a summary-row calculation: the template code, the start row, and the
 * summary rows as string arrays of column cells. It also carries a count of records that took
 * part. The constructor does not set that count, so it stays 0 until setCountNotSum is called.
 */
package kd.sdk.sihc.soehrr.extpoint.sumreport;

import java.util.List;

import kd.hr.hbp.common.util.HRObjectUtils;

public class SumDataResponse {
    /**
     * 参与汇总数据条数
     */
    private int countNotSum;

    /**
     * 汇总行 结果 string[列数]
     */
    private List<String[]> needSumData;

    private String rptTplCode;

    private int startRow;


    public SumDataResponse(String rptTplCode, int startRow, List<String[]> sumLineCells) {
        this.rptTplCode = rptTplCode;
        this.needSumData = sumLineCells;
        this.startRow = startRow;
    }

    public int getCountNotSum() {
        return countNotSum;
    }

    public void setCountNotSum(int countNotSum) {
        this.countNotSum = countNotSum;
    }

    public List<String[]> getNeedSumData() {
        return needSumData;
    }

    public void setNeedSumData(List<String[]> needSumData) {
        this.needSumData = needSumData;
    }

    public String getRptTplCode() {
        return rptTplCode;
    }

    public void setRptTplCode(String rptTplCode) {
        this.rptTplCode = rptTplCode;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    /**
     * Counts summary rows, not source records. When HRObjectUtils.isEmpty reports the list empty,
     * it returns 0 without calling size; two arrays give 2.
     */
    public int getTotalNum() {
        return HRObjectUtils.isEmpty(needSumData) ? 0 : needSumData.size();
    }
}
