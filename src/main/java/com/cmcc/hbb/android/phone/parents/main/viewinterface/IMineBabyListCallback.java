/*
 * Callback that delivers a list of MineBabyDataModel, a separate empty signal, or a failure
 * Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;

import java.util.List;

public interface IMineBabyListCallback {

    void onSuccess(List<MineBabyDataModel> list);

    void onEmpty();

    void onFailed(Throwable e);
}
