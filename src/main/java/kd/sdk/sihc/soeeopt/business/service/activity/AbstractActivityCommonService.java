/*
 * Base class for activity bills linked to a business bill. Subclasses name the activity entity and
 * the business bill entity and fill their own fields, while this class handles creation,
 * numbering, status change and termination. generateActivityBill builds an empty bill, fills the
 * common fields from the business bill, lets the subclass add its fields, numbers the bill and
 * saves it in one transaction. batchTerminateTask and stop both select rows through
 * queryProceActivityByBillIds and finish through updateActivityStatus.
 */
package kd.sdk.sihc.soeeopt.business.service.activity;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;

/**
 * @description 活动公共服务
 */
public abstract class AbstractActivityCommonService {
    private static final Log LOG = LogFactory.getLog(AbstractActivityCommonService.class);

    /**
     * 生成活动
     * @param bizBillId - 业务单据ID
     * @param activityId - 活动标识ID
     * @param instanceId - 流程实例ID
     * @return 生成的活动单
     */
    public DynamicObject generateActivityBill(final Long bizBillId, final Long activityId, final Long instanceId) {
        String entityNumber = getEntityNumber();
        // The handle is closed on every path through the finally block. An exception anywhere
        // below marks it for rollback, so a bill saved before the failure is not kept.
        TXHandle txHandle = TX.required();
        try {
            HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityNumber);
            // Order matters here: the common fields go first because setBillNumber falls back to
            // createtime, and all fields are set before numbering so the code rule receives the
            // filled object.
            DynamicObject activityBillDyn = serviceHelper.generateEmptyDynamicObject();
            // 0. 初始化通用字段
            initActivityCommonFields(activityBillDyn, bizBillId, activityId, instanceId);
            // 1. 初始化活动特有字段
            initActivityBillFields(activityBillDyn);
            // 2. 设置单据编号
            setBillNumber(activityBillDyn);
            // 3. 保存
            DynamicObject result = serviceHelper.saveOne(activityBillDyn);
            LOG.info("AbstractActivityCommonService.generateActivityBill success : {}", result.getLong("id"));
            return result;
        } catch (Exception e) {
            // Any failure, including a missing business bill in initActivityCommonFields, is
            // logged and swallowed, so the caller gets null instead of an exception and must check
            // for it.
            LOG.error("AbstractActivityCommonService.generateActivityBill error:", e);
            txHandle.markRollback();
            return null;
        } finally {
            txHandle.close();
        }
    }

    /**
     * 更新活动状态
     * @param array 活动数据集合
     */
    public void updateActivityStatus(DynamicObject[] array) {
        String entityNumber = getEntityNumber();
        // Null or empty input only logs and returns, so no save is attempted.
        if (array == null || array.length == 0) {
            LOG.info("AbstractActivityBillCommonService.updateActivityStatus no data - entityNumber : {}", entityNumber);
            return;
        }
        for (DynamicObject data : array) {
            // Every element gets status "2" whatever its current value. modifier and modifytime
            // are set only when the entity defines those properties, so entities without these
            // fields are still handled.
            data.set("activitystatus", "2");
            if (data.containsProperty("modifier")) {
                data.set("modifier", UserServiceHelper.getCurrentUserId());
            }
            if (data.containsProperty("modifytime")) {
                data.set("modifytime", new Date());
            }
        }
        // 保存
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityNumber);
        serviceHelper.save(array);
        LOG.info("AbstractActivityBillCommonService.updateActivityStatus end - entityNumber : {}", entityNumber);
    }

    /**
     * 批量终止活动实例
     * @param bizBillIds - 业务单据ID集合
     */
    public void batchTerminateTask(List<Long> bizBillIds) {
        // 1. 查询活动数据(活动状态不为 1/2 的)
        DynamicObject[] data = queryProceActivityByBillIds(bizBillIds);
        if (data == null || data.length == 0) {
            return;
        }
        // 2. 获取活动实例ID集合
        List<Long> taskIds = Arrays.stream(data).map(d -> d.getLong("activityins")).collect(Collectors.toList());
        if (taskIds != null && !taskIds.isEmpty()) {

            LOG.info("AbstractActivityBillCommonService.batchTerminateTask - taskIds: {}", taskIds);
            // 3.1 中台批量终止活动实例
            OperationResult result = (OperationResult) HRMServiceHelper.invokeHRMPService("hrcs",
                    "IHRCSActivityService",
                    "batchTerminateTask",
                    new Object[] {taskIds, ""});
            // The remote result is only logged and does not block the local update. stop then
            // queries again by the same bill ids instead of reusing data, and moves what it finds
            // to status "2".
            LOG.info("AbstractActivityBillCommonService.batchTerminateTask - result: {}", result.isSuccess());
            // 3.2 将代办活动状态变更为已结束
            stop(bizBillIds);
        }
    }

    /**
     * 根据业务单据id集合查询活动数据(活动状态不为 1/2 的), 用于终止任务后的状态变更
     * @param bizBillIds 业务单据id集合
     */
    public DynamicObject[] queryProceActivityByBillIds(List<Long> bizBillIds) {
        String entityNumber = getEntityNumber();
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityNumber);

        // 筛选条件：业务单据id + 活动状态不为1、2
        QFilter idQF = new QFilter("bizbillid", "in", bizBillIds);
        // Example: bill ids [10, 11] with activities in status "0", "1" and "2" return only the
        // status "0" row, because both other values are excluded.
        List<String> statusList = new ArrayList<>(2);
        statusList.add("1");
        statusList.add("2");
        QFilter statusQF = new QFilter("activitystatus", "not in", statusList);
        DynamicObject[] data = serviceHelper.loadDynamicObjectArray(new QFilter[]{idQF, statusQF});
        LOG.info("AbstractActivityBillCommonService.queryProceActivityByAppRemRegIds - entityNumber : {} , data.length : {}",
                entityNumber, data.length);
        return data;
    }

    /**
     * 终止活动
     * @param bizBillIds 业务单据id集合
     */
    public void stop(List<Long> bizBillIds) {
        // Calling stop twice with the same ids: the first call moves the matching rows to status
        // "2", so the second query finds none and returns early.
        DynamicObject[] data = queryProceActivityByBillIds(bizBillIds);
        if (data == null || data.length == 0) {
            return;
        }
        updateActivityStatus(data);
    }

    /**
     * 初始化活动特有字段
     * @param activityBillDyn - 活动DynamicObject
     */
    protected abstract void initActivityBillFields(final DynamicObject activityBillDyn);

    /**
     * 获取活动实体编码名
     * @return 活动实体编码名
     */
    protected abstract String getEntityNumber();

    /**
     * 获取业务单据编码
     * @return 业务单据编码
     */
    protected abstract String getBizBillNumber();

    /**
     * 初始化活动通用字段
     * @param activityBillDyn - 活动DynamicObject
     * @param bizBillId - 业务单据ID
     * @param activityId - 活动标识ID
     * @param instanceId - 流程实例ID
     */
    private void initActivityCommonFields(DynamicObject activityBillDyn, Long bizBillId, Long activityId, Long instanceId) {
        // A new activity starts with bill and audit status "A". createtime is set here and later
        // feeds the fallback bill number.
        activityBillDyn.set("billstatus", "A");
        activityBillDyn.set("auditstatus", "A");
        final Date now = new Date();
        activityBillDyn.set("createtime", now);
        activityBillDyn.set("activityid", activityId);
        activityBillDyn.set("bizbillid", bizBillId);
        activityBillDyn.set("activityins", instanceId);
        // The business bill is loaded from the entity named by getBizBillNumber using the id
        // passed as bizBillId, and only its person value is carried over. If no row matches, the
        // get on null throws, and generateActivityBill rolls back and returns null.
        QFilter qFilter = new QFilter("id", "=", bizBillId);
        final DynamicObject bizBill = new HRBaseServiceHelper(getBizBillNumber()).loadDynamicObject(qFilter);
        activityBillDyn.set("person", bizBill.get("person"));
    }

    /**
     * 处理SLA, 设置完成时间
     * @param bill - 活动单
     * @param slaHour - 小时
     */
    private void handleSLA(DynamicObject bill, int slaHour) {
        final Date endTime = HRDateTimeUtils.addHour(bill.getDate("createtime"), slaHour);
        bill.set("endtime", endTime);
    }

    /**
     * 获取忽略字段集合
     * @return 忽略字段集合
     */
    private Set<String> getIngoreKeys() {
        HashSet<String> keySet = Sets.newHashSetWithExpectedSize(16);
        keySet.add("billno");
        keySet.add("billstatus");
        keySet.add("auditstatus");
        keySet.add("createtime");
        keySet.add("creator");
        keySet.add("modifytime");
        keySet.add("modifier");
        keySet.add("auditor");
        keySet.add("auditdate");
        return keySet;
    }

    /**
     * 设置单据编号
     * @param activityBillDyn - 活动单据Dyn
     */
    private void setBillNumber(DynamicObject activityBillDyn) {
        // A number is requested from the entity's code rule using the filled object. An empty
        // result falls back to "act" plus createtime in milliseconds; for example, createtime
        // 1700000000000 gives act1700000000000.
        String entityNumber = getEntityNumber();
        String number = CodeRuleServiceHelper.getNumber(entityNumber, activityBillDyn, null);
        if (HRStringUtils.isEmpty(number)) {
            LOG.info("AbstractActivityBillCommonService.setBillNumber number is empty");
            number = "act"+ activityBillDyn.getDate("createtime").getTime();
        }
        activityBillDyn.set("billno", number);
    }

}
