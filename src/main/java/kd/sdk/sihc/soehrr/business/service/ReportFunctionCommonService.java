/*
 * Forwards a division lookup to the remote IReportFunctionService of the sihc/soehrr app. It logs
 * the returned value at info level and hands it back unchanged as a String; the lookup itself
 * happens in that service, not here.
 */
package kd.sdk.sihc.soehrr.business.service;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class ReportFunctionCommonService {
    private static final Log LOG = LogFactory.getLog(ReportFunctionCommonService.class);

    /**
     * 获取行政区域顶层（省/自治区/直辖市）
     *
     * @param adminDivisionId 行政区域id
     * @return String
     */
    public static String getTopLevelDivisions(String adminDivisionId) {
        String adminDivisionNum = (String) HRMServiceHelper.invokeBizService("sihc", "soehrr",
                "IReportFunctionService", "getTopLevelDivisions", new Object[]{adminDivisionId});
        LOG.info("ReportFunctionCommonService getTopLevelDivisions：{}", adminDivisionNum);
        return adminDivisionNum;
    }
}
