package kd.sdk.sihc.soehrr.extpoint.filltask;

/**
 * 区域计算后的单元格值
 */
public class FTReportCellValue {
}
