/*
 * Callbacks LeavePresenter drives: onLoading first, then onSuccess or onFail.
 */
package com.cmcc.hbb.android.phone.parents.checkin.view;

/**
 * 功能：    请假接口
 */
public interface ILeaveView {
    void onLoading();

    void onSuccess();

    void onFail(String message);
}
