/*
 * Receives FamilyDetailsPresenter's results: a detail load ends in failure, empty or success, and
 * a deletion only in success or an argument-free failure.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view;

import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

public interface IFamilyDetailView {
    public void onGetDetailFail(Throwable throwable);
    public void onGetDetailEmpty();
    public void onGetDetailsSuccess(ActivityDetailEntity familyActivityEntity);
    void deleteSuccess();
    void deleteFail();
}
