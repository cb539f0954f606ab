/*
 * Callbacks that receive the result of a homework submission from FamilyPubPresenter.
 */
package com.app.android.parents.familyactivities.view;

public interface IFamilyPubView {
    void onPostFamilyHomeworkFail(Throwable throwable);

    void onPostFamilyHomeworkSuccess();
}
