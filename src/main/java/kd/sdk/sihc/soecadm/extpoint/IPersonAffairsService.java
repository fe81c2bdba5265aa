package kd.sdk.sihc.soecadm.extpoint;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 人事事务协作扩展服务
 */
@SdkPlugin(name = "人事事务协作扩展服务")
public interface IPersonAffairsService {
    /**
     * 登记单同步字段到生效登记处理
     * @param collDataList 登记单数据集
     * @param affairDataList 生效登记数据集
     */
    void syncCollToAffairFields(List<DynamicObject> collDataList, List<DynamicObject> affairDataList);

    /**
     * 生效后根据生效配置同步数据
     * @param effectParam 事务数据
     */
    void handleDataAfterAffairsEffect(JSONObject effectParam);
}
