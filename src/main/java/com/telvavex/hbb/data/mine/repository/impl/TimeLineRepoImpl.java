/*
 * Loads and deletes timeline moments through TimeLineApi, and wraps each request in a deferred
 * Observable that runs when subscribed. Success needs return_code "0"; any other code emits an
 * Exception with the server's error_msg. A loaded page must be non-empty and goes through
 * saveImageData, which keeps the raw image paths and puts domain-qualified URLs in the display
 * list. A successful delete also removes the moment from the local MomentDbHelper store. Thrown
 * exceptions are handed to ErrorParse.parse instead of going straight to onError.
 */
package com.telvavex.hbb.data.mine.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.db.MomentDbHelper;
import com.telvavex.hbb.data.mine.net.TimeLineApi;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;
import com.telvavex.hbb.data.mine.responseentity.TimeLineResponse;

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
     * minPos is passed to the API as given, null included; the page is emitted once and then
     * completed.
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
                    } else {
                        // Missing or empty data becomes EmptyException, and the return skips
                        // onCompleted.
                        if (response.getData() == null || response.getData().size() == 0) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        // Images are rewritten before emission, so subscribers only ever see
                        // processed entities.
                        subscriber.onNext(saveImageData(response.getData()));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception and the subscriber go to ErrorParse.parse rather than to
                    // onError here.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Deletes one moment by id, first on the server and then locally.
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
                    } else {
                        // The local removal runs only after the server reports success and before
                        // onNext, so a subscriber that reacts to the result finds the local copy
                        // already gone.
                        MomentDbHelper.deleteMomentData(moment_id);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Splits each entity's images into two lists, index for index. nativeImages keeps the paths as
     * received, and images is replaced by the FileUrlUtils URLs. For images ["a", "b"] the result
     * is nativeImages ["a", "b"] and images [url(a), url(b)]. The entities are changed in place,
     * and the returned list is new but holds the same objects in the same order. Because
     * nativeImages is copied from images, running this twice on one entity would store converted
     * URLs as the native ones.
     */
    private List<TimeLineEntity> saveImageData(List<TimeLineEntity> list) {
        List<TimeLineEntity> returnList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TimeLineEntity entity = list.get(i);
            List<String> nativeImageUrl = new ArrayList<String>();//保存原生图片
            List<String> images = new ArrayList<String>();//用于显示，带域名的图片地址
            // Each entity needs a non-null images list at this point.
            for (int j = 0; j < entity.getImages().size(); j++) {
                nativeImageUrl.add(entity.getImages().get(j));
                String url = FileUrlUtils.getImageUrlWithDomain(entity.getImages().get(j));
                images.add(url);
            }
            entity.setNativeImages(nativeImageUrl);
            entity.setImages(images);
            returnList.add(entity);
        }
        return returnList;
    }

}
