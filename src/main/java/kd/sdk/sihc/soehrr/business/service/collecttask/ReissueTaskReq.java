/*
 * Serializable request describing one fill unit to reissue a collect task for, passed in a list to
 * ReissueCollectTaskHelper.reissueCollectTask. The four lists start empty and grow only through
 * the add methods. Their getters return the live lists, so anything a caller adds or removes
 * through them changes the request itself.
 */
package kd.sdk.sihc.soehrr.business.service.collecttask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class ReissueTaskReq implements Serializable {


    private static final long serialVersionUID = 1L;


    /**
     * 填报单位
     */
    private DynamicObject fillunit;

    /**
     * 报表模板list
     */
    private List<Long> rptTplList = new ArrayList<>();

    /**
     * 报表模板版本list
     */
    private List<Long> rptTplVerList = new ArrayList<>();

    /**
     * 代填单位list
     */
    private List<DynamicObject> insteadunitList = new ArrayList<>();

    /**
     * 消息通知人list
     */
    private List<DynamicObject> msgNotifiersList = new ArrayList<>();



    public DynamicObject getFillunit() {
        return fillunit;
    }

    public void setFillunit(DynamicObject fillunit) {
        this.fillunit = fillunit;
    }

    public List<Long> getRptTplList() {
        return rptTplList;
    }

    /**
     * Takes a primitive long, so a null id can't be added here, while addRptTplVer accepts a null
     * Long; nothing keeps the template and version lists the same length.
     */
    public void addRptTpl(long rptTplId) {
        this.rptTplList.add(rptTplId);
    }

    public List<Long> getRptTplVerList() {
        return rptTplVerList;
    }

    public void addRptTplVer(Long rptTplVerId) {
        this.rptTplVerList.add(rptTplVerId);
    }

    public List<DynamicObject> getInsteadunitList() {
        return insteadunitList;
    }

    public void addInsteadunit(DynamicObject insteadunit) {
        this.insteadunitList.add(insteadunit);
    }

    public List<DynamicObject> getMsgNotifiersList() {
        return msgNotifiersList;
    }

    public void addMsgNotifier(DynamicObject msgNotifier) {
        this.msgNotifiersList.add(msgNotifier);
    }

}
