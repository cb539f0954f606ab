/*
 * Outcome callbacks for a delete request: success, or failure with its cause.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

public interface IDeleteView {

    void onSuccess();

    void onFail(Throwable e);
}
