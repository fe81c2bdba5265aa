package kd.sdk.sihc.soebs.business.service.bakcadre;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description: 后备干部新增策略
 */
@SdkPlugin(name = "后备干部新增策略")
public interface IBakCadreAddStrategyService {

    /**
     * 后备干部新增策略计算。
     */
    List<BakCadreAddStrategyBO> calculateAddStrategy(List<DynamicObject> datasets);
}
