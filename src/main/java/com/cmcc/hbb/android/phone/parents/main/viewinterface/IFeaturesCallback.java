/*
 * Callback that delivers a list of FeaturesEntity, a separate empty signal, or a failure
 * Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;

import java.util.List;

public interface IFeaturesCallback {
    void onSuccess(List<FeaturesEntity> list);

    void onFailed(Throwable e);

    void onEmpty();
}
