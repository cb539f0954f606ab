/*
 * Base callback for configuration loading. onCompleted is required, while the login success and
 * failure hooks default to no-ops.
 */
package com.app.android.parents.base;

public abstract class IConfigurationDataView {
   public abstract void onCompleted();

    public void onLoginSuccess() {

    }

    public void onLoginFailed(Throwable tr) {

    }
}
