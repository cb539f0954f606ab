/*
 * Unbind outcome; onFail gets a return code or an exception message as text.
 */
package com.app.android.parents.smartlab.view;

public interface IUnbindView {

    void onSuccess();

    void onEmpty();

    void onFail(String message);
}
