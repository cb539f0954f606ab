/*
 * Reports a personal-info change as either a success type code or a failure.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

public interface IChangePersonInfoView {
    void onSuccess(int type);
    void onFail(Throwable e);
}
