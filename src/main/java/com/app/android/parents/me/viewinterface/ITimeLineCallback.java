/*
 * Callback for loading timeline entries, with separate outcomes for an entity list, for an empty
 * result and for a failure.
 */
package com.app.android.parents.me.viewinterface;

import com.app.data.mine.responseentity.TimeLineEntity;

import java.util.List;

public interface ITimeLineCallback {

    void onSuccess(List<TimeLineEntity> timeLineEntityList);

    void onEmpty();

    void onFailed(Throwable t);
}
