/*
 * Login result callbacks: success carries no data, and failure carries the Throwable.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

public interface ILoginView {
    void loginFail(Throwable t);
    void loginSuccess();
}
