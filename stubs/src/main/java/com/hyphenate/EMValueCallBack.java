// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: callback of an
// asynchronous call that yields a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
