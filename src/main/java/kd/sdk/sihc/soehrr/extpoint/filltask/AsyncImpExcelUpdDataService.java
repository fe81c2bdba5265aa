package kd.sdk.sihc.soehrr.extpoint.filltask;

import java.util.List;

/**
 * excel导入产生文件后数据回调
 */
public interface AsyncImpExcelUpdDataService {
    /**
     * 数据写入指定文件前回调
     *
     * @param batchImpId  excel套打实体ID
     * @param orderStr    序号列字符串
     * @param linkColUrls 链接列
     * @param filePath    当前生产的文件的全路径
     */
    void beforeWriteFileData(long batchImpId, String orderStr, List<String[]> linkColUrls, String filePath);
}
