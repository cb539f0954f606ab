/*
 * Callback for the video-open check, receiving either the response entity or the error.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;

public interface IGetVideoIfOpenView {
    void onFailed(Throwable throwable);

    void onSuccess(VideoOpenEntity entity);
}
