/*
 * Receives the result of a personal-info change: success with an int type code, or failure with a
 * throwable.
 */
package com.app.android.parents.me.viewinterface;

public interface IChangePersonInfoView {
    void onSuccess(int type);
    void onFail(Throwable e);
}
