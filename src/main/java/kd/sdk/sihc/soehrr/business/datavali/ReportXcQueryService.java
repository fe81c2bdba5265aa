/*
 * Works out which fill task supplies each of the cost, org and income report templates, and turns
 * a template's rows into lists of row objects. The rows come either from the sheet cells in a fill
 * task's compressed spreadsheet JSON (getXcReportSpreadData) or from CSV detail files opened
 * through the attachment file service (the getXcReportFileData overloads). Both paths look up a
 * row class name by template id in the static map that the constructor fills. They read that
 * class's public columnMapping field and pass each row's name-to-value map to
 * DataValiCommonParam.convertMaping. An instance must be constructed before any read, or the map
 * is empty and the class lookup fails.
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
import java.util.Arrays;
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
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadJsonHelper;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;
import kd.sdk.sihc.soehrr.common.datavali.DataValiCommonParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * 成本，收入，费用  联合查询
 */
public class ReportXcQueryService {

    /**
     * Registers the row class for each of the three template ids in the static map that all
     * instances share; every new instance writes the same three entries again, so repeated
     * construction leaves its content unchanged.
     */
    public ReportXcQueryService() {
        rptIdMapDtos.put(DataValiConstant.costTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiCost");
        rptIdMapDtos.put(DataValiConstant.orgTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiOrg");
        rptIdMapDtos.put(DataValiConstant.incomeTplId, "kd.sdk.sihc.soehrr.common.datavali.DataValiInCome");
    }

    /**
     * 日志
     */
    private static final Log LOG = LogFactory.getLog(ReportXcQueryService.class);
    /**
     * Opens the CSV detail files by URL in both getXcReportFileData methods.
     */
    private FileService fileService = FileServiceFactory.getAttachmentFileService();
    /**
     * Row cap for the multi-file read: once the shared list holds more than this many entries, no
     * further records or files are read.
     */
    private static final int SMX_MAX_VAL = 5000;
    /**
     * Initial capacity of each per-row map from mapped name to cell value.
     */
    private static final int MAP_SIZE = 50;

    /**
     * Template id to fully qualified row class name, resolved with Class.forName; an id with no
     * entry gives a null class name.
     */
    private static final Map<Long, String> rptIdMapDtos = new ConcurrentHashMap<>();

    /**
     * Maps each template id to the fill task that supplies it, starting with the income template
     * keyed to the given task. If the task's own reports cover all three templates, each maps to
     * this task. Otherwise org and cost reports of the same year and period are searched, keeping
     * only those whose fill task has hatchsolution 0. A null id, no reports, or no qualifying root
     * task gives an empty map; finding no org or cost report leaves only the income entry.
     */
    public Map<Long, Object> queryByIncomeFillTask(Long fillTaskId) {
        // 收入模板的填报任务单
        Map<Long, Object> result = Maps.newHashMapWithExpectedSize(16);
        if (fillTaskId == null) {
            return result;
        }
        result.put(DataValiConstant.incomeTplId, fillTaskId);
        // Reports of this task whose template is in xcTplIds, excluding reportstatus "C".
        DynamicObject[] reportObjs = BusinessDataServiceHelper.load("soehrr_report", "id,rpttpl," +
                "repentryid,year,belongperiod,exeunit,disunit,insteadunit,reportclassify,filltask", new QFilter("filltask", "=", fillTaskId).and("rpttpl", "in", DataValiConstant.xcTplIds).and("reportstatus", "!=", "C").toArray());
        if (HRArrayUtils.isEmpty(reportObjs)) {
            return Maps.newHashMapWithExpectedSize(0);
        }
        // Three matching reports means this task holds every template, so each template id is
        // keyed to the task itself; the income key written above just gets the same value again.
        if (reportObjs.length == 3) {
            Arrays.stream(reportObjs).forEach(reportObj -> {
                result.put(reportObj.getDynamicObject("rpttpl").getLong("id"), fillTaskId);
            });
            return result;
        }
        // 根据收入的筛选条件获取 成本 费用信息
        DynamicObject reportObj = reportObjs[0];
        // Only the first loaded report's year and period steer the search below; the other loaded
        // reports are not consulted.
        String year = reportObj.getString("year");
        long belongPeriod = reportObj.getDynamicObject("belongperiod").getLong("id");
        // Unlike queryByFillTask, this search is not narrowed by unit or classify fields, so any
        // org or cost report in that year and period qualifies.
        QFilter filter = new QFilter("rpttpl", "in", Lists.newArrayList(DataValiConstant.orgTplId, DataValiConstant.costTplId)).and("year", "=", year).and("belongperiod", "=", belongPeriod).and("reportstatus", "!=", "C");
        DynamicObject[] query = new HRBaseServiceHelper("soehrr_report").query("rpttpl,filltask", filter.toArray());
        if (HRArrayUtils.isNotEmpty(query)) {
            // 获取原始报表的填报任务
            List<Long> collect = Arrays.stream(query).map(q -> q.getLong("filltask")).collect(Collectors.toList());
            // Keeps only found fill tasks with hatchsolution 0; if none qualify, the whole result
            // is discarded, including the income entry.
            DynamicObject[] fillTaskRoot = new HRBaseServiceHelper("soehrr_filltask").query("id", new QFilter("hatchsolution", "=", 0).and("id", "in", collect).toArray());
            if (HRArrayUtils.isEmpty(fillTaskRoot)) {
                return Maps.newHashMapWithExpectedSize(0);
            }
            List<Long> rootIds = Arrays.stream(fillTaskRoot).map(r -> r.getLong("id")).collect(Collectors.toList());
            // The first org report whose task is a root task wins, so with several root tasks the
            // choice follows the query's row order; the cost lookup below works the same way.
            Optional<DynamicObject> orgTpl = Arrays.stream(query).filter(q -> {
                return rootIds.contains(q.getLong("filltask")) && q.getDynamicObject("rpttpl").getLong("id") == DataValiConstant.orgTplId;
            }).findFirst();
            orgTpl.ifPresent(dynamicObject -> result.put(DataValiConstant.orgTplId, dynamicObject.getLong("filltask")));
            Optional<DynamicObject> costTpl = Arrays.stream(query).filter(q -> {
                return rootIds.contains(q.getLong("filltask")) && q.getDynamicObject("rpttpl").getLong("id") == DataValiConstant.costTplId;
            }).findFirst();
            costTpl.ifPresent(dynamicObject -> result.put(DataValiConstant.costTplId, dynamicObject.getLong("filltask")));

        } else {
            // No org or cost report exists for the period, so the map holds only the income entry.
            return result;
        }
        return result;
    }

    /**
     * Builds one row object per fill-area row of the sheet named by the template number. Each
     * object gets cell values from dataTable, keyed by row number and then column number as
     * strings, but only for columns that have a name in columnMapping. A uuid is added and the map
     * goes to convertMaping. A row missing from dataTable still yields an object holding only its
     * uuid, and a cell without a value gives an empty string. Reflection failures are thrown to
     * getXcReportSpreadData.
     */
    private <T> List<T> setXcDataDto(String rptTplNum, String fillArea, JSONObject fillSheets, Class<T> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchFieldException {
        // 获取当前报表模板对应的sheet信息
        JSONObject xcSheet = fillSheets.getJSONObject(rptTplNum);
        JSONObject xcSheetData = xcSheet.getJSONObject("data");

        // 获取当前报表的填报区  例如 F4:Y39
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);

        // 取出sheet的单元格数据 {"3":{"style":1,"value":"三级单位名称#1","formula":""}
        JSONObject dataTable = xcSheetData.getJSONObject("dataTable");

        // This instance exists only to read columnMapping; getField finds public fields only, and
        // reading it from an instance means a mapping filled in the constructor is seen too.
        T instance = clazz.getDeclaredConstructor().newInstance();
        Field mapField = clazz.getField("columnMapping");
        Map<String, String> columnMapping = (Map<String, String>) mapField.get(instance);
        List<T> result = Lists.newArrayListWithCapacity(10);
        // 循环组装数据实体列表
        for (int j = 0; j < fillAreaSel.getSpanRow(); j++) {
            T entity = clazz.getDeclaredConstructor().newInstance();
            final Map<String, String> convertMaping = new HashMap<>(MAP_SIZE);
            // Row keys are offset by the start row, so with start row 3 the first pass (j = 0)
            // reads dataTable entry "3".
            JSONObject jsonObject = dataTable.getJSONObject(String.valueOf(j + fillAreaSel.getStartRow()));
            for (int i = fillAreaSel.getStartCol() + 1; i <= fillAreaSel.getEndCol(); i++) {
                if (jsonObject != null) {
                    // 取单元格的value值，不存在则为空
                    JSONObject data = jsonObject.getJSONObject(String.valueOf(i));
                    String value = "";
                    if (data != null && data.containsKey("value") && data.get("value") != null) {
                        value = String.valueOf(data.get("value"));
                    }
                    // Columns with no mapped name are dropped, so only mapped columns reach
                    // convertMaping.
                    String methodName = columnMapping.get(String.valueOf(i));
                    if (StringUtils.isNotEmpty(methodName)) {
                        convertMaping.put(methodName, value);
                    }
                }
            }
            // 存库时候本行唯一
            convertMaping.put("uuid", (j + fillAreaSel.getStartRow()) + "-" + UUID.randomUUID().toString().replaceAll("-", ""));
            // 设置数据实体类
            ((DataValiCommonParam) entity).convertMaping(convertMaping);
            // 把赋值完成的对象添加到list中
            result.add(entity);
        }
        return result;
    }


    /**
     * @param fillTask  主估算的填报任务单
     * @param rptTplIds 报表模板id
     */
    public <T> Map<Long, List<T>> getXcReportSpreadData(DynamicObject fillTask, List<Long> rptTplIds) {
        // 获取报表模板的编码
        DynamicObject[] rptTplDyns = new HRBaseServiceHelper("soehrr_rpttpl").query("number", new QFilter("id", "in", rptTplIds).toArray());
        // Template id to template number; if an id repeats, the later number is kept.
        Map<Long, String> rptTplMaps = Arrays.stream(rptTplDyns).collect(Collectors
                .toMap(item -> item.getLong("id"), item -> item.getString("number"), (existing, replacement) -> replacement));

        // Fill area per template number, for every report of this task; on a duplicate number the
        // later report's area wins.
        DynamicObject[] reports = new HRBaseServiceHelper("soehrr_report").query("rpttpl,fillarea", new QFilter("filltask", "=", fillTask.getLong("id")).toArray());
        Map<String, String> fillAreasMap = Arrays.stream(reports).collect(Collectors.toMap(item -> item.getString("rpttpl.number"), item -> item.getString("fillarea"), (existing, replacement) -> replacement));
        // 取出填报任务的表格内容
        String spreadJson = fillTask.getString("trepcontent_tag");

        // 解析表格内容
        JSONObject fillSpreadJsonObject = SpreadJsonHelper.getSpreadJsonByUncompress(spreadJson);
        // 获取sheet信息
        JSONObject fillSheets = SpreadJsonHelper.getSheets(fillSpreadJsonObject);
        // Templates without a fill area get no key at all, so callers must allow for missing keys
        // as well as lists.
        final Map<Long, List<T>> xcDatas = new HashMap<>(3);
        for (Long rptTplId : rptTplIds) {
            String rptTplNum = rptTplMaps.get(rptTplId);
            String fillArea = fillAreasMap.get(rptTplNum);
            // A template with an empty fill area is skipped rather than failing the whole read.
            if (HRStringUtils.isEmpty(fillArea)) {
                continue;
            }
            try {
                // The row class is chosen by template id through the static map, so only
                // registered templates can be read.
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                xcDatas.put(rptTplId, setXcDataDto(rptTplNum, fillArea, fillSheets, (Class<T>) clazz));
            } catch (InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
                // The first template that fails stops the loop, and no partial map is returned;
                // the cause is logged and a localized business exception is thrown.
                LOG.error("ReportXcQueryService.getXcReportSpreadData read error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0",
                        "sihc-soehrr-business", new Object[] {}));
            }
        }
        return xcDatas;
    }


    /**
     * Reads one CSV detail file for one template of a fill task into row objects. An empty fill
     * area returns null rather than an empty map. A null file row returns a single object holding
     * only a uuid. Otherwise each CSV record becomes one object, mapped through columnMapping, and
     * any reflection or read failure becomes a KDBizException.
     */
    public <T> Map<Long, List<T>> getXcReportFileData(Long fillTaskId, Long rptTplId, DynamicObject fileDyn) {
        DynamicObject report = new HRBaseServiceHelper("soehrr_report").queryOne("rpttpl,fillarea", new QFilter("filltask", "=", fillTaskId).and(new QFilter("rpttpl", "=", rptTplId)).toArray());
        String fillArea = report.getString("fillarea");
        if (HRStringUtils.isEmpty(fillArea)) {
            return null;
        }
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);
        Map<Long, List<T>> xcDatas = new HashMap<>(3);
        // With no file, one object carrying only a uuid is returned, so the template's list is
        // never empty.
        if (Objects.isNull(fileDyn)) {
            try {
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T) clazz.getDeclaredConstructor().newInstance();
                // setUuid is invoked reflectively through commons-beanutils MethodUtils; with
                // start row 5 the uuid is "5-" followed by the 32 hex digits of a random UUID with
                // its dashes removed.
                MethodUtils.invokeMethod(instance, "setUuid", fillAreaSel.getStartRow() + "-" + UUID.randomUUID().toString().replaceAll("-", ""));
                xcDatas.put(rptTplId, Collections.singletonList(instance));
                return xcDatas;
            } catch (Exception exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData  line is empty, error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[]{}));
            }
        }
        String fileUrl = fileDyn.getString("url");
        InputStream fileInputStream = fileService.getInputStream(fileUrl);
        // The file is decoded with the platform default charset, so its bytes must match that
        // encoding.
        try (DetailFileCsvReader csvReader = new DetailFileCsvReader(fileInputStream, Charset.defaultCharset())) {
            List<T> result = Lists.newArrayListWithCapacity(10);
            Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
            T instance = (T) clazz.getDeclaredConstructor().newInstance();
            Field mapField = clazz.getField("columnMapping");
            Map<String, String> columnMapping = (Map<String, String>) mapField.get(instance);
            int indexRow = 0;
            while (csvReader.readRecord()) {
                String[] lines = csvReader.getValues();
                T entity = (T) clazz.getDeclaredConstructor().newInstance();
                final Map<String, String> convertMaping = new HashMap<>(MAP_SIZE);
                // 所有单列的数据列化到DataValiParam的实体中 因为大附件这里列信息没有rpttpl头 所以要从1开始
                for (int i = 1; i < fillAreaSel.getSpanCol(); i++) {
                    if (lines != null) {
                        String value = lines[i];
                        // CSV column i maps to sheet column i + startCol; for example, with
                        // startCol 5, CSV column 1 looks up mapping key "6".
                        String methodName = columnMapping.get(String.valueOf(i + fillAreaSel.getStartCol()));
                        if (!StringUtils.isEmpty(methodName)) {
                            // A null cell becomes an empty string here, whereas the multi-file
                            // overload passes null through.
                            convertMaping.put(methodName, value == null ? "" : value);
                        }
                        // 存库时候本行唯一 不同范围的数据 如果行相同就会数据会覆盖
                    }
                }
                // The uuid prefix is start row + the file's startnum + the record index within the
                // file, so start row 3, startnum 100 and the third record (index 2) give "105-…";
                // the random suffix keeps each uuid unique.
                convertMaping.put("uuid", (fillAreaSel.getStartRow() + fileDyn.getInt("startnum") + indexRow) + "-" + UUID.randomUUID().toString().replaceAll("-", ""));
                ((DataValiCommonParam) entity).convertMaping(convertMaping);
                result.add(entity);
                indexRow++;
            }
            xcDatas.put(rptTplId, result);
        } catch (IOException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
            LOG.error("ReportXcQueryService.getXcReportFileData read line error", exception);
            throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[]{}));
        }
        return xcDatas;
    }

    /**
     * Reads all of the task's detail files for one template, ordered by startnum, into one shared
     * list, stopping after the row cap. An empty fill area throws a KDBizException instead of
     * returning null. Having no matching files returns a single object carrying only a uuid.
     */
    public <T> Map<Long, List<T>> getXcReportFileData(DynamicObject fillTask, Long rptTplId) {
        // 查询报表模板编码
        DynamicObject rptTplDyn = new HRBaseServiceHelper("soehrr_rpttpl").queryOne("number", new QFilter("id", "=", rptTplId).toArray());
        // 查询该填报任务下的fillarea，和rpttpl信息，然后通过rpttpl区查询excel和csv文件
        DynamicObject report = new HRBaseServiceHelper("soehrr_report").queryOne("rpttpl,fillarea", new QFilter("filltask", "=", fillTask.getLong("id")).and(new QFilter("rpttpl", "=", rptTplId)).toArray());
        // 获取报表模板编码
        String rptTplNum = rptTplDyn.getString("number");
        String fillArea = report.getString("fillarea");
        // Unlike the single-file overload, a missing fill area is treated as an error here.
        if (HRStringUtils.isEmpty(fillArea)) {
            throw new KDBizException(ResManager.loadKDString("填报区异常。", "LargeDetailRptService_1",
                    "sihc-soehrr-business", new Object[]{}));
        }
        SpreadSelector fillAreaSel = new SpreadSelector(fillArea);

        // 查询需要采集的文件信息
        List<DynamicObject> fileDyns = getSeqFile(fillTask, rptTplNum);
        Map<Long, List<T>> xcDatas = new HashMap<>(3);
        if (CollectionUtils.isEmpty(fileDyns)) {
            try {
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T) clazz.getDeclaredConstructor().newInstance();
                MethodUtils.invokeMethod(instance, "setUuid", fillAreaSel.getStartRow() + "-" + UUID.randomUUID().toString().replaceAll("-", ""));
                xcDatas.put(rptTplId, Collections.singletonList(instance));
                return xcDatas;
            } catch (Exception exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData  line is empty, error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[]{}));
            }
        }
        // 按起始行顺序读取各文件，数据超过上限后停止读取
        List<T> result = Lists.newArrayListWithCapacity(10);
        // Rows from every file accumulate in the same list, so a later file's rows follow the
        // earlier files' rows.
        for (DynamicObject fileDyn : fileDyns) {
            String fileUrl = fileDyn.getString("url");
            InputStream fileInputStream = fileService.getInputStream(fileUrl);
            try (DetailFileCsvReader csvReader = new DetailFileCsvReader(fileInputStream, Charset.defaultCharset())) {
                // The row class and its columnMapping are resolved again for each file; the result
                // is the same every time.
                Class<?> clazz = Class.forName(rptIdMapDtos.get(rptTplId));
                T instance = (T) clazz.getDeclaredConstructor().newInstance();
                Field mapField = clazz.getField("columnMapping");
                Map<String, String> columnMapping = (Map<String, String>) mapField.get(instance);
                int indexRow = 0;
                // Checked before opening a file's records: once more than 5000 rows are held, the
                // remaining files are skipped.
                if (result.size() > SMX_MAX_VAL) {
                    break;
                }
                // The size is checked before each record is added, so a record is still added when
                // the list holds exactly 5000, and the list stops at 5001 entries.
                while (csvReader.readRecord() && result.size() <= SMX_MAX_VAL) {
                    String[] lines = csvReader.getValues();
                    T entity = (T) clazz.getDeclaredConstructor().newInstance();
                    final Map<String, String> convertMaping = new HashMap<>(MAP_SIZE);
                    for (int i = 1; i < fillAreaSel.getSpanCol(); i++) {
                        if (lines != null) {
                            String value = lines[i];
                            String methodName = columnMapping.get(String.valueOf(i + fillAreaSel.getStartCol()));
                            if (!StringUtils.isEmpty(methodName)) {
                                // A null cell value is stored as null here, not converted to an
                                // empty string.
                                convertMaping.put(methodName, value);
                            }
                            // 存库时本行唯一 不同范围的数据 如果行相同就会数据会覆盖
                        }
                    }
                    // The prefix combines start row, the file's startnum and the record index, as
                    // in the single-file overload, so rows from different files get different
                    // position prefixes.
                    convertMaping.put("uuid", (fillAreaSel.getStartRow() + fileDyn.getInt("startnum") + indexRow) + "-" + UUID.randomUUID().toString().replaceAll("-", ""));
                    ((DataValiCommonParam) entity).convertMaping(convertMaping);
                    result.add(entity);
                    indexRow++;
                }
                // The same list object is put each time, so the final map entry holds every file's
                // rows.
                xcDatas.put(rptTplId, result);
            } catch (IOException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException exception) {
                LOG.error("ReportXcQueryService.getXcReportFileData read line error", exception);
                throw new KDBizException(ResManager.loadKDString("获取明细数据失败。", "LargeDetailRptService_0", "sihc-soehrr-business", new Object[]{}));
            }
        }
        return xcDatas;
    }

    // 获取指定序号的文件信息
    private DynamicObject getSeqFile(DynamicObject fillTask, String rptTplNum, int seq) {
        // 获取当前界面上下载的文件组织信息
        DynamicObjectCollection files = fillTask.getDynamicObjectCollection("entryentity");
        // Counts only entries that match the template number with contenttype "0", so seq 0 is the
        // first such entry; returns null when fewer than seq + 1 entries match.
        int index = 0;
        for (DynamicObject file : files) {
            if (rptTplNum.equals(file.getString("rpttplnum")) && "0".equals(file.getString("contenttype"))) {
                if (seq == index) {
                    return file;
                }
                index++;
            }
        }
        return null;
    }


    /**
     * Collects the task's entryentity rows that match the template number with contenttype "0",
     * then sorts them by startnum ascending. Equal startnum values keep their entry order, because
     * sorting an ordered stream is stable. Returns an empty list when nothing matches.
     */
    private List<DynamicObject> getSeqFile(DynamicObject fillTask, String rptTplNum) {
        // 获取当前界面上下载的文件组织信息
        DynamicObjectCollection files = fillTask.getDynamicObjectCollection("entryentity");
        List<DynamicObject> newFiles = new ArrayList<>(files.size());
        for (DynamicObject file : files) {
            if (rptTplNum.equals(file.getString("rpttplnum")) && "0".equals(file.getString("contenttype"))) {
                newFiles.add(file);
            }
        }
        // 按起始行排序
        List<DynamicObject> orderList = newFiles.stream()
                .sorted(Comparator.comparing(dynamicObject -> dynamicObject.getLong("startnum"))).collect(Collectors.toList());
        return orderList;
    }

    /**
     * 根据填报任务id批量查询填报任务
     */
    public DynamicObject[] queryFillTaskByIds(List<Long> ids) {
        // Loads the full fill task objects for all ids with a single "in" filter.
        HRBaseServiceHelper helper = new HRBaseServiceHelper("soehrr_filltask");
        return helper.loadDynamicObjectArray(new QFilter("id", "in", ids).toArray());
    }

    /**
     * Starts like queryByIncomeFillTask but does not seed the income entry. When fewer than three
     * reports are found, it searches all three templates for reports matching the first report's
     * exeunit, disunit, year, period and reportclassify, and its insteadunit when present. Each
     * template id is keyed to the fill task of a report found for it, with no root-task check. It
     * returns an empty map when that search finds nothing.
     */
    @Deprecated
    public Map<Long, Object> queryByFillTask(Long fillTaskId) {
        // 收入模板的填报任务单
        Map<Long, Object> result = Maps.newHashMapWithExpectedSize(16);
        if (fillTaskId == null) {
            return result;
        }
        DynamicObject[] reportObjs = BusinessDataServiceHelper.load("soehrr_report", "id,rpttpl," +
                        "repentryid,year,belongperiod,exeunit,disunit,insteadunit,reportclassify,filltask",
                new QFilter("filltask", "=", fillTaskId).and("rpttpl", "in", DataValiConstant.xcTplIds).and(
                        "reportstatus", "!=", "C").toArray());
        if (HRArrayUtils.isEmpty(reportObjs)) {
            return Maps.newHashMapWithExpectedSize(0);
        }
        if (reportObjs.length == 3) {
            Map<Long, Object> finalResult = result;
            Arrays.stream(reportObjs).forEach(reportObj -> {
                finalResult.put(reportObj.getDynamicObject("rpttpl").getLong("id"), fillTaskId);
            });
            return result;
        }
        // 根据收入的筛选条件获取 成本 费用信息
        DynamicObject reportObj = reportObjs[0];
        long exeunit = reportObj.getDynamicObject("exeunit").getLong("id");
        long disunit = reportObj.getDynamicObject("disunit").getLong("id");
        // insteadunit may be empty, and only then is it left out of the filter.
        DynamicObject insteadunit = reportObj.getDynamicObject("insteadunit");
        String year = reportObj.getString("year");
        long belongPeriod = reportObj.getDynamicObject("belongperiod").getLong("id");
        long reportClassify = reportObj.getDynamicObject("reportclassify").getLong("id");
        QFilter filter = new QFilter("rpttpl", "in", DataValiConstant.xcTplIds).and(
                        "disunit", "=", disunit)
                .and("exeunit", "=", exeunit)
                .and("year", "=", year).and("belongperiod", "=", belongPeriod)
                .and("reportclassify", "=", reportClassify)
                .and("reportstatus", "!=", "C");
        if (!HRObjectUtils.isEmpty(insteadunit)) {
            filter.and("insteadunit", "=", insteadunit.getLong("id"));
        }
        DynamicObject[] query = new HRBaseServiceHelper("soehrr_report").query("rpttpl,filltask",
                filter.toArray());
        if (HRArrayUtils.isNotEmpty(query)) {
            // When several reports share a template, the later one's fill task replaces the
            // earlier.
            result = Arrays.stream(query).collect(Collectors.toMap(obj ->
                    obj.getDynamicObject("rpttpl").getLong("id"), obj -> obj.getLong("filltask"),
                    (a, b) -> b, () -> Maps.newHashMapWithExpectedSize(16)));
        } else {
            return Maps.newHashMapWithExpectedSize(0);
        }
        return result;
    }

    /**
     * Returns the year and the belongperiod name from a report of this task, or null when the task
     * has no report.
     */
    public Pair<String, String> queryBelongPeriod(Long fillTaskId) {
        DynamicObject one = new HRBaseServiceHelper("soehrr_report").queryOne("year,belongperiod",
                new QFilter("filltask", "=", fillTaskId));
        return Objects.isNull(one) ? null : Pair.of(one.getString("year"),
                one.getDynamicObject("belongperiod").getString("name"));
    }
}
