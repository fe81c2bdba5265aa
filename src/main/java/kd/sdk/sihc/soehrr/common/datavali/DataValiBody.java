/*
 * One request of the cross-check: the rows of the three templates, the batch number shared by the
 * requests of one check, and whether more income rows follow (uploadFinish 1) or not (0).
 */
package kd.sdk.sihc.soehrr.common.datavali;

import java.util.List;

public class DataValiBody {
    private final int uploadFinish;
    private final List<DataValiOrg> orgList;
    private final List<DataValiCost> costList;
    private final List<DataValiInCome> inComeList;
    private final String batchNo;

    public DataValiBody(int uploadFinish, List<DataValiOrg> orgList, List<DataValiCost> costList, List<DataValiInCome> inComeList, String batchNo) {
        this.uploadFinish = uploadFinish;
        this.orgList = orgList;
        this.costList = costList;
        this.inComeList = inComeList;
        this.batchNo = batchNo;
    }

    public int getUploadFinish() {
        return uploadFinish;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * The income rows this request carries.
     */
    public int getInComeTotalNum() {
        return inComeList.size();
    }

    public List<DataValiOrg> getOrgList() {
        return orgList;
    }

    public List<DataValiCost> getCostList() {
        return costList;
    }

    public List<DataValiInCome> getInComeList() {
        return inComeList;
    }
}
