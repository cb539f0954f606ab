/*
 * Callback for loading the video list, with separate outcomes for failure, an empty result and the
 * loaded videos.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import java.util.List;

public interface IGetVideoListView {
    void  onFailed(Throwable throwable);

    void onEmpty();

    void onSuccess(List<VideoListEntity> videos);
}
