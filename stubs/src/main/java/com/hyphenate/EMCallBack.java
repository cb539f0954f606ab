// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: result callback of an
// asynchronous call (login, sending a message).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
