/*
 * Event carrying whether loading check-in records succeeded, to choose the tip shown.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.event;

/**
 * event, 通知是否要显示签到的提示加载失败还是没有记录
 */

public class ShowTipEvent {
    public boolean mIfLoadRecordSuccess;
}
