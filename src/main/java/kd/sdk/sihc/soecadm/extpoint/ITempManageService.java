package kd.sdk.sihc.soecadm.extpoint;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 公文模版元素扩展服务
 */
@SdkPlugin(name = "公文模版元素扩展服务")
public interface ITempManageService {
    /**
     * 新增文档元素
     */
    Map<String,String>  addElementAndParams();

    /**
     * 修改业务参数
     * @param bizParam 业务参数
     * @param bizObj 业务对象
     */
    Map<String,Object>  changeBizParam(Map<String,Object> bizParam, DynamicObject bizObj);
}
