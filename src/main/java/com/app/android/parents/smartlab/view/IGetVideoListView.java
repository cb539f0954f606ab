/*
 * Receives the video list query result: the list itself, an empty result, or the error.
 */
package com.app.android.parents.smartlab.view;

import com.app.data.smartlab.responseentity.VideoListEntity;

import java.util.List;

public interface IGetVideoListView {

    /**
     * 查询成功
     */
    void onSuccess(List<VideoListEntity> entity);

    /**
     * 查询失败
     */
    void onFailed(Throwable e);

    /**
     * 查询的对象为空
     */
    void onEmpty();
}
