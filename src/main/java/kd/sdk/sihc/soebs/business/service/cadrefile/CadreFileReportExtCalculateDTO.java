package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.algo.DataSet;

/**
 * Parameter of the computed-column hook: the report data the hook extends.
 */
public class CadreFileReportExtCalculateDTO {
    private final DataSet dataSet;

    public CadreFileReportExtCalculateDTO(DataSet dataSet) {
        this.dataSet = dataSet;
    }

    public DataSet getDataSet() {
        return dataSet;
    }
}
