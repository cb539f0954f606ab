/*
 * Reports the last contacted teacher or a failure, each with a goToDetail flag, and separately
 * reports an empty flag.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;

public interface ICommunicateView {
    void onSuccess(ContactTeacherEntity lastContactTeacher, boolean goToDetail);

    void onEmpty(boolean empty);

    void onFail(Throwable throwable, boolean goToDetail);
}
