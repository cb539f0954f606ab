/*
 * Loads the timeline in pages and deletes single timeline entries. Each request builds a new use
 * case on one TimeLineRepoImpl created in the constructor and runs it with the shared transformer.
 * Outcomes go straight to the callbacks the caller supplies. A first load passes a null last id,
 * and later pages pass the id of the last entry already shown.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IOptTimeLine;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.ITimeLineCallback;
import com.telvavex.hbb.data.mine.interactors.TimeLineDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.TimeLineListUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;
import com.telvavex.hbb.data.mine.repository.impl.TimeLineRepoImpl;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;

import java.util.List;

import rx.Observable;

public class TimeLinePresenter {

    private Observable.Transformer mTransformer;
    /**
     * This repository is created once and shared by the list, paging and delete use cases.
     */
    private TimeLineRepo mTimeLineRepo;

    public TimeLinePresenter(Observable.Transformer transformer) {
        mTimeLineRepo = new TimeLineRepoImpl();
        mTransformer = transformer;
    }

    public void getTimeLineList(final ITimeLineCallback iTimeLineCallback) {
        // A null last id requests the first page.
        new TimeLineListUseCase(mTimeLineRepo, null).execute(new FeedSubscriber<List<TimeLineEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iTimeLineCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                iTimeLineCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<TimeLineEntity> timeLineEntityList) {
                // The received list is forwarded unchanged; merging pages is the callback's job.
                iTimeLineCallback.onSuccess(timeLineEntityList);
            }
        }, mTransformer);
    }

    /**
     * The argument order here, lastId first and callback second, is the reverse of
     * MessageBoxPresenter.getMoreMessageBoxList().
     */
    public void getMoreTimeLineList(String lastId, final ITimeLineCallback iTimeLineCallback) {
        new TimeLineListUseCase(mTimeLineRepo, lastId).execute(new FeedSubscriber<List<TimeLineEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iTimeLineCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                // An empty result here usually means no further pages, but the callback gets the
                // same onEmpty() call as for an empty first load.
                iTimeLineCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<TimeLineEntity> timeLineEntityList) {
                iTimeLineCallback.onSuccess(timeLineEntityList);
            }
        }, mTransformer);

    }

    public void deleteTimeline(String timeLineId, final IOptTimeLine iTimeLineDelCallback) {
        // Delete forwards only failure and a success signal with no arguments; the response body
        // is not passed on.
        new TimeLineDeleteUseCase(mTimeLineRepo, timeLineId).execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onFailed(Throwable throwable) {
                iTimeLineDelCallback.onFailed(throwable);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                iTimeLineDelCallback.onSuccess();
            }
        }, mTransformer);
    }

}
