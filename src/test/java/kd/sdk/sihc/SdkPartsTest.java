/*
 * Tests SDK pieces one by one: the service factory's shared instances, the field list an
 * extension's report detail service builds from query entity metadata, CSV cell replacement,
 * converting rapid access and reverse check records to DTOs and back, sort clauses read from list
 * metadata, summary row counts, and the defaults of the extension interfaces. Tests that need
 * metadata first register it in the static caches (EntityMetadataCache, FormMetadataCache). Those
 * caches live for the whole JVM, so each test uses its own entity and form names.
 */
package kd.sdk.sihc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.QueryEntityType;
import kd.bos.entity.mulentities.QuerySelectField;
import kd.bos.form.FormMetadataCache;
import kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileReportExtCalculateDTO;
import kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileReportExtService;
import kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtCalculateDTO;
import kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService;
import kd.sdk.sihc.soebs.business.service.cadrefile.CadreSnapReportExtHisQueryDateDTO;
import kd.sdk.sihc.soecadm.extpoint.IStandardFileExportService;
import kd.sdk.sihc.soecadm.extpoint.impl.AttachmentDownloadServiceImpl;
import kd.sdk.sihc.soehrr.business.ServiceFactory;
import kd.sdk.sihc.soehrr.business.fetchdata.AbstractReportDetailService;
import kd.sdk.sihc.soehrr.business.fetchdata.MtDetailConfig;
import kd.sdk.sihc.soehrr.business.service.sumreport.CellContent;
import kd.sdk.sihc.soehrr.business.service.sumreport.CsvCellUpdater;
import kd.sdk.sihc.soehrr.business.service.sumreport.SheetContent;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.report.autogetnum.ColIndex;
import kd.sdk.sihc.soehrr.common.report.dto.RapidAccessDto;
import kd.sdk.sihc.soehrr.common.report.dto.ReverseCheckDto;
import kd.sdk.sihc.soehrr.extpoint.impl.DefDataSourceHandleService;
import kd.sdk.sihc.soehrr.extpoint.sumreport.SumDataResponse;
import kd.sihc.soehrr.business.domain.largedetail.ILargeDetailRptUpdateService;
import kd.sihc.soehrr.business.domain.largedetail.LargeDetailRptUpdateService;

import org.junit.Test;

public class SdkPartsTest {

    // J8: one instance per class name, a mapped interface resolving to its implementation; an unknown name throws with the name in the message
    @Test
    public void serviceFactoryKeepsOneInstancePerClass() {
        // The second lookup must return the very same object, so a factory that builds a new
        // instance on each call fails the assertSame below.
        Object service = ServiceFactory.getService(DefDataSourceHandleService.class);
        assertTrue(service instanceof DefDataSourceHandleService);
        assertSame(service, ServiceFactory.getService(DefDataSourceHandleService.class));
        // A lookup by the interface's simple name must reach the implementation class. Lookups by
        // that string and by the interface class must share one instance.
        Object mapped = ServiceFactory.getService("ILargeDetailRptUpdateService");
        assertTrue(mapped instanceof LargeDetailRptUpdateService);
        assertSame(mapped, ServiceFactory.getService("ILargeDetailRptUpdateService"));
        assertSame(mapped, ServiceFactory.getService(ILargeDetailRptUpdateService.class));
        // The AssertionError is an Error, not a RuntimeException, so the catch below does not
        // swallow it, and a lookup that returns normally fails the test.
        try {
            ServiceFactory.getService("IUnknownService");
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            // Only the message is checked: it must name the service that was asked for.
            assertTrue(e.getMessage().contains("IUnknownService"));
        }
    }

    /** A report detail service as an extension writes one, adding one field. */
    static class DetailService extends AbstractReportDetailService {
        /**
         * The config carries the query entity name that getQueryConfigFields resolves through
         * EntityMetadataCache.
         */
        DetailService(MtDetailConfig config) {
            super(config);
        }

        /**
         * The data methods return empty values only so that the abstract class can be
         * instantiated; no test here calls them.
         */
        @Override
        public List<Long> queryMainDataId() {
            return Collections.emptyList();
        }

        @Override
        public String getMainDataProperty() {
            return "mainid";
        }

        @Override
        public void saveMainDataId(List<Long> mainDataIds) {
        }

        @Override
        public DataSet queryData(List<Long> ids) {
            return null;
        }

        /**
         * The test expects these extra fields at the end of the list, after the entity's aliases
         * and the derived id fields.
         */
        @Override
        protected Set<String> addAdditionalField() {
            return Collections.singleton("extra");
        }

        /**
         * Exposes the protected getQueryConfigFields to the test.
         */
        Set<String> fields() {
            return getQueryConfigFields();
        }
    }

    // J15: the query entity's aliases, "id", an ".id" beside each ".name", then the extras; the shifted dates
    @Test
    public void queryConfigFieldsFollowTheQueryEntity() {
        // Must be registered before fields() runs, because the fields are looked up by this entity
        // name.
        EntityMetadataCache.register(new QueryEntityType("test_query", Arrays.asList(new QuerySelectField("org.name"), new QuerySelectField("number"))));
        MtDetailConfig config = new MtDetailConfig();
        config.setQueryEntityName("test_query");
        // Copies the set into a list so that the order of its iteration can be asserted.
        List<String> fields = Arrays.asList(new DetailService(config).fields().toArray(new String[0]));

        // The entity's own aliases are compared as a set, so their order among the first two
        // places is left open.
        assertEquals(new HashSet<>(Arrays.asList("org.name", "number")), new HashSet<>(fields.subList(0, 2)));
        // "id" comes next, then "org.id" derived from "org.name"; "number" has no ".name" suffix
        // and gets no companion. Last comes "extra" from addAdditionalField.
        assertEquals(Arrays.asList("id", "org.id", "extra"), fields.subList(2, 5));
        // The getters shift each stored date back one day and forward one second: Jan 10 reads as
        // Jan 9 00:00:01, and Jan 1 reads as Dec 31 00:00:01 of the previous year.
        config.setDataEndTime(new GregorianCalendar(2024, Calendar.JANUARY, 10).getTime());
        config.setDataStartTime(new GregorianCalendar(2024, Calendar.JANUARY, 1).getTime());
        assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 9, 0, 0, 1).getTime(), config.getDataEndTime());
        assertEquals(new GregorianCalendar(2023, Calendar.DECEMBER, 31, 0, 0, 1).getTime(), config.getDataStartTime());
    }

    // J22: matched rows changed, trailing empty columns kept, others given defaults, unmatched signatures left
    @Test
    public void csvCellUpdaterReplacesMatchedRowsAndDefaultsTheRest() throws IOException {
        File in = File.createTempFile("sheet", ".csv");
        File out = File.createTempFile("sheet", ".out.csv");
        // The row "7,x,9," ends in an empty fourth column, to check that the trailing separator
        // survives the rewrite.
        Files.write(in.toPath(), Arrays.asList("h1,h2,h3,h4", "7,x,9,", "8,y,10,z"), StandardCharsets.UTF_8);
        // Columns 0 and 2 form each row's signature: "7,x,9," gives "7,9" and "8,y,10,z" gives
        // "8,10".
        SheetContent content = new SheetContent("S1", Arrays.asList(0, 2));
        // Row content keyed "7,9" sets column 1 of the matching row to "X".
        content.addRowContent(2, "7,9", new CellContent("S1", 1, "X"));
        // No row has the signature "99,1", so this entry should come back in the no-match map with
        // its row number 5.
        content.addRowContent(5, "99,1", new CellContent("S1", 3, "Q"));
        // The default supplier gives column 1 the sheet name plus "-d" and every other column "".
        CsvCellUpdater.replaceCellsInCSV(in, out, content, (sheet, col) -> col == 1 ? sheet + "-d" : "");

        // The header and the unmatched row both get "S1-d" in column 1. Their column-3 values "h4"
        // and "z" stay, even though the default for that column is "".
        assertEquals(Arrays.asList("h1,S1-d,h3,h4", "7,X,9,", "8,S1-d,10,z"), Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
        assertEquals(Collections.singletonMap("99,1", 5), content.getNomatchUnisignRowMap());
    }

    // J24: fields, sorted rows and columns, column labels; a record without a template keeps none
    @Test
    public void rapidAccessDtoConvertsARecordAndBack() {
        DynamicObject tpl = Host.save("soehrr_rpttpl", "number", "T24", "name", "rapid", "collecttype", "1", "rpttype", "1");
        DynamicObject record = Host.record("soehrr_rapidaccess", "reportconfid", tpl, "repentryid", 241L, "datasource", "hrpi",
                "datastrategy", Host.record("soehrr_datastrategy", "id", 242L), "rangecondition_tag", "age>30");
        // Rows are added as 5 then 2, so the DTO has to sort them.
        Host.entry(record, "rowentryentity", "row", 5, "rowcondition_tag", "r5");
        Host.entry(record, "rowentryentity", "row", 2, "rowcondition_tag", "r2");
        // Columns 27 and 0 are out of order as well. The expected labels show 0-based spreadsheet
        // lettering: 0 is "A" and 27 is "AB".
        Host.entry(record, "colentryentity", "col", 27, "colv", Host.record("soehrr_reportfield", "id", 243L), "caltype", "sum");
        Host.entry(record, "colentryentity", "col", 0, "colv", Host.record("soehrr_reportfield", "id", 244L), "caltype", "count");
        RapidAccessDto dto = new RapidAccessDto(record);

        // The report type comes from the template's rpttype "1", not from the record itself.
        assertEquals(RptTypeEnum.BIG_DETAIL, dto.getRptTypeEnum());
        assertEquals(Arrays.asList("A", "AB"), dto.getColIndexs().stream().map(ColIndex::getColNo).collect(Collectors.toList()));
        // After sorting, the first row dimension is row 2, and its label ends with that number.
        assertEquals("行号：2", dto.getRowDims().get(0).getRowNo());
        DynamicObject back = dto.convertDynamicObject();
        assertEquals("soehrr_rapidaccess", back.getDataEntityType().getName());
        // getLong on a reference reads the reference's id, so this holds whether the converted
        // record stores the template itself or only its id.
        assertEquals(tpl.getLong("id"), back.getLong("reportconfid"));
        assertEquals(242L, back.getLong("datastrategy.id"));
        assertEquals(Arrays.asList("2 r2", "5 r5"), back.getDynamicObjectCollection("rowentryentity").stream()
                .map(row -> row.getInt("row") + " " + row.getString("rowcondition_tag")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("0 244 count", "27 243 sum"), back.getDynamicObjectCollection("colentryentity").stream()
                .map(col -> col.getInt("col") + " " + col.getLong("colv.id") + " " + col.getString("caltype")).collect(Collectors.toList()));
        // A second conversion from the converted record must still carry the data source.
        assertEquals("hrpi", new RapidAccessDto(back).getDataSource());

        // No saved template has id -24, so neither type enum can be resolved and both stay null.
        RapidAccessDto noTemplate = new RapidAccessDto(Host.record("soehrr_rapidaccess", "reportconfid", -24L));
        assertNull(noTemplate.getRptTypeEnum());
        assertNull(noTemplate.getCollectTypeEnum());
    }

    // J25: mappings in seq order; strategy and classification set only when they exist
    @Test
    public void reverseCheckDtoConvertsARecordAndBack() {
        DynamicObject tpl = Host.save("soehrr_rpttpl", "number", "T25", "name", "reverse");
        DynamicObject classify = Host.save("soehrr_reportclassify", "name", "c25");
        DynamicObject record = Host.record("soehrr_reversecheck", "reportconfid", tpl, "reportclassify", classify,
                "datastrategy", Host.record("soehrr_datastrategy", "id", -25L), "isstartcheck", true);
        // Seq 2 is added before seq 1, so the mappings must be ordered by seq and not by
        // insertion.
        Host.entry(record, "entryentity", "seq", 2, "fieldalias", "second");
        Host.entry(record, "entryentity", "seq", 1, "fieldalias", "first");
        ReverseCheckDto dto = new ReverseCheckDto(record);

        assertEquals(Arrays.asList("first", "second"), dto.getFieldMappings().stream().map(ReverseCheckDto.FieldMapping::getFieldAlias).collect(Collectors.toList()));
        DynamicObject back = dto.convertDynamicObject();
        // DynamicObject does not override equals, so this needs the converted record to hold the
        // same classification instance.
        assertEquals(classify, back.getDynamicObject("reportclassify"));
        assertNull(back.get("datastrategy"));
        assertEquals(true, back.getBoolean("isstartcheck"));
        assertEquals(tpl.getLong("id"), back.getLong("reportconfid"));
        assertEquals(Arrays.asList("first", "second"), back.getDynamicObjectCollection("entryentity").stream()
                .map(entry -> entry.getString("fieldalias")).collect(Collectors.toList()));
    }

    // J26: "field type" clauses from the list metadata, blank items skipped, else "modifytime desc"
    @Test
    public void orderByFieldsComeFromTheListMetadata() {
        // The second sort item has a blank field name and must be dropped. The other items become
        // "FieldName SortType" clauses in the order they appear.
        FormMetadataCache.registerListMeta("test_list", Collections.singletonMap("BillList",
                "{\"SortSetting\":[{\"FieldName\":\"number\",\"SortType\":\"asc\"},{\"FieldName\":\" \",\"SortType\":\"desc\"},{\"FieldName\":\"createtime\",\"SortType\":\"desc\"}]}"));
        DefDataSourceHandleService service = new DefDataSourceHandleService();
        assertArrayEquals(new String[]{"number asc", "createtime desc"}, service.getOrderByFieldsMap("test_list"));
        // A form with no registered list metadata falls back to a single clause.
        assertArrayEquals(new String[]{"modifytime desc"}, service.getOrderByFieldsMap("test_unknown"));
    }

    // J27
    @Test
    public void sumDataResponseCountsTheSummaryRows() {
        // The total is the number of summary rows, 2, and not the 3 given as the second argument.
        assertEquals(2, new SumDataResponse("T27", 3, Arrays.asList(new String[]{"1"}, new String[]{"2"})).getTotalNum());
        // A null row list counts as zero rather than throwing.
        assertEquals(0, new SumDataResponse("T27", 3, null).getTotalNum());
    }

    // J28: pass-through DataSet, null date, empty lists, null attachments
    @Test
    public void extensionDefaultsChangeNothing() {
        // An empty anonymous DataSet, so that assertSame can prove the same object is passed
        // through.
        DataSet dataSet = new DataSet() {
        };
        // An anonymous subclass with no overrides exercises the default addExtCalculate, which
        // hands back the DTO's DataSet unchanged.
        assertSame(dataSet, new CadreFileReportExtService() {
        }.addExtCalculate(new CadreFileReportExtCalculateDTO(dataSet)));
        CadreFileSnapReportExtService snap = new CadreFileSnapReportExtService() {
        };
        assertSame(dataSet, snap.addExtCalculate(new CadreFileSnapReportExtCalculateDTO(dataSet)));
        // The default history query date is null.
        assertNull(snap.addExtHisQueryDate(new CadreSnapReportExtHisQueryDateDTO()));
        // Only the two abstract methods are implemented. The multi-person and pre-bill variants
        // under test are left to the interface defaults.
        IStandardFileExportService export = new IStandardFileExportService() {
            @Override
            public List<kd.sdk.sihc.soebs.common.WordDownParam> writeWordDownParam(DynamicObject dyn, List<String> paramCode, DynamicObject wordTeamplte) {
                return null;
            }

            @Override
            public List<kd.sdk.sihc.soebs.common.WordDownParam> writeWordDownParamForPre(String entityNumber, long billId, DynamicObject dyn, List<String> paramCode,
                                                                                      DynamicObject wordTeamplte, List<Object> param, String chooseDocTypeNum) {
                return null;
            }
        };
        // Given empty lists, the default variants return empty lists, not null.
        assertTrue(export.writeWordDownParamMultiPerson(Collections.emptyList(), Collections.emptyList(), null).isEmpty());
        assertTrue(export.writeWordDownParamForPreBill(null, Collections.emptyList(), null, Collections.emptyMap()).isEmpty());
        // Each extra-attachment getter of this implementation returns null, whether or not ids are
        // passed.
        AttachmentDownloadServiceImpl attachments = new AttachmentDownloadServiceImpl();
        assertNull(attachments.getExtraAttachments(Arrays.asList(1L)));
        assertNull(attachments.getExtraAttachments());
        assertNull(attachments.getSingleExtraAttachments());
    }
}
