/*
 * Callbacks delivering a loaded list of feedback entries, a load error, or an empty result.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback;

import com.telvavex.hbb.data.mailfeedback.entity.MailFeedbackEntity;

import java.util.List;

public interface IFeedbackView {
    void onGetDataSuccess(List<MailFeedbackEntity> data);
    void onGetDataFail(Throwable e);
    void onGetDataEmpty();
}
