package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;

import kd.sdk.annotation.SdkPlugin;
import kd.sdk.sihc.soecadm.dto.TabEntity;

/**
 * @description 任免纪实页签展示扩展服务
 */
@SdkPlugin(name = "任免纪实页签展示扩展服务")
public interface IAppRemRecTabService {
    /**
     * 扩展展示页签
     * @param tabEntitys 页签集合
     */
    void getTabEntitys(List<TabEntity> tabEntitys);
}
