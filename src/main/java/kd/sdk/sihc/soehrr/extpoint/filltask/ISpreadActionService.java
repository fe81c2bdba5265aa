package kd.sdk.sihc.soehrr.extpoint.filltask;

import kd.bos.form.spread.event.SpreadEvent;

/**
 * spread控件回调日期控件值
 *
 */
public interface ISpreadActionService {

    /**
     * 用户选择日期后的回调
     *
     * @param dataEvent spread事件
     */
    void callback(SpreadEvent dataEvent);
}
