/*
 * Turns the detail rows of a summary report into typed row objects, reading them either from the
 * spread JSON stored on the report or from CSV files attached to it. Each path finds a template's
 * fill area, wraps it in a SpreadSelector, creates the row class registered for the template id in
 * rptIdMapDtos by reflection, and reads that class's public columnMapping field to learn which
 * column index feeds which name. The collected values go to convertMaping together with a uuid
 * that starts with the row number. Results come back keyed by template id, and reflection or read
 * failures are logged and rethrown as KDBizException. Helpers also load summary reports by id, map
 * each sheet to its fill area, and read the year and period of a report's first fill task.
 */
package kd.sdk.sihc.soehrr.business.datavali;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadJsonHelper;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;
import kd.sdk.sihc.soehrr.common.datavali.DataValiCommonParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

@SuppressWarnings({"squid:MethodCyclomaticComplexity","PMD.ExcessiveMethodLength","squid:S3776","squid:S134"
})
public class SumReportXcQueryService {

    private static final Log LOG = LogFactory.getLog(SumReportXcQueryService.class);

    // Supplies the input streams for the attachment urls held on the report's file entries.
    private FileService fileService = FileServiceFactory.getAttachmentFileService();

    // Caps how many rows the multi-file reader gathers. The reader stops at 5,001 rows because the
    // check happens before each add.
    private static final int  SMX_MAX_VAL = 5_000;

    // Initial capacity for the per-row map from mapped name to cell value.
    private static final int MAP_SIZE = 50;

    // Maps a template id to the fully qualified name of its row class, which Class.forName loads.
    // It is static but filled in the instance initializer below, so its entries exist only once an
    // instance has been constructed.
    private static final Map<Long, String> rptIdMapDtos = new ConcurrentHashMap<>();
    // 报表模板与明细数据类的对应关系
    {
        // Each id here must match the rptTplId passed to the readers below, or no row class is
        // found for that template.
        rptIdMapDtos.put(DataValiConstant.costTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiCost");
        rptIdMapDtos.put(DataValiConstant.orgTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiOrg");
        rptIdMapDtos.put(DataValiConstant.incomeTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiInCome");
    }

    // All three template ids point to the same summary report id, so a caller iterating the map
    // reads every template from one report.
    public Map<Long,Object> queryByIncomeFillTask(Long sumReportId){
        Map<Long,Object> result = Maps.newHashMapWithExpectedSize(16);
        result.put(DataValiConstant.incomeTplId,sumReportId);
        result.put(DataValiConstant.orgTplId,sumReportId);
        result.put(DataValiConstant.costTplId,sumReportId);
        return result;
    }

    // Builds one row object per spread row inside fillArea, taking the cells from the sheet whose
    // key is rptTplNum. Only columns that have a columnMapping entry are copied, and a missing or
    // null cell becomes an empty string.
    private <T> List<T> setXcDataDto(String rptTplNum, String fillArea, JSONObject fillSheets, Class<T> clazz)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchFieldException {
        JSONObject xcSheet = fillSheets.getJSONObject(rptTplNum);
        JSONObject xcSheetData = xcSheet.getJSONObject("data");
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);
        JSONObject dataTable = xcSheetData.getJSONObject("dataTable");
        T instance = clazz.getDeclaredConstructor().newInstance();
        Field mapField = clazz.getField("columnMapping");
        // columnMapping must be a public field, because getField does not see private ones. Its
        // keys are column indexes written as strings.
        Map<String, String> columnMapping = (Map<String, String>)mapField.get(instance);
        List<T> result = Lists.newArrayListWithCapacity(10);
        // j counts rows from zero, and the data table is keyed by absolute row index. For example,
        // with a start row of 3, j = 0 reads row key "3".
        for(int j = 0; j < fillAreaSel.getSpanRow(); j++){
            T entity = clazz.getDeclaredConstructor().newInstance();
            Map<String,String> convertMaping = new HashMap<>(MAP_SIZE);
            JSONObject jsonObject = dataTable.getJSONObject(String.valueOf(j + fillAreaSel.getStartRow()));
            // Columns run from startCol + 1 up to and including getEndCol(), and the loop uses
            // the same index as the key into both the row JSON and columnMapping. An empty row has
            // no entry in the data table, so its cells read as missing.
            for (int i = fillAreaSel.getStartCol()+1; i <= fillAreaSel.getEndCol(); i++) {
                JSONObject data = jsonObject == null ? null : jsonObject.getJSONObject(String.valueOf(i));
                String value;
                if (data != null && data.containsKey("value") && data.get("value") != null) {
                    value = String.valueOf(data.get("value"));
                } else {
                    value = StringUtils.EMPTY;
                }
                String methodName = columnMapping.get(String.valueOf(i));
                if(StringUtils.isNotEmpty(methodName)){
                    convertMaping.put(methodName,value);
                }
            }
            // The uuid is the absolute row number, a dash, and a random UUID with its dashes
            // removed. The numbers are added before the string is joined, so j = 0 with start row
            // 3 gives "3-" followed by 32 hex characters.
            convertMaping.put("uuid",j + fillAreaSel.getStartRow()+"-"+UUID.randomUUID().toString().replaceAll("-", StringUtils.EMPTY));
            ((DataValiCommonParam)entity).convertMaping(convertMaping);
            result.add(entity);
        }
        return result;
    }

    /**
     * 获取大明细报表数据
     */
    public <T> Map<Long, List<T>> getXcReportSpreadData(DynamicObject sumReport, List<Long> rptTplIds) {
        // 获取报表模板编码map
        Map<Long, String> rptTplMaps = new RptTplXcQueryService().queryXcNumberAndName();

        // 获取填报区
        Map<String, String> fillAreasMap = getFillAreaBySum(sumReport);
        // The fill-area map is keyed by sheet name, and that name is looked up using the template
        // number.
        if(fillAreasMap.isEmpty()){
            return null;
        }
        // 获取填报数据
        String spreadJson = sumReport.getString("trepcontent_tag");
        // The stored spread content is compressed, and the helper expands it before the sheets are
        // extracted.
        JSONObject fillSpreadJsonObject = SpreadJsonHelper.getSpreadJsonByUncompress(spreadJson);
        JSONObject fillSheets = SpreadJsonHelper.getSheets(fillSpreadJsonObject);
        Map<Long, List<T>> xcDatas = new HashMap<>(3);
        for (Long rptTplId : rptTplIds) {
            String rptTplNum = rptTplMaps.get(rptTplId);
            String fillArea = fillAreasMap.get(rptTplNum);
            // A template with no number, or with no fill area on this report, is skipped, so the
            // result only holds templates that were actually filled.
            if(HRStringUtils.isEmpty(fillArea)){
                continue;
            }
            try {
                // The row class is resolved per template through rptIdMapDtos.
                Class<T> clazz = (Class<T>) Class.forName(rptIdMapDtos.get(rptTplId));
                xcDatas.put(rptTplId, setXcDataDto(rptTplNum, fillArea, fillSheets, clazz));
            } catch (InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
                LOG.error("ReportXcQueryService.getXcReportSpreadData read error", exception);
                // Any reflection failure surfaces as a single localized business error, with the
                // original exception kept only in the log.
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[0]));
            }

        }

        return xcDatas;
    }

    /**
     * 获取大明细报表数据
     */
    public <T> Map<Long, List<T>> getXcReportFileData(Long rptTplId, DynamicObject fileDyn){
        // The template's fill area comes from its area definition with areatype 1 or 2 and a
        // non-null areapoint. The method returns null if there is none.
        DynamicObject rptTplArea = new HRBaseServiceHelper("soehrr_rpttplarea").queryOne("areapoint", new QFilter("areatype",
                "in", Lists.newArrayList("1", "2")).and("reportconfid.id", "=", rptTplId)
                .and("areapoint", "is not null", null));
        if(HRObjectUtils.isEmpty(rptTplArea)){
            return null;
        }
        String fillArea = rptTplArea.getString("areapoint");
        if(HRStringUtils.isEmpty(fillArea)){
            return null;
        }
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);
        if(Objects.nonNull(fileDyn)){
            // The start row, start column and end column are kept, and the third argument becomes
            // startRow + (endnum - startnum). For example, start row 5 with startnum 1 and endnum
            // 100 gives 104.
            fillAreaSel = new SpreadSelector(fillAreaSel.getStartRow(),fillAreaSel.getStartCol(),
                    fillAreaSel.getStartRow() + (fileDyn.getInt("endnum") - fileDyn.getInt("startnum")),fillAreaSel.getEndCol());
        }

        // 获取填报区域数据
        Map<Long, List<T>> xcDatas = new HashMap<>(3);
        if(Objects.isNull(fileDyn)){
            // When there is no file, the placeholder row is filled only through setUuid, with no
            // column values. Any failure here is wrapped the same way as a read failure.
            try{
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T)clazz.getDeclaredConstructor().newInstance();
                MethodUtils.invokeMethod(instance, "setUuid",
                        fillAreaSel.getStartRow()+"-"+UUID.randomUUID().toString().replaceAll("-", StringUtils.EMPTY));
                xcDatas.put(rptTplId, Collections.singletonList(instance));
                return xcDatas;
            } catch (Exception exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData  line is empty, error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[0]));
            }
        }
        String fileUrl = fileDyn.getString("url");
        InputStream fileInputStream = fileService.getInputStream(fileUrl);
        // The file is decoded with the JVM's default charset.
        try (DetailFileCsvReader csvReader = new DetailFileCsvReader(fileInputStream, Charset.defaultCharset())) {
            List<T> result = Lists.newArrayListWithCapacity(10);
            Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
            T instance = (T)clazz.getDeclaredConstructor().newInstance();
            Field mapField = clazz.getField("columnMapping");
            Map<String, String> columnMapping = (Map<String, String>)mapField.get(instance);
            // indexRow counts the records read from this file and is used only to number the uuid.
            int indexRow = 0;
            while(csvReader.readRecord()){
                String[] lines = csvReader.getValues();
                T entity = (T)clazz.getDeclaredConstructor().newInstance();
                Map<String,String> convertMaping = new HashMap<>(MAP_SIZE);
                // CSV column 0 is never read. Column i maps through columnMapping key i +
                // startCol, and i stops below getSpanCol().
                for(int i=1; i < fillAreaSel.getSpanCol(); i++){
                    // Records that are null, empty, or too short for index i skip that column
                    // instead of failing.
                    if(lines == null || lines.length == 0 || lines.length - 1 < i){
                        continue;
                    }
                    String value = lines[i];
                    String methodName = columnMapping.get(String.valueOf(i + fillAreaSel.getStartCol()));
                    if(StringUtils.isEmpty(methodName)){
                        continue;
                    }
                    // A null cell is stored as an empty string, so convertMaping never receives
                    // null from this reader.
                    convertMaping.put(methodName,value == null ? StringUtils.EMPTY : value);
                }
                // The row number is startRow + startnum + indexRow. For example, 5 + 1 + 0 gives a
                // uuid starting with "6-".
                convertMaping.put("uuid",fillAreaSel.getStartRow() + fileDyn.getInt("startnum") + indexRow + "-"+UUID.randomUUID().toString().replaceAll("-", StringUtils.EMPTY));
                ((DataValiCommonParam)entity).convertMaping(convertMaping);
                result.add(entity);
                indexRow++;
            }
            xcDatas.put(rptTplId, result);
            return xcDatas;
        } catch (IOException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
            LOG.error("ReportXcQueryService.getXcReportFileData read line error", exception);
            throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[0]));
        }

    }

    /**
     * 获取大明细报表数据
     */
    public <T> Map<Long, List<T>> getXcReportFileData(DynamicObject sumReport, Long rptTplId){
        DynamicObject rptTplDyn = new HRBaseServiceHelper("soehrr_rpttpl")
                .queryOne("number", new QFilter("id","=",rptTplId).toArray());
        // This uses the same area lookup as the single-file reader. It returns null when the
        // template has no usable area.
        DynamicObject rptTplArea = new HRBaseServiceHelper("soehrr_rpttplarea").queryOne("areapoint", new QFilter("areatype",
                "in", Lists.newArrayList("1", "2")).and("reportconfid.id", "=", rptTplId)
                .and("areapoint", "is not null", null));
        if(HRObjectUtils.isEmpty(rptTplArea)){
            return null;
        }
        String rptTplNum = rptTplDyn.getString("number");
        String fillArea = rptTplArea.getString("areapoint");
        if(HRStringUtils.isEmpty(fillArea)){
            return null;
        }
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);
        // The row span is sized from the first file entry whose rpttplnum matches the template
        // number, even though every matching file is read below.
        Optional<DynamicObject> first = sumReport.getDynamicObjectCollection("fileentryentity").stream()
                .filter(d -> rptTplNum.equals(d.getString("rpttplnum"))).findFirst();
        if (first.isPresent()) {
            fillAreaSel = new SpreadSelector(fillAreaSel.getStartRow(),fillAreaSel.getStartCol(),
                    fillAreaSel.getStartRow() + (first.get().getInt("endnum") - first.get().getInt("startnum")),fillAreaSel.getEndCol());
          }else {
           // A template that has an area but no attached file entry is treated as a fill-area
           // error.
           throw   new KDBizException(ResManager.loadKDString("填报区异常。", "LargeDetailRptService_1", "sihc-soehrr-business", new Object[0]));
        }
        // Sorting by startnum makes the rows from successive files follow each other in row order.
        List<DynamicObject> fileDyns = getSeqFile(sumReport, rptTplNum);
        // 获取填报区域数据
        Map<Long, List<T>> xcDatas = new HashMap<>(3);
        // If there are no matching files, this returns a one-row placeholder that carries only a
        // uuid, the same as the single-file variant.
        if(CollectionUtils.isEmpty(fileDyns)){
            try{
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T)clazz.getDeclaredConstructor().newInstance();
                MethodUtils.invokeMethod(instance, "setUuid",
                       fillAreaSel.getStartRow()+"-"+UUID.randomUUID().toString().replaceAll("-", StringUtils.EMPTY));
                xcDatas.put(rptTplId, Collections.singletonList(instance));
                return xcDatas;
            } catch (Exception exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData  line is empty, error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[0]));
            }
        }
        List<T> result = Lists.newArrayListWithCapacity(10);
        // All files append to the same result list, so the cap counts rows across files.
        for (DynamicObject fileDyn : fileDyns) {
            String fileUrl = fileDyn.getString("url");
            InputStream fileInputStream = fileService.getInputStream(fileUrl);
            try (DetailFileCsvReader csvReader = new DetailFileCsvReader(fileInputStream,Charset.defaultCharset())) {
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T)clazz.getDeclaredConstructor().newInstance();
                Field mapField = clazz.getField("columnMapping");
                Map<String, String> columnMapping = (Map<String, String>)mapField.get(instance);
                int indexRow = 0;
                // 防止性能拉胯，数量限制约5千条，超出后不再读取后续文件
                if (result.size() > SMX_MAX_VAL) {
                    break;
                }
                // The size test is evaluated before each add. A list at exactly 5,000 still takes
                // one more row, which is why reading ends at 5,001.
                while(csvReader.readRecord() && result.size() <= SMX_MAX_VAL){
                    String[] lines = csvReader.getValues();
                    T entity = (T)clazz.getDeclaredConstructor().newInstance();
                    Map<String,String> convertMaping = new HashMap<>(MAP_SIZE);
                    for(int i=1; i < fillAreaSel.getSpanCol(); i++){
                        if(lines == null || lines.length == 0 || lines.length - 1 < i){
                            continue;
                        }
                        String value = lines[i];
                        String methodName = columnMapping.get(String.valueOf(i + fillAreaSel.getStartCol()));
                        if(StringUtils.isEmpty(methodName)){
                            continue;
                        }
                        // The cell value is stored as read, without the null-to-empty conversion
                        // used in the single-file reader.
                        convertMaping.put(methodName,value);
                    }
                    // Numbering restarts at each file's startnum, so rows from different files get
                    // distinct absolute row numbers as long as their startnum ranges do not
                    // overlap.
                    convertMaping.put("uuid",fillAreaSel.getStartRow() + fileDyn.getInt("startnum") + indexRow + "-"+UUID.randomUUID().toString().replaceAll("-", StringUtils.EMPTY));
                    ((DataValiCommonParam)entity).convertMaping(convertMaping);
                    result.add(entity);
                    indexRow++;
                }
                // The same list is stored again after each file, so the final map entry holds the
                // accumulated rows.
                xcDatas.put(rptTplId, result);
            } catch (IOException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData read line error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[0]));
            }
        }
        return xcDatas;
    }

    // Keeps only the file entries for the given template number and returns them sorted by
    // ascending startnum. Entries with equal startnum keep their original relative order.
    private  List<DynamicObject>  getSeqFile(DynamicObject sumReport, String rptTplNum) {
        DynamicObjectCollection files = sumReport.getDynamicObjectCollection("fileentryentity");
        List<DynamicObject> newFiles = new ArrayList<>(files.size());
        for (DynamicObject file : files) {
            if(rptTplNum.equals(file.getString("rpttplnum"))){
                newFiles.add(file);
            }
        }
        List<DynamicObject> seqFiles = newFiles.stream()
                .sorted(Comparator.comparing(dynamicObject -> dynamicObject.getLong("startnum")))
                .collect(Collectors.toList());
        return seqFiles;
    }

    /**
     * 查询汇总表
     */
    public DynamicObject[] querySumReportByIds(List<Long> ids){
        // This loads full report objects, including the spread content and record JSON that the
        // readers above use.
        HRBaseServiceHelper helper = new HRBaseServiceHelper("soehrr_sumreports");
        DynamicObject[] sumReports = helper.loadDynamicObjectArray(new QFilter("id",
                "in",ids).toArray());
        return sumReports;
    }

    /**
     * 获取各 sheet 页的填报区
     */
    public static Map<String, String> getFillAreaBySum(DynamicObject sumReport){
        // Maps each top-level key of the report's record JSON, which is the sheet name, to that
        // entry's fillArea string.
        Map<String, String> sheetMapArea = new HashMap<>(16);
        JSONObject recordObj = JSONObject.parseObject(sumReport.getString("recordjson_tag"));
        // An empty record JSON gives an empty map, which makes getXcReportSpreadData return null.
        if(recordObj.isEmpty()){
            return Maps.newHashMapWithExpectedSize(0);
        }
        for (Map.Entry<String, Object> entry : recordObj.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Every value must be a JSON object. A sheet without a fillArea key maps to null and
            // is later skipped.
            sheetMapArea.put(key,((JSONObject) value).getString("fillArea"));
        }
        return sheetMapArea;
    }

    /**
     * 归属期间
     */
    public Pair<String,String> queryBelongPeriod(Long sumReportId){
        // Only the fill task reference of the report's entries is loaded.
        DynamicObject sumReport = new HRBaseServiceHelper("soehrr_sumreports")
                .queryOne("entryentity.filltask", sumReportId);
        DynamicObjectCollection entryEntity = sumReport.getDynamicObjectCollection("entryentity");
        if(entryEntity.isEmpty()){
            return null;
        }
        // Only the first entry's fill task is used, even when a report has several entries.
        long fillTaskId = entryEntity.get(0).getLong("filltask");
        DynamicObject one = new HRBaseServiceHelper("soehrr_report")
                .queryOne("year,belongperiod", new QFilter("filltask", "=",fillTaskId));
        // The result is year and period name, or null when no report row exists for that fill
        // task.
        return Objects.isNull(one) ? null : Pair.of(one.getString("year"),
                one.getDynamicObject("belongperiod").getString("name"));
    }
}
