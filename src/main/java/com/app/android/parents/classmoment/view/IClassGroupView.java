/*
 * View contract for a moment list, with separate success callbacks for locally stored data,
 * network data, refreshed pages and load-more pages, plus an update acknowledgement and one shared
 * failure callback.
 */
package com.app.android.parents.classmoment.view;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.List;

public interface IClassGroupView {

    public void onLocalDataSuccess(List<MomentEntity> list);

    public void onNetworkDataSuccess(List<MomentEntity> list);

    public void onUpdateSuccess();

    public void onFail(Throwable throwable);

    public void onRefreshSuccess(List<MomentEntity> list);

    public void onLoadMoreSuccess(List<MomentEntity> list);
}
