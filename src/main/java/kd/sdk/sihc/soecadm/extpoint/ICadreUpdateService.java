/*
 * Extension point declaring a lookup of a person's latest cadre record and a Boolean-returning
 * update of that record for an employee.
 */
package kd.sdk.sihc.soecadm.extpoint;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPlugin;

/**
 * @description 干部身份信息更新服务接口
 */
@SdkPlugin(name = "干部身份信息更新服务接口")
public interface ICadreUpdateService {

    Boolean updateEmployeeLatestCadre(Long employeeId, Long personId);
    DynamicObject calculateEmployeeLatestCadre(Long personId);
}
