/*
 * Callback reporting whether dynamic configuration succeeded, passing the error on failure.
 */
package com.cmcc.hbb.android.phone.parents.base;

public interface IDynamicConfigCallback {
    void onSuccess();

    void onFailed(Throwable e);
}
