/*
 * Client wrapper for the remote IAppointEditService. Most methods pass their arguments straight
 * through HRMServiceHelper.invokeBizService, cast the reply and log it at info level. getResumeStr
 * works differently: it first runs four private checks that append to one shared StringBuilder. It
 * calls the remote service only when no check wrote anything, and otherwise returns a failure
 * result. The only field is the logger, so no state carries between calls.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ConfigurationUtil;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.annotation.SdkService;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;

/**
 * 任免审批表服务
 */
@SdkService(name = "任免审批表通用服务")
public class AppointEditorUrlService {

    private static final Log logger = LogFactory.getLog(AppointEditorUrlService.class);

    /**
     * 根据人员列表生成任免审批表
     * 【注意】此接口输出为文档
     * @param personList 人员列表
     * @return 返回任免审批表url地址
     */
    public String appointEditorWordUrl(List<Person> personList) {
        // The reply is cast to String. A null reply passes the cast and is logged and returned as
        // is.
        String appointEditorUrl = (String) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "appointEditorWordUrl",
                new Object[]{personList});
        logger.info("IAppointEditService appointEditorWordUrl：{}", appointEditorUrl);
        return appointEditorUrl;
    }

    /**
     * 根据人员列表生成任免审批表
     * @param personList 人员列表
     * @return 返回任免审批表url地址
     */
    public String appointEditorUrl(List<Person> personList) {
        // This uses the same remote method name as the two-argument overload below. Only the
        // argument array differs: the list alone here, versus a person plus a file name there.
        String appointEditorUrl = (String) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "appointEditorUrl",
                new Object[]{personList});
        logger.info("IAppointEditService appointEditorUrl：{}", appointEditorUrl);
        return appointEditorUrl;
    }

    /**
     * 根据上传模板的名称生成任免审批表
     * @param person 人员
     * @param fileName 任免审批表模板名称
     * @return 返回任免审批表url地址
     */
    public String appointEditorUrl(Person person, String fileName) {
        // Arguments travel positionally, so person must stay before fileName in the array.
        String appointEditorUrl = (String) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "appointEditorUrl",
                new Object[]{person, fileName});
        logger.info("IAppointEditService appointEditorUrl：{}", appointEditorUrl);
        return appointEditorUrl;
    }

    /**
     * 从不同调用方获取简历信息
     *
     * @param empPosOrg 主任职经历
     * @param appRem    免职信息
     * @param eduInfo   学历经历
     * @param preWork   定职实绩表（实绩比较）
     * @return 简历字符串 + 异常信息 拼接
     */
    public GetResumeStrResult getResumeStr(List<Experience> empPosOrg, List<Experience> appRem, List<Experience> eduInfo, List<Experience> preWork) {

        // One buffer is shared by the four checks, which run in a fixed order, so messages come
        // grouped as empPosOrg, appRem, eduInfo, then preWork. Each list must be non-null, because
        // the for-each loops throw NullPointerException on null. An empty list adds nothing.
        StringBuilder errorMsg = new StringBuilder();

        // 主任职经历校验
        checkEmpPosOrg(empPosOrg, errorMsg);

        // 免职信息校验
        checkAppRem(appRem, errorMsg);

        // 学历经历校验
        checkEduInfo(eduInfo, errorMsg);

        // 定职实绩表（实绩比较）校验
        checkPreWorkInfo(preWork, errorMsg);

        String errorMsgStr = errorMsg.toString();
        // Example: one eduInfo entry with empty start and end dates adds two messages. The buffer
        // is then non-empty, so the failure result returns here and the remote getResumeStr is
        // never called.
        if (HRStringUtils.isNotEmpty(errorMsgStr)) {
            GetResumeStrResult failResult = GetResumeStrResult.fail(errorMsgStr);
            logger.info("IAppointEditService getResumeStr checkResult:{}", failResult);
            return failResult;
        }

        // This is reached only when every entry passed its checks. The four lists go out in the
        // same order as this method's parameters.
        String resumeStr = (String) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "getResumeStr",
                new Object[]{empPosOrg, appRem, eduInfo, preWork});
        logger.info("IAppointEditService getResumeStr：{}", resumeStr);
        return GetResumeStrResult.success(resumeStr);
    }

    /**
     * This relies on Experience.toString, which prints only the dates, sinExperience, expType and
     * conType, so company and department never appear in the messages.
     */
    private String experienceToString(Experience experience) {
        return experience.toString();
    }

    /**
     * Flags every main-post entry whose end date is null or empty by HRStringUtils.isEmpty; start
     * dates are not checked here. The message only reports the problem, and nothing in this class
     * changes the entry.
     */
    private void checkEmpPosOrg(List<Experience> empPosOrgList, StringBuilder errorMsg) {
        // The separator is read once per call and ends each message, so each problem sits on its
        // own line.
        String separator = ConfigurationUtil.getString("line.separator");
        for (Experience empPosOrg : empPosOrgList) {
            String endDateTime = empPosOrg.getEndDateTime();
            if (HRStringUtils.isEmpty(endDateTime)) {
                errorMsg.append("empPosOrg: ").append(experienceToString(empPosOrg)).append(" ").append("endDateTime cannot be null, replace with \"       \";").append(separator);
            }
        }
    }

    /**
     * Same rule as checkEmpPosOrg, applied to removal entries: only the end date is checked, and
     * the message carries a different hint.
     */
    private void checkAppRem(List<Experience> appRemList, StringBuilder errorMsg) {
        String separator = ConfigurationUtil.getString("line.separator");
        for (Experience appRem : appRemList) {
            String endDateTime = appRem.getEndDateTime();
            if (HRStringUtils.isEmpty(endDateTime)) {
                errorMsg.append("appRem: ").append(experienceToString(appRem)).append(" ").append("endDateTime cannot be null, replace with 2999.12;").append(separator);
            }
        }
    }

    /**
     * Education entries need both dates, so an entry missing both produces two messages, start
     * first.
     */
    private void checkEduInfo(List<Experience> eduInfoList, StringBuilder errorMsg) {
        String separator = ConfigurationUtil.getString("line.separator");
        for (Experience eduInfo : eduInfoList) {
            String startDateTime = eduInfo.getStartDateTime();

            if (HRStringUtils.isEmpty(startDateTime)) {
                errorMsg.append("eduInfo: ").append(experienceToString(eduInfo)).append(" ").append("startDateTime cannot be null;").append(separator);
            }

            String endDateTime = eduInfo.getEndDateTime();

            if (HRStringUtils.isEmpty(endDateTime)) {
                errorMsg.append("eduInfo: ").append(experienceToString(eduInfo)).append(" ").append("endDateTime cannot be null, replace with \"       \";").append(separator);
            }
        }
    }

    /**
     * Same two-date rule as checkEduInfo, applied to the performance-comparison entries.
     */
    private void checkPreWorkInfo(List<Experience> preWorkInfoList, StringBuilder errorMsg) {

        String separator = ConfigurationUtil.getString("line.separator");
        for (Experience preWork : preWorkInfoList) {
            String startDateTime = preWork.getStartDateTime();

            if (HRStringUtils.isEmpty(startDateTime)) {
                errorMsg.append("preWork: ").append(experienceToString(preWork)).append(" ").append("startDateTime cannot be null;").append(separator);
            }

            String endDateTime = preWork.getEndDateTime();

            if (HRStringUtils.isEmpty(endDateTime)) {
                errorMsg.append("preWork: ").append(experienceToString(preWork)).append(" ").append("endDateTime cannot be null, replace with \"       \";").append(separator);
            }
        }
    }

    /**
     * 根据人员详细信息返回Person person对象
     * @param personInfoList 人员详细信息
     * @return 返回Person person对象
     */
    public List<Person> getPersonObject(List<Map<String, Object>> personInfoList) {
        // The cast checks only that the reply is a List. A wrong element type fails later, at the
        // point where a Person is read.
        List<Person> personList = (List<Person>) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "getPersonObject",
                new Object[]{personInfoList});
        logger.info("IAppointEditService getPersonObject：{}", personList);
        return personList;
    }

    /**
     * 根据人员详细信息生成任免审批表
     * @param personInfoList 人员详细信息
     * @return 返回任免审批表url地址
     */
    public String generateEditor(List<Map<String, Object>> personInfoList) {
        // The raw maps are sent as they are, and no Person conversion happens in this class.
        String appointEditorUrl = (String) HRMServiceHelper.invokeBizService("sihc",
                "soebs",
                "IAppointEditService",
                "generateEditor",
                new Object[]{personInfoList});
        logger.info("IAppointEditService generateEditor：{}", appointEditorUrl);
        return appointEditorUrl;
    }

}
