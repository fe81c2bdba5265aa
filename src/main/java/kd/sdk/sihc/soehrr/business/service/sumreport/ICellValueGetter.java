package kd.sdk.sihc.soehrr.business.service.sumreport;

import java.io.Serializable;

/**
 * <p> 单元格值获取，除SumReportUpdateImportService归属包，外部包无须实现，该接口如实现需为可持久化，放在客户端类加载器可找到的位置</p>
 */
public interface ICellValueGetter extends Serializable {
    /**
     * 获取数据
     * @param sheetNumber 表单
     * @param col 列
     * @return 获取到的数据
     */
    String getCellValue(String sheetNumber,int col);
}
