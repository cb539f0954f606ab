/*
 * Receives the result of the presenter's video-open query, which has no empty case.
 */
package com.app.android.parents.smartlab.view;

import com.app.data.smartlab.responseentity.VideoOpenEntity;

public interface IGetVideoIfOpenView {

    /**
     * 查询成功
     */
    void onSuccess(VideoOpenEntity entity);

    /**
     * 查询失败
     */
    void onFailed(Throwable e);
}
