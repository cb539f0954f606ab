/*
 * Loads the current child's home list from cache, server or both, and sends likes, "not
 * interested" and read receipts for its items. Every list request first passes canRequest, which
 * reports a missing child or class through onRequestFailed and stops. getDatas is the one path to
 * HomeAggregationUseCase; the public methods differ only in the data source and the paging
 * parameter they give it. getDatasLN chains two getDatas calls, so its caller may be told twice.
 * Item actions all report through OptSubscriber.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IHomeListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITopAdCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.interactors.AggregationDontAttentionUseCase;
import com.telvavex.hbb.data.main.interactors.HomeAggregationUseCase;
import com.telvavex.hbb.data.main.interactors.NotificationConfirmUseCase;
import com.telvavex.hbb.data.main.interactors.ThumbupsUseCase;
import com.telvavex.hbb.data.main.interactors.TopAdUseCase;
import com.telvavex.hbb.data.main.repository.AdRepo;
import com.telvavex.hbb.data.main.repository.AdRepoImpl;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepoImpl;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

import rx.Observable;

/**
 * The home list of the current child (moments, notices, attendance ...) and the adverts above it;
 * a like, a "not interested" and a read receipt on an item.
 * Data sources: 1 the phone's cache, 2 the server.
 */
public class HomeListPresenter {

    /**
     * Passed to HomeAggregationUseCase as dataFrom to choose the source.
     */
    private static final int FROM_LOCAL = 1;
    private static final int FROM_NET = 2;

    private final HomeAggregationRepo mRepo;
    /**
     * Used only for the top adverts; everything else goes through mRepo.
     */
    private final AdRepo mAdRepo;
    private final Observable.Transformer mTransformer;

    public HomeListPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new HomeAggregationRepoImpl();
        mAdRepo = new AdRepoImpl();
    }

    /** The adverts of the school, from the server, or from the cache when the server fails. */
    public void getTopAdsNL(final ITopAdCallback callback) {
        AdParam param = new AdParam();
        // School id and role come from GlobalConstants, so they must be set before this call.
        param.setSchool_id(GlobalConstants.schoolId);
        param.setClient_role(GlobalConstants.client_role);
        // Only onSuccess is forwarded, so the callback hears nothing from this method when the
        // request fails or comes back empty.
        new TopAdUseCase(mAdRepo, param).execute(new FeedSubscriber<List<TopAdEntity>>() {
            @Override
            public void onSuccess(List<TopAdEntity> list) {
                callback.onSuccess(list);
            }
        }, mTransformer);
    }

    /** The cached list first (when there is one), then the server's. */
    public void getDatasLN(final IHomeListCallback callback) {
        // The child and class check runs once, before the cache read; the server request that
        // follows is not checked again.
        if (!canRequest(callback)) {
            return;
        }
        getDatas(FROM_LOCAL, new HomeListParam(), new IHomeListCallback() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> list) {
                // The caller can get onSuccess twice: first with the cached list, then with the
                // server's, or the server's onEmpty or onFailed.
                callback.onSuccess(list);
                getDatas(FROM_NET, new HomeListParam(), callback);
            }

            @Override
            public void onFailed(Throwable e) {
                // A cache failure is not reported; the caller only learns the server's outcome.
                getDatas(FROM_NET, new HomeListParam(), callback);
            }

            @Override
            public void onRequestFailed(int errorCode) {
                callback.onRequestFailed(errorCode);
            }

            @Override
            public void onEmpty() {
                // An empty cache falls through to the server, so the caller sees onEmpty only if
                // the server's list is empty too.
                getDatas(FROM_NET, new HomeListParam(), callback);
            }
        });
    }

    /** The cached list only. */
    public void getDatasL(IHomeListCallback callback) {
        if (canRequest(callback)) {
            getDatas(FROM_LOCAL, new HomeListParam(), callback);
        }
    }

    /** The first page from the server. */
    public void getRefreshDatas(IHomeListCallback callback) {
        if (canRequest(callback)) {
            getDatas(FROM_NET, new HomeListParam(), callback);
        }
    }

    /** The page after the item created at lastTime. */
    public void getMoreDatas(String lastTime, IHomeListCallback callback) {
        if (canRequest(callback)) {
            // lastTime is given to the request as its paging point; an empty parameter object
            // means the first page.
            getDatas(FROM_NET, new HomeListParam(lastTime), callback);
        }
    }

    /** Without a child, or with a child in no class, there is no list to ask for. */
    private boolean canRequest(IHomeListCallback callback) {
        // The no-child check comes first, so a user with neither a child nor a class gets
        // ERROR_CODE_STUDENT_ID_EMPTY.
        if (StudentDataUtils.isNotHasBaby()) {
            callback.onRequestFailed(IHomeListCallback.ERROR_CODE_STUDENT_ID_EMPTY);
            return false;
        }
        if (StudentDataUtils.isCurrentStudentNotBindToClass()) {
            callback.onRequestFailed(IHomeListCallback.ERROR_CODE_CLASS_ID_EMPTY);
            return false;
        }
        return true;
    }

    private void getDatas(int dataFrom, HomeListParam param, final IHomeListCallback callback) {
        new HomeAggregationUseCase(mRepo, param, dataFrom).execute(new FeedSubscriber<List<HomeAggregationEntity>>() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> list) {
                // Null and empty lists both become onEmpty, so callback.onSuccess only ever gets a
                // non-empty list.
                if (list == null || list.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    public void thumbups(String momentId, IOptCallback callback) {
        ThumbupsParam param = new ThumbupsParam();
        param.setMoment_id(momentId);
        new ThumbupsUseCase(mRepo, param).execute(new OptSubscriber(callback), mTransformer);
    }

    public void dontAttention(String id, String businessId, String businessType, IOptCallback callback) {
        // The three values go to the request in the order the constructor takes them.
        new AggregationDontAttentionUseCase(mRepo, new DontAttentionParam(id, businessId, businessType))
                .execute(new OptSubscriber(callback), mTransformer);
    }

    public void confirmReceipts(String momentId, String businessId, String creatorId, IOptCallback callback) {
        new NotificationConfirmUseCase(mRepo, new NotificationConfirmParam(momentId, businessId, creatorId))
                .execute(new OptSubscriber(callback), mTransformer);
    }

    /** Hands the server's answer on when it is a CommonDataResponse, else null. */
    static class OptSubscriber extends FeedSubscriber<Object> {
        /**
         * The view callback every outcome of one item action is forwarded to.
         */
        private final IOptCallback mCallback;

        OptSubscriber(IOptCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(Object response) {
            // Any answer that is not a CommonDataResponse, null included, reaches the callback as
            // null.
            mCallback.onSuccess(response instanceof CommonDataResponse ? (CommonDataResponse) response : null);
        }

        @Override
        public void onEmpty() {
            // An empty answer is treated as success, so callbacks must accept a null response.
            mCallback.onSuccess(null);
        }

        @Override
        public void onFailed(Throwable error) {
            mCallback.onFailed(error);
        }
    }
}
