package kd.sdk.sihc.soehrr.extpoint.filltask;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 填充单据数据校验接口
 *
 */
public interface IDataValidateService {

    /**
     * 校验数据
     *
     * @param mainEntityObj 当前单据数据
     * @return 返回错误信息
     */
    List<Map<String, String>> validate(DynamicObject mainEntityObj);
}
