package com.app.android.parents.mailfeedback;

/**
 * Callbacks for the result of sending one feedback message.
 */
public interface IFeedbackPushView {
    void onPushSuccess();
    void onPushFail();
}
