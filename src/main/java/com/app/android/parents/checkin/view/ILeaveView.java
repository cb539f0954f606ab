package com.app.android.parents.checkin.view;

/**
 * 请假的view
 *
 */
public interface ILeaveView {

    /**
     * 正在请假
     */
    void onLoading();

    /**
     * 请假成功回调
     */
    void onSuccess();

    /**
     * 请假失败回调
     *
     * @param msg
     */
    void onFail(String msg);
}
