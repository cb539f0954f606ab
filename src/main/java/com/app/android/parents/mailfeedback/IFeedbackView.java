package com.app.android.parents.mailfeedback;

import com.app.data.mailfeedback.entity.MailFeedbackEntity;

import java.util.List;

/**
 * Callbacks for loading a page of feedback messages.
 */
public interface IFeedbackView {
    void onGetDataSuccess(List<MailFeedbackEntity> data);
    void onGetDataFail(Throwable e);
    void onGetDataEmpty();
}
