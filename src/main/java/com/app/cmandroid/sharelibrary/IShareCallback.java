/*
 * Contract for share events, each reported with the caller's tag string and, except onOpenShare,
 * the target platform.
 */
package com.app.cmandroid.sharelibrary;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IShareCallback {

    void onStart(String tag, SHARE_MEDIA platform);

    void onResult(String tag, SHARE_MEDIA platform);

    void onError(String tag, SHARE_MEDIA platform, Throwable t);

    void onCancel(String tag, SHARE_MEDIA platform);

    void onOpenShare(String tag);

}
