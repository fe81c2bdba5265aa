package kd.sdk.sihc.soecadm.extpoint;

import java.util.Map;

/**
 * @description 任免前置服务
 */
public interface IAppRemPreService {
    /**
     * 新建任免前置数据
     * @param motionPreMap 前置信息
     * @return 新建的前置数据
     */
    Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPreMap);
}
