/*
 * Fetches pages of family activities for an IFamilyView. getActivitiesList serves a first load or
 * refresh, sending data to successInGetActivities and no data to onEmpty. loadMore asks only for
 * entries older than a given id and sends its results to the view's loadMore. Each call builds its
 * own repository and use case, and both share the transformer passed at construction.
 */
package com.app.android.parents.familyactivities.presenter;

import android.util.Log;

import com.app.android.parents.familyactivities.view.IFamilyView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.teaching.TeachingRepo;
import com.app.domain.teaching.interactors.GetFamilyActivityListCase;
import com.app.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FamilyPresenter {
    private IFamilyView iFamilyView;
    private Observable.Transformer mTransformer;

    public FamilyPresenter(IFamilyView view, Observable.Transformer transformer) {
        this.iFamilyView = view;
        this.mTransformer = transformer;
    }

    /**
     * The two ids bound the requested range; FamilyActivity calls this with "0" and null whenever
     * it reloads the list from the start.
     */
    public void getActivitiesList(String latest_id, String oldset_id) {
        TeachingRepo repo = new TeachingRepoImpl();
        GetFamilyActivityListCase usecase = new GetFamilyActivityListCase(repo, latest_id, oldset_id);
        usecase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable t) {
                iFamilyView.failInGetActivities(t);
            }

            @Override
            public void onEmpty() {
                iFamilyView.onEmpty();
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> entities) {
                // Logs the whole list at error level on every successful load.
                Log.e("activity", entities.toString());
                iFamilyView.successInGetActivities(entities);
            }
        }, mTransformer);
    }

    public void loadMore(String oldset_id) {
        TeachingRepo repo = new TeachingRepoImpl();
        // Passing null as the latest id leaves only the older-than bound, so this fetches the
        // batch after the oldest entry already shown.
        GetFamilyActivityListCase usecase = new GetFamilyActivityListCase(repo, null, oldset_id);
        usecase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable t) {
                Log.d("error",String.valueOf(t.getMessage()));
                iFamilyView.failInGetActivities(t);
            }

            @Override
            public void onEmpty() {
                // An empty result here is not an error: it becomes an empty list, so the view can
                // end paging instead of switching to its empty screen.
                iFamilyView.loadMore(new ArrayList<FamilyActivityEntity>());
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> entities) {
                Log.e("activity", entities.toString());
                iFamilyView.loadMore(entities);
            }
        }, mTransformer);
    }
}
