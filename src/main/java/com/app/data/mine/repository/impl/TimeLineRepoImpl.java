/*
 * Implements the timeline repository over TimeLineApi with Observables that run one request on
 * subscription and emit one result. Listing checks return_code and then checks for empty data. It
 * then splits each moment's image list so that both the raw paths and the domain-qualified URLs
 * are kept. Deleting a moment also removes it from the local store through MomentDbHelper once the
 * server confirms. Thrown exceptions go to ErrorParse.parse rather than straight to onError.
 */
package com.app.data.mine.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.classmoment.db.MomentDbHelper;
import com.app.data.mine.net.TimeLineApi;
import com.app.data.mine.repository.TimeLineRepo;
import com.app.data.mine.responseentity.TimeLineEntity;
import com.app.data.mine.responseentity.TimeLineResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class TimeLineRepoImpl implements TimeLineRepo {

    private TimeLineApi mApi;

    public TimeLineRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(TimeLineApi.class);
    }

    /**
     * 获取个人的朋友圈数据
     */
    @Override
    public Observable getTimeLineList(final String minPos) {
        return Observable.create(new Observable.OnSubscribe<List<TimeLineEntity>>() {
            @Override
            public void call(Subscriber<? super List<TimeLineEntity>> subscriber) {
                try {
                    TimeLineResponse response = OkHttpUtils.execute(mApi.getTimeLineList(minPos));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // Null or empty data becomes EmptyException, so an empty page never reaches
                    // onNext.
                    if (response.getData() == null || response.getData().size() == 0) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    List<TimeLineEntity> datas = saveImageData(response.getData());
                    subscriber.onNext(datas);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is handed to ErrorParse.parse together with the subscriber
                    // instead of being passed to onError directly.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 删除班级圈
     */
    @Override
    public Observable detTimeLine(final String moment_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteTimeLine(moment_id));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // The local copy is deleted only after a return_code of "0", so a failed
                    // server delete leaves it in place. A database exception here is caught below,
                    // and the response is then never emitted.
                    MomentDbHelper.deleteMomentData(moment_id);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 保存图片数据
     */
    private List<TimeLineEntity> saveImageData(List<TimeLineEntity> entityList) {
        // Builds a new outer list but reuses and mutates the same entity objects that came in the
        // response.
        List<TimeLineEntity> newEntityList = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            TimeLineEntity momentEntity = entityList.get(i);
            List<String> nativeImages = new ArrayList<>();
            List<String> images = new ArrayList<>();
            // For each image, the original path goes to nativeImages and the domain-qualified URL
            // goes to images. For example, two paths yield two raw entries and two rewritten ones,
            // in matching order.
            for (int j = 0; j < momentEntity.getImages().size(); j++) {
                nativeImages.add(momentEntity.getImages().get(j));
                images.add(FileUrlUtils.getImageUrlWithDomain(momentEntity.getImages().get(j)));
            }
            // images is replaced here, so afterwards getImages returns URLs and getNativeImages
            // returns the paths as received.
            momentEntity.setNativeImages(nativeImages);
            momentEntity.setImages(images);
            newEntityList.add(momentEntity);
        }
        return newEntityList;
    }
}
