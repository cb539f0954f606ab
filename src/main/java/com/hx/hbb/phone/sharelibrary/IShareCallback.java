/*
 * Callbacks for a share flow, each given the caller's tag; all but onOpenShare also receive the
 * target SHARE_MEDIA platform.
 */
package com.hx.hbb.phone.sharelibrary;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IShareCallback {

    void onOpenShare(String tag);

    void onStart(String tag, SHARE_MEDIA platform);

    void onResult(String tag, SHARE_MEDIA platform);

    void onError(String tag, SHARE_MEDIA platform, Throwable t);

    void onCancel(String tag, SHARE_MEDIA platform);
}
