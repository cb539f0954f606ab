/*
 * Runs the card use cases (listing, binding, reporting loss and unbinding) against one repository
 * and passes each outcome to a view callback. A new use case is built for each call with the
 * shared repository and executed with the transformer given at construction. Listing takes a flag
 * that picks the local source (1) or the network source (2). getDatasLN chains the two, so a
 * callback can get local data first and then the network result. The operation calls drop the
 * response and report a bare success or pass the error on.
 */
package com.cmcc.hbb.android.phone.parents.timecard.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.IBindTimecardCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardListCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.interactors.BindTimecardUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardListUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardReportLossUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardUnbindUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.repository.TimecardRepoImpl;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import java.util.List;

import rx.Observable;

/**
 * 泰麦卡presenter
 */
public class TimecardPresenter {

    /**
     * Passed unchanged to every execute call, so all requests from this presenter share the one
     * transformation the caller chose.
     */
    private Observable.Transformer mTransformer;
    private TimecardRepo mRepo;

    public TimecardPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        // A single repository instance serves every use case this presenter creates.
        this.mRepo = new TimecardRepoImpl();
    }

    /**
     * 先从本地加载数据, 再从网络加载数据
     */
    public void getDatasLN(final ITimecardListCallback callback) {
        // The same param object is used for both the local request and the network request.
        final TimecardListParam param = new TimecardListParam();
        // Reads the active student's user id at call time, so ParentConstant.currentActiveStudent
        // must already be set.
        param.setUser_id(ParentConstant.currentActiveStudent.getUser_id());

        getDatas(1, param, new ITimecardListCallback() {
            @Override
            public void onSuccess(List<TimecardModel> models) {
                // On local success the callback gets onSuccess with the local models first. The
                // network request then runs, so the callback may later get onSuccess again, or
                // onFailed, or onEmpty.
                callback.onSuccess(models);
                getDatasN(param, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A local failure or an empty local result is never passed on, so only the network
                // outcome reaches the callback.
                getDatasN(param, callback);
            }

            @Override
            public void onEmpty() {
                getDatasN(param, callback);
            }
        });
    }

    /**
     * 从本地加载数据
     */
    public void getDatasL(TimecardListParam param, final ITimecardListCallback callback) {
        getDatas(1, param, callback);
    }

    /**
     * 从网络加载数据
     */
    public void getDatasN(TimecardListParam param, final ITimecardListCallback callback) {
        getDatas(2, param, callback);
    }

    /**
     * @param flag 1 本地, 2 网络
     */
    public void getDatas(int flag, TimecardListParam param, final ITimecardListCallback callback) {
        // The flag goes straight to the use case, which picks the source; this method does not
        // check the value.
        TimecardListUseCase useCase = new TimecardListUseCase(mRepo, flag, param);
        useCase.execute(new FeedSubscriber<List<TimecardModel>>() {
            @Override
            public void onFailed(Throwable e) {
                // In each of these overrides the base FeedSubscriber handling runs first and the
                // view callback runs after it.
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<TimecardModel> timecardModels) {
                super.onSuccess(timecardModels);
                callback.onSuccess(timecardModels);
            }
        }, mTransformer);
    }

    /**
     * 绑定泰麦卡
     */
    public void bindTimecard(BindTimecardParam param, final IBindTimecardCallback callback) {
        // The response body is dropped and the callback only learns that the call succeeded.
        // Unlike getDatas, these overrides do not call the base handlers and do not override
        // onEmpty.
        new BindTimecardUseCase(mRepo, param).execute(new FeedSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }

    /**
     * 挂失泰麦卡
     */
    public void reportLoss(TimecardOptParam param, final ITimecardOptCallback callback) {
        // Same pattern as binding: the BaseResponse is dropped and only success or the error
        // reaches the callback.
        new TimecardReportLossUseCase(mRepo, param).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }

    /**
     * 解除绑定泰麦卡
     */
    public void unBind(TimecardOptParam param, final ITimecardOptCallback callback) {
        // Unbinding maps its result exactly as reportLoss does, with only the use case being
        // different.
        new TimecardUnbindUseCase(mRepo, param).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }


}
