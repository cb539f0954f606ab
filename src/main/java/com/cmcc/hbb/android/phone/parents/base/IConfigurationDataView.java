/*
 * Base listener whose onCompleted must be implemented, while the login callbacks default to
 * no-ops.
 */
package com.cmcc.hbb.android.phone.parents.base;

public abstract class IConfigurationDataView {
    public abstract void onCompleted();

    public void onLoginSuccess() {
    }

    public void onLoginFailed(Throwable e) {
    }
}
