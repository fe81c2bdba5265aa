package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.List;

import kd.sdk.annotation.SdkPlugin;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;

/**
 * @description: 任免审批表人员展示信息扩展
 */

@SdkPlugin(name = "任免审批表人员展示信息扩展")
@SdkPublic
public interface IAppointPersonService {


    /**
     * 生成人员信息
     * @param persons 人员信息
     * @return 人员信息
     */
    List<Person> generatePerson(List<Person> persons);
}
