/*
 * Callback for unbinding; failures arrive as text, either an exception message or a return code.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view;

public interface IUnbindView {
    void onSuccess();

    void onFail(String errormsg);

    void onEmpty();
}
