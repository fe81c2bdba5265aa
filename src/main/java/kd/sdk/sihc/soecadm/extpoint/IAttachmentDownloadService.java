package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;
import java.util.Map;

import kd.sdk.annotation.SdkDeprecated;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 任免活动附件批量下载扩展服务
 */
@SdkPlugin(name = "任免活动附件批量下载扩展服务")
public interface IAttachmentDownloadService {
    /**
     * 获取扩展附件(弃用)
     */
    @SdkDeprecated
    List<Map<String, Object>> getExtraAttachments();

    /**
     * 获取扩展附件
     * @param appremregids 任免登记ID
     */
    List<Map<String, Object>> getExtraAttachments(List<Long> appremregids);

    /**
     * 获取单条扩展附件
     */
    List<String> getSingleExtraAttachments();
}
