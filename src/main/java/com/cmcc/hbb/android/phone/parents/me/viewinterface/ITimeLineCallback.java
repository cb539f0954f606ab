/*
 * Delivers loaded timeline entries or an error, or signals an empty result separately through
 * onEmpty.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;

import java.util.List;

public interface ITimeLineCallback {
    void onSuccess(List<TimeLineEntity> timeLines);
    void onFailed(Throwable e);
    void onEmpty();
}
