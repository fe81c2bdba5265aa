/*
 * Static facade over the remote IReissueCollectTaskService. Each method packs its arguments into
 * an Object array, in the order the remote method takes them, and casts the untyped result. The
 * private constructor keeps the class from being instantiated, and the three constants fix the
 * cloud, app and service that every call targets.
 */
package kd.sdk.sihc.soehrr.business.service.collecttask;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.annotation.SdkService;

@SdkService(name = "采集任务补发服务")
public class ReissueCollectTaskHelper {

    private static final String CLOUD_ID="sihc";
    private static final String APP_ID="soehrr";
    private static final String SERVICE_NAME="IReissueCollectTaskService";

    private ReissueCollectTaskHelper(){

    }

    /**
     * 获取消息通知人
     */
    public static List<DynamicObject> queryMsgNotifiers(long disunitId, long reportClassId, Long exeunitId){
        // Raw List cast: element types are not checked here, only when callers read items as
        // DynamicObject.
        return (List)DispatchServiceHelper.invokeBizService(CLOUD_ID,APP_ID,SERVICE_NAME,
                "queryMsgNotifiers",new Object[]{disunitId,reportClassId,exeunitId});
    }

    /**
     * 补发采集任务
     */
    public static ReissueTaskRes reissueCollectTask(long collectTaskId,
                                                    ReissueTaskNoticeParam noticeParam,
                                                    List<ReissueTaskReq> params){
        return (ReissueTaskRes)DispatchServiceHelper.invokeBizService(CLOUD_ID,APP_ID,SERVICE_NAME,
                "reissueCollectTask",new Object[]{collectTaskId,noticeParam,params});
    }
}
