/*
 * Callbacks FamilyPresenter uses to deliver the first page, a further page, a failure or an empty
 * result of the family activity list.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view;

import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

public interface IFamilyView {
    void successInGetActivities(List<FamilyActivityEntity> infos);

    void failInGetActivities(Throwable throwable);

    /**
     * It receives an empty list, not onEmpty, when a further page has no entries.
     */
    void loadMore(List<FamilyActivityEntity> infos);

    void onEmpty();
}
