/*
 * Connects the smart-lab screens to their use cases: each public method builds a use case, runs it
 * with a FeedSubscriber and forwards the failed, empty or success result to a view callback.
 * Device-list results go to the view held from construction, while bind, unbind, video-list and
 * video-open results go to a view passed in with each call. Every method except getIsVideoOpen
 * creates a new SmartlabRepoImpl per call, so the only state shared between calls is the list view
 * and the transformer.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IBindView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoIfOpenView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IUnbindView;
import com.telvavex.hbb.data.smartlab.interactors.GetIsVideoOpenUseCase;
import com.telvavex.hbb.data.smartlab.repository.impl.SmartlabRepoImpl;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.interactors.BindDeviceUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.GetDeviceListUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.GetVideoListUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.UnbindDeviceUseCase;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import rx.Observable;

public class SmartLabPresenter {
    /**
     * Receives device-list results; it stays null when the one-argument constructor is used, so
     * getDeviceList needs the two-argument constructor.
     */
    private ISmartLabListView iView;
    /**
     * Passed to every execute call except the video-open one; what it applies to the stream is
     * decided by whoever constructs the presenter.
     */
    private Observable.Transformer mTransformer;

    public SmartLabPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public SmartLabPresenter(ISmartLabListView iView, Observable.Transformer transformer) {
        this.iView = iView;
        mTransformer = transformer;
    }

    /**
     * Fetches the bound devices and sends each outcome to the matching ISmartLabListView method;
     * failure details are dropped because onFail takes no argument.
     */
    public void getDeviceList() {
        final GetDeviceListUseCase getDeviceList = new GetDeviceListUseCase(new SmartlabRepoImpl());
        getDeviceList.execute(new FeedSubscriber<List<DeviceWrapper>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iView.onFail();
            }

            @Override
            public void onEmpty() {
                iView.onEmpty();
            }

            @Override
            public void onSuccess(List<DeviceWrapper> deviceList) {
                iView.onSuccess(deviceList);
            }
        }, mTransformer);
    }

    //绑定设备
    public void bindDevice(String child_id, String sn_code, final IBindView iBindView) {
        SmartlabRepoImpl smartlabRepo = new SmartlabRepoImpl();
        BindDeviceUseCase bindDeviceUseCase = new BindDeviceUseCase(smartlabRepo, child_id, sn_code);
        // An empty result reaches neither IBindView method, since onEmpty here has no body.
        bindDeviceUseCase.execute(new FeedSubscriber<BindDeviceEntity>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                iBindView.onFail(throwable);
            }

            @Override
            public void onSuccess(BindDeviceEntity bindDeviceEntity) {
                iBindView.onSuccess(bindDeviceEntity);
            }
        },mTransformer);
    }


    //解绑设备
    public void unbind(final IUnbindView iView,String deviceCode, String cameraId) {
        SmartlabRepoImpl smartlabRepo = new SmartlabRepoImpl();
        UnbindDeviceUseCase unbindDeviceUseCase = new UnbindDeviceUseCase(smartlabRepo, deviceCode, cameraId);
        unbindDeviceUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Concatenation turns a null message into the text "null" instead of throwing.
                iView.onFail("" + throwable.getMessage());
            }

            @Override
            public void onEmpty() {
                iView.onEmpty();
            }


            @Override
            public void onSuccess(ResponseEntity promptResult) {
                // Only a return code of 0 counts as success; any other code is reported to the
                // view through onFail with that code.
                int return_code = promptResult.getReturn_code();
                if (return_code == 0) {
                    iView.onSuccess();
                } else {
                    // The code becomes the error text, so a return code of 3 reaches the view as
                    // "3".
                    iView.onFail("" + return_code);
                }
            }
        }, mTransformer);
    }


    //视频列表
    public void getVideoList(final IGetVideoListView view) {
        SmartlabRepoImpl repo = new SmartlabRepoImpl();
        GetVideoListUseCase useCase = new GetVideoListUseCase(repo);
        useCase.execute(new FeedSubscriber<List<VideoListEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onSuccess(List<VideoListEntity> videoListEntities) {
                view.onSuccess(videoListEntities);
            }
        }, mTransformer);

    }


    //视频开关
    public void getIsVideoOpen(String id, final IGetVideoIfOpenView view) {
        GetIsVideoOpenUseCase useCase = new GetIsVideoOpenUseCase(id);
        // IGetVideoIfOpenView has no empty callback, so only success and failure are forwarded.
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
