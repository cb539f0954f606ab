/*
 * Per-request receiver FamilyPresenter uses to hand back a list request's error, empty result or
 * loaded activities.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface;

import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

public interface IFamilyActiviyCallback {
    public void onFailed(Throwable throwable);

    public void onEmpty();

    public void onSuccess(List<FamilyActivityEntity> familyActivityEntityList);
}
