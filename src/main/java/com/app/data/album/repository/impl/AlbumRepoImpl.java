/*
 * Turns the two album endpoints into Rx observables that send their request when subscribed. Each
 * response passes the same checks. A return code of "0" with a non-empty data list gives one
 * onNext, then onCompleted. A null or empty list gives EmptyException. Any other code gives an
 * exception carrying the server's message, and a thrown exception goes to onError. The album list
 * is flattened into its pictures, and the photo list is regrouped into one entry per calendar day.
 */
package com.app.data.album.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.KLog;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.album.AlbumApi;
import com.app.data.album.repository.AlbumRepo;
import com.app.data.album.requestentity.AlbumPhotosListParam;
import com.app.data.album.responseentity.AlbumEntity;
import com.app.data.album.responseentity.AlbumPhotosEntity;
import com.app.data.album.responseentity.AlbumPhotosPicEntity;
import com.app.data.album.responseentity.AlbumPhotosResponse;
import com.app.data.album.responseentity.AlbumPicEntity;
import com.app.data.album.responseentity.AlbumResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AlbumRepoImpl implements AlbumRepo {

    /**
     * Built once per repository instance from the shared Retrofit adapter.
     */
    private AlbumApi mApi = RestAdapterBuilder.restAdapter().create(AlbumApi.class);

    @Override
    public Observable getAlbumList() {
        return Observable.create(new Observable.OnSubscribe<List<AlbumPicEntity>>() {
            @Override
            public void call(Subscriber<? super List<AlbumPicEntity>> subscriber) {
                try {
                    // The call runs inside the subscribe callback, so the request is sent again
                    // for every subscription, on whatever thread that subscription runs.
                    AlbumResponse res = OkHttpUtils.execute(mApi.getAlbumList());

                    // Putting the literal first means a null return code goes to the error branch
                    // instead of throwing.
                    if ("0".equals(res.getReturn_code())) {
                        if (res.getData() != null && res.getData().size() != 0) {
                           List<AlbumEntity> datas = res.getData();
                            List<AlbumPicEntity> picEntities = new ArrayList<>();
                            // Flattens each album's picture list into one list, album by album,
                            // keeping each album's order. An album whose inner list is null throws
                            // here, and the catch below turns that into onError.
                            for(int i =0;i<datas.size();i++){
                                for(int j=0;j<datas.get(i).getData().size();j++){
                                    picEntities.add(datas.get(i).getData().get(j));
                                }
                            }
                            subscriber.onNext(picEntities);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getAlbumPhotosList(final AlbumPhotosListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<AlbumPhotosEntity>>() {
            @Override
            public void call(Subscriber<? super List<AlbumPhotosEntity>> subscriber) {
                try {
                    AlbumPhotosResponse res = OkHttpUtils.execute(mApi.getAlbumPhotosList(param));

                    if ("0".equals(res.getReturn_code())) {
                        if (res.getData() != null && res.getData().size() != 0) {
                            List<AlbumPhotosPicEntity> remoteList = res.getData();
                            List<AlbumPhotosEntity> resultDatas = new ArrayList<AlbumPhotosEntity>();
                            // Groups photos by their formatted day, in the order each day first
                            // appears. For example, photos on day A, day B, then day A give two
                            // groups: A with two photos and B with one. Each lookup scans the
                            // groups built so far.
                            for (AlbumPhotosPicEntity pPicEntity: remoteList) {
                                String date = transferLongToDate(pPicEntity.getDatetime());
                                // A new group is added only after the inner loop ends, because
                                // adding to resultDatas while iterating over it would throw
                                // ConcurrentModificationException.
                                boolean isUnInsert = true;//标记解决 数组在循环中添加值会引起异常的问题
                                for (AlbumPhotosEntity datasss: resultDatas) {
                                    if (datasss.getDate().equals(date)) {
                                        datasss.getData().add(pPicEntity);
                                        isUnInsert = false;
                                        break;
                                    }
                                }
                                if (isUnInsert) {// 列表里面没有之前的时间段
                                    AlbumPhotosEntity photosEntity = new AlbumPhotosEntity();
                                    photosEntity.setDate(date);
                                    List<AlbumPhotosPicEntity> data11 = new ArrayList<AlbumPhotosPicEntity>();
                                    data11.add(pPicEntity);
                                    photosEntity.setData(data11);
                                    resultDatas.add(photosEntity);
                                }
                            }
                            KLog.d("resultDatas ", "resultDatas:" + resultDatas.size());
                            // resultDatas holds at least one group here, since the data list was
                            // checked as non-empty.
                            KLog.d("resultDatas ", "tiem:" + resultDatas.get(0).toString());
                            subscriber.onNext(resultDatas);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A new SimpleDateFormat on each call avoids sharing one formatter across threads. The default
     * time zone decides which day a photo falls on, and a null millSec throws while unboxing.
     */
    private String transferLongToDate(Long millSec){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日");
        Date date= new Date(millSec);
        return sdf.format(date);
    }
}
