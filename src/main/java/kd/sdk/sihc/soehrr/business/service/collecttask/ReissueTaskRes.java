package kd.sdk.sihc.soehrr.business.service.collecttask;

import java.io.Serializable;

/**
 * 补发采集任务结果, returned by the remote IReissueCollectTaskService.
 */
public class ReissueTaskRes implements Serializable {
    private static final long serialVersionUID = 1L;
}
