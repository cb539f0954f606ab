/*
 * Callbacks FamilyDetailsPresenter uses to report the outcome of loading activity details and of
 * deleting homework.
 */
package com.app.android.parents.familyactivities.view;

import com.app.domain.teaching.responseentity.ActivityDetailEntity;

public interface IFamilyDetailView {
    void onGetDetailsSuccess(ActivityDetailEntity entity);

    void onGetDetailFail(String msg);

    void onGetDetailEmpty();

    void deleteSuccess();

    void deleteFail();
}
