package kd.sdk.sihc.soefam.extpoint;

import kd.sdk.annotation.SdkPlugin;

/***
 *  因私出国境申请单手机端参数扩展接口
 * sihc
 */
@SdkPlugin(name = "工作流中是否校验在途单据二开扩展插件")
public interface IFAApplicationMobService {
    /***
     *  是否校验在途单据，如果不开启，则不需要进行在途单据的校验
     */
    Boolean isCheckInTransitInWorkflow();
}
