/*
 * Callback for the result of an avatar update request.
 */
package com.cmcc.hbb.android.phone.parents.settings.view;

public interface IUpdateAvatarView {
    void onSuccess();
    void onFail(Throwable e);
}
