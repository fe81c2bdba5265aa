package kd.sdk.sihc.soehrr.extpoint;

/**
 * 批量报表股数据
 *
 */
public interface IDataSourceHandleService {

    /**
     * 获取排序的字段
     *
     * @param sourceFormId 数据源表单标识
     * @return 排序字段数组
     */
    String[] getOrderByFieldsMap(String sourceFormId);

}
