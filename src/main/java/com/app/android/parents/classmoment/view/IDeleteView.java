/*
 * Outcome of a delete request: success, or failure with its cause.
 */
package com.app.android.parents.classmoment.view;

public interface IDeleteView {
    void onSuccess();

    void onFail(Throwable throwable);
}
