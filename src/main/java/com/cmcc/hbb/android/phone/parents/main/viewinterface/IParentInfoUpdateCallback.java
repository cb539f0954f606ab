/*
 * Callback reporting success without data, or failure carrying its Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

public interface IParentInfoUpdateCallback {
    void onSuccess();

    void onFailed(Throwable e);

}
