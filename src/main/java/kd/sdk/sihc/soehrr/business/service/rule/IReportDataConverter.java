/*
 * Contract for rules that rewrite raw report data, plus shared long codes for labor relation
 * types, labor relation statuses and action types.
 */
package kd.sdk.sihc.soehrr.business.service.rule;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.annotation.SdkPublic;

/**
 * convert returns nothing, so an implementation must deliver its result by changing the given list
 * or the objects in it.
 */
@SdkPublic
public interface IReportDataConverter {

    public static final long LABORRELTYPE_GYRY=1010L;//共用人员
    public static final long LABORRELSTATUS_YLZ=1080L;
    public static final long LABORRELSTATUS_YTX=1130L; //已退休
    public static final long LABORRELSTATUS_LZSG=1160L;//离职手工处理
    public static final long LABORRELSTATUS_TXSG=1170L;//退休手工处理

    public static final long ACTIONTYPE_KGSDD=101060L;
    public static final long ACTIONTYPE_GYRYRZ=101010L;//共用人员入职
    public static final long ACTIONTYPE_YGXXCSH=101230L;//员工信息初始化

    /**
     * 数据转化
     * @param originalDatas 原始报表数据
     */
    void convert (List<DynamicObject> originalDatas);
}
