/*
 * Reports a ContactTeacherEntity load, failure or empty result; each callback says whether it came
 * from a refresh.
 */
package com.app.android.parents.msgcenter.viewinterface;

import com.app.android.parents.msgcenter.model.ContactTeacherEntity;

/**
 * 亲师沟通界面的回掉到view
 */
public interface ICommunicateView {
    void onSuccess(ContactTeacherEntity entity,boolean isRefresh);
    void onFail(Throwable e,boolean isRefresh);
    void onEmpty(boolean isRefresh);
}
