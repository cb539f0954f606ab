/*
 * Callbacks reporting whether submitting a feedback message succeeded or failed.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback;

public interface IFeedbackPushView {
    void onPushSuccess();
    void onPushFail();
}
