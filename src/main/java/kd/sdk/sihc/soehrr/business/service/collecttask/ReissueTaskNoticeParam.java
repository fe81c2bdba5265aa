package kd.sdk.sihc.soehrr.business.service.collecttask;

import java.io.Serializable;

/**
 * 补发采集任务通知参数, sent to the remote IReissueCollectTaskService.
 */
public class ReissueTaskNoticeParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
