/*
 * No-op implementation of the attachment download extension: every method returns null rather than
 * an empty list, so callers must check for null before iterating.
 */
package kd.sdk.sihc.soecadm.extpoint.impl;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soecadm.extpoint.IAttachmentDownloadService;

/**
 * @description 任免活动附件批量下载扩展服务
 */
public class AttachmentDownloadServiceImpl implements IAttachmentDownloadService {
    @Override
    public List<Map<String, Object>> getExtraAttachments(List<Long> appremregids) {
        return null;
    }

    @Override
    public List<String> getSingleExtraAttachments() {
        return null;
    }

    @Override
    @Deprecated
    public List<Map<String, Object>> getExtraAttachments() {
        return null;
    }
}
