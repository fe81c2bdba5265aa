/*
 * Static forwarders to the remote ISumReportUpdateImportService, each passing its arguments in
 * order and casting the untyped result. readExcel returns SheetContent objects by key, and
 * updateDetailFiles takes such a map back together with an ICellValueGetter, so these Serializable
 * types travel between caller and service.
 */
package kd.sdk.sihc.soehrr.business.service.sumreport;

import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;

public class SumReportUpdateImportHelper {
    private static final String CLOUD_ID="sihc";
    private static final String APP_ID="soehrr";
    private static final String SERVICE_NAME="ISumReportUpdateImportService";

    public static String genEmpRepTplJson(String sumreportId,String json,String fileName){
        return (String) DispatchServiceHelper.invokeBizService(CLOUD_ID,APP_ID,SERVICE_NAME,
                "genEmpRepTplJson",new Object[]{sumreportId,json,fileName});
    }


    public static Map<String, SheetContent> readExcel(boolean isTmpFile,String url,String sumreportId){
        return (Map<String, SheetContent>) DispatchServiceHelper.invokeBizService(CLOUD_ID,APP_ID,SERVICE_NAME,
                "readExcel",new Object[]{isTmpFile,url,sumreportId});
    }

    public static Map<String,Map<String,Integer>> updateDetailFiles(String sumreportId, Map<String, SheetContent> updateContent,
                                                                    ICellValueGetter getter){
        // The nested map's meaning is set by the remote service; here it is only cast, unchecked.
        return (Map<String, Map<String, Integer>>) DispatchServiceHelper.invokeBizService(CLOUD_ID,APP_ID,SERVICE_NAME,
                "updateDetailFiles",new Object[]{sumreportId,updateContent,getter});
    }

}
