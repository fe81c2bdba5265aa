package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.Map;

import kd.sdk.annotation.SdkPlugin;
import kd.sdk.annotation.SdkPublic;

/**
 * @description: 任免审批表里的简历句子扩展
 */

@SdkPlugin(name = "任免审批表简历扩展")
@SdkPublic
public interface IAppointEditorService {


    /**
     * 获取个人简历字符串
     */
    String generateResume(Map<String,Object> personInfo);
}
