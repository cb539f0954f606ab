/*
 * Connects the smart-lab screens to their use cases. Each public method builds a use case, usually
 * backed by a new SmartlabRepoImpl, and runs it with a FeedSubscriber. The subscriber forwards the
 * outcome to a view callback. The transformer given to the constructor is passed to every run
 * except getIsVideoOpen. getDeviceList reports to the list view stored by the two-argument
 * constructor, while the other methods take their callback as an argument on each call.
 */
package com.app.android.parents.smartlab.presenter;

import com.app.android.parents.smartlab.view.IBindView;
import com.app.android.parents.smartlab.view.IGetVideoIfOpenView;
import com.app.android.parents.smartlab.view.IGetVideoListView;
import com.app.android.parents.smartlab.view.ISmartLabListView;
import com.app.android.parents.smartlab.view.IUnbindView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.smartlab.interactors.GetIsVideoOpenUseCase;
import com.app.data.smartlab.repository.impl.SmartlabRepoImpl;
import com.app.data.smartlab.responseentity.VideoListEntity;
import com.app.data.smartlab.responseentity.VideoOpenEntity;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.smartlab.SmartlabRepo;
import com.app.domain.smartlab.interactors.BindDeviceUseCase;
import com.app.domain.smartlab.interactors.GetDeviceListUseCase;
import com.app.domain.smartlab.interactors.GetVideoListUseCase;
import com.app.domain.smartlab.interactors.UnbindDeviceUseCase;
import com.app.domain.smartlab.reponseentity.BindDeviceEntity;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import rx.Observable;

public class SmartLabPresenter {

    /**
     * Only getDeviceList reports here, and only the two-argument constructor sets it.
     */
    private ISmartLabListView iView;  //device列表的view
    /**
     * Handed to execute on each run; the activity supplies one bound to its DESTROY event.
     */
    private rx.Observable.Transformer mTransformer;

    /**
     * For callers that never request the device list and only pass per-call callbacks.
     */
    public SmartLabPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    public SmartLabPresenter(ISmartLabListView view,Observable.Transformer mTransformer) {
        this.iView = view;
        this.mTransformer = mTransformer;
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        // A fresh repository per call, so requests share no state.
        GetDeviceListUseCase useCase = new GetDeviceListUseCase(new SmartlabRepoImpl());
        // Failure, empty and success are each forwarded unchanged to the matching list-view
        // callback.
        useCase.execute(new FeedSubscriber<List<DeviceWrapper>>() {

            @Override
            public void onFailed(Throwable e) {
                iView.onFail();
            }

            @Override
            public void onEmpty() {
                iView.onEmpty();
            }

            @Override
            public void onSuccess(List<DeviceWrapper> deviceWrappers) {

                iView.onSuccess(deviceWrappers);
            }
        },mTransformer);
    }

    /**
     * 连接设备
     */
    public void bindDevice(String type, String device_id, final IBindView iBindView) {
        SmartlabRepo repo = new SmartlabRepoImpl();
        BindDeviceUseCase useCase = new BindDeviceUseCase(repo, type, device_id);
        useCase.execute(new FeedSubscriber<BindDeviceEntity>() {
            // An empty result is dropped here, so the bind view then receives neither onSuccess
            // nor onFail.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BindDeviceEntity bindDeviceEntity) {
               iBindView.onSuccess(bindDeviceEntity);
            }

            @Override
            public void onFailed(Throwable e) {

                iBindView.onFail(e);
            }

        },mTransformer);
    }

    /**
     * 取消绑定设备
     */
    public void unbind(final IUnbindView iUnbindView, String device_id, String type) {
        SmartlabRepo repo = new SmartlabRepoImpl();
        // Arguments go in as device_id then type, the reverse of the order the method receives
        // them.
        UnbindDeviceUseCase useCase = new UnbindDeviceUseCase(repo,device_id,type);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {

            @Override
            public void onEmpty() {
                iUnbindView.onEmpty();
            }

            @Override
            public void onSuccess(ResponseEntity baseResponse) {
                // Only return code 0 counts as success; any other code, for example 3, reaches
                // onFail as the string "3".
                if (baseResponse.getReturn_code() == 0) {
                    iUnbindView.onSuccess();
                } else {
                    iUnbindView.onFail("" + baseResponse.getReturn_code());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of null.
                iUnbindView.onFail(""+e.getMessage());
            }
        },mTransformer);
    }

    /**
     * 查询视频列表
     */
    public void getVideoList(final IGetVideoListView view){
        SmartlabRepo repo = new SmartlabRepoImpl();
        GetVideoListUseCase useCase = new GetVideoListUseCase(repo);
        // Each outcome is forwarded to the matching method of the view passed to this call.
        useCase.execute(new FeedSubscriber<List<VideoListEntity>>() {
            @Override
            public void onEmpty() {
               view.onEmpty();
            }

            @Override
            public void onSuccess(List<VideoListEntity> entity) {
                view.onSuccess(entity);
            }

            @Override
            public void onFailed(Throwable e) {
               view.onFailed(e);
            }
        },mTransformer);
    }

    /**
     * 查询视频是否开放
     */
    public void getIsVideoOpen(String phoneNum, final IGetVideoIfOpenView view){
        // Built from the phone number alone, with no repository argument.
        GetIsVideoOpenUseCase useCase = new GetIsVideoOpenUseCase(phoneNum);
        // Runs without mTransformer, unlike the other requests, and defines no onEmpty handler for
        // the view.
        useCase.execute(new FeedSubscriber<VideoOpenEntity>() {
            @Override
            public void onSuccess(VideoOpenEntity entity) {
                view.onSuccess(entity);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onFailed(e);
            }
        });
    }
}
