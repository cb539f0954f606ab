/*
 * Told by FamilyPubPresenter whether a homework submission succeeded or failed.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view;

public interface IFamilyPubView {

    public void onPostFamilyHomeworkSuccess();
    public void onPostFamilyHomeworkFail(Throwable throwable);
}
