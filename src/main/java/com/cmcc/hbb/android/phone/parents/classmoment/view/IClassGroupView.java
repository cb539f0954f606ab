/*
 * Callbacks delivering lists of moments from the network, local data, a refresh or a load-more,
 * plus a bare update confirmation and a failure callback that carries the error.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.List;

public interface IClassGroupView {

    void onNetworkDataSuccess(List<MomentEntity> momentEntityList);

    void onFail(Throwable e);

    void onLocalDataSuccess(List<MomentEntity> momentEntityList);

    void onUpdateSuccess();

    void onRefreshSuccess(List<MomentEntity> momentEntityList);

    void onLoadMoreSuccess(List<MomentEntity> momentEntityList);


}
