/*
 * Fetches album data through the Retrofit API and wraps each request in an Observable that does
 * the network work synchronously when subscribed. Both streams reject a response whose return code
 * is not "0" with an Exception carrying the server message, and a null or empty data list with
 * EmptyException. Otherwise each stream emits one list and completes. The album stream flattens
 * every album's pictures into one list; the photo stream groups photos into day buckets keyed by a
 * formatted date string. Any exception thrown along the way is printed and passed to onError.
 */
package com.telvavex.hbb.data.album.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.album.AlbumApi;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.album.responseentity.AlbumEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosPicEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosResponse;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AlbumRepoImpl implements AlbumRepo {
    private AlbumApi mApi;

    public AlbumRepoImpl() {
        // The Retrofit proxy is created once per repository instance and shared by both streams.
        mApi = RestAdapterBuilder.restAdapter().create(AlbumApi.class);
    }

    @Override
    public Observable getAlbumList() {
        // Observable.create runs this body on each subscription, so every subscriber triggers a
        // fresh request and nothing is cached.
        return Observable.create(new Observable.OnSubscribe<List<AlbumPicEntity>>() {
            @Override
            public void call(Subscriber<? super List<AlbumPicEntity>> subscriber) {
                try {
                    AlbumResponse response = OkHttpUtils.execute(mApi.getAlbumList());

                    // The literal comes first, so a missing return code also counts as a failure
                    // instead of throwing NullPointerException.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    if ((response.getData() == null) || (response.getData().size() == 0)) {
                        subscriber.onError(new EmptyException());
                        return;
                    }


                    List<AlbumEntity> albumdatas = response.getData();
                    List<AlbumPicEntity> resultdatas = new ArrayList<>();
                    // Pictures keep server order: all of the first album's, then the second's, and
                    // so on. An album with a null inner list makes size() throw, and the catch
                    // below reports it through onError.
                    for (int i = 0; i < albumdatas.size(); i++){
                        for (int j = 0; j < (albumdatas.get(i).getData().size()); j++){
                            AlbumPicEntity data = albumdatas.get(i).getData().get(j);
                            resultdatas.add(data);
                        }
                    }

                    // Exactly one onNext then onCompleted; the error branches return early, so
                    // neither is sent after onError.
                    subscriber.onNext(resultdatas);
                    subscriber.onCompleted();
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
                    // param is final so the anonymous OnSubscribe can capture it; it is sent
                    // unchanged as the POST body.
                    AlbumPhotosResponse response = OkHttpUtils.execute(mApi.getAlbumPhotosList(
                            param
                    ));

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    if ((response.getData() == null) || (response.getData().size() == 0)) {
                        subscriber.onError(new EmptyException());
                        return;
                    }


                    List<AlbumPhotosPicEntity> datas = response.getData();
                    List<AlbumPhotosEntity> resultDatas = new ArrayList<>();
                    String tiem;
                    // Groups photos by day with a linear search over the buckets built so far. For
                    // days A, A, B this gives two buckets, the first holding two photos. Days
                    // match by string equality on the formatted text, so two times share a bucket
                    // only if they format to the same year, month and day.
                    for (AlbumPhotosPicEntity data : datas) {
                        tiem = transferLongToDate(data.getDatetime());

                        boolean hasAddSuccess = false;
                        for (AlbumPhotosEntity resultData : resultDatas) {
                            if (resultData.getDate().equals(tiem)) {
                                resultData.getData().add(data);
                                hasAddSuccess = true;
                                break;
                            }
                        }
                        // No bucket matched, so a new one is appended; bucket order follows the
                        // first photo seen for each day.
                        if(!hasAddSuccess){
                            AlbumPhotosEntity newOne = new AlbumPhotosEntity();
                            newOne.setDate(tiem);
                            List<AlbumPhotosPicEntity> photosData = new ArrayList<>();
                            photosData.add(data);
                            newOne.setData(photosData);
                            resultDatas.add(newOne);
                        }
                    }

                    KLog.d("resultDatas ","resultDatas:" + resultDatas.size());
                    // The earlier empty check ensures at least one photo and so at least one
                    // bucket, so get(0) does not fail here.
                    KLog.d("resultDatas ","tiem:" + resultDatas.get(0).toString());

                    subscriber.onNext(resultDatas);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Formats epoch milliseconds as year, month and day with Chinese unit characters, in the
     * default time zone. A fresh SimpleDateFormat per call avoids sharing that non-thread-safe
     * class. A null value fails on unboxing and ends in onError.
     */
    private String transferLongToDate(Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日");
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
