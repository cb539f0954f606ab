package com.app.android.parents.familyactivities.view;

import com.app.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

/**
 * Callbacks for the activity list: first page, error, appended pages and an empty first page.
 */
public interface IFamilyView {
    void successInGetActivities(List<FamilyActivityEntity> infos);

    void failInGetActivities(Throwable throwable);

    void loadMore(List<FamilyActivityEntity> infos);

    void onEmpty();
}
