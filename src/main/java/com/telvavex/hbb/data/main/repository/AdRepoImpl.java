/*
 * Loads the top banner ads for a school. getTopAdsNL queries AdApi, checks the return code,
 * replaces the school's cached ads through TopAdDBHelper and emits the list; any error in that
 * chain switches to getTopAdsL, which reads the same school's cache. Both emit one
 * List<TopAdEntity> and complete, or signal EmptyException when no ads are found. The work runs
 * synchronously inside each OnSubscribe.call, on whatever thread subscribes.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.main.db.TopAdDBHelper;
import com.telvavex.hbb.data.main.net.AdApi;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * AdRepo 的实现类
 */

public class AdRepoImpl implements AdRepo {
    /**
     * One Retrofit proxy per repository instance, built when the object is constructed.
     */
    private AdApi mApi = RestAdapterBuilder.restAdapter().create(AdApi.class);

    /**
     * 网络获取，失败后获取本地缓存
     */
    @Override
    public Observable getTopAdsNL(final AdParam param) {
        return Observable.create(new Observable.OnSubscribe<List<TopAdEntity>>() {
            @Override
            public void call(Subscriber<? super List<TopAdEntity>> subscriber) {
                try {
                    // get
                    Map params = DataConvertorUtils.convertEntityToMap(param, true);
                    // The AdParam fields are flattened into the query map just above;
                    // OkHttpUtils.execute runs the call and its result is cast to TopAdResponse.
                    Call<TopAdResponse> response = mApi.getTopAds(params);
                    final Object cacheResponse = OkHttpUtils.execute(response);
                    // parse
                    TopAdResponse response1 = (TopAdResponse) cacheResponse;
                    // Any return_code other than the string "0", including null, is an error,
                    // which the onErrorResumeNext below turns into a cache read.
                    if (!"0".equals(response1.getReturn_code())) {
                        subscriber.onError(new Exception(response1.getError_msg()));
                        return;
                    }
                    // save
                    TopAdDBHelper.deleteAdData(param.getSchool_id());
                    // The school's cached ads were already deleted just above, so an empty server
                    // list leaves the cache empty and the cache fallback then also ends with
                    // EmptyException.
                    List<TopAdEntity> bannerDatas = response1.getData();
                    if (bannerDatas == null || bannerDatas.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // Saved before emitting, so a later getTopAdsL call for this school_id reads
                    // this same list.
                    TopAdDBHelper.saveAdData(param.getSchool_id(), bannerDatas);
                    subscriber.onNext(bannerDatas);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Exceptions from the request, the cast or the database go to ErrorParse
                    // together with this subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TopAdEntity>>>() {
            // Every error from the network observable, whatever its type, resumes with getTopAdsL
            // for the same param; the cast is unchecked because getTopAdsL returns a raw
            // Observable.
            @Override
            public Observable<? extends List<TopAdEntity>> call(Throwable throwable) {
                //请求失败时获取缓存
                return (Observable<? extends List<TopAdEntity>>) getTopAdsL(param);
            }
        });
    }

    /**
     * 本地缓存数据获取
     */
    @Override
    public Observable getTopAdsL(final AdParam param) {

        return Observable.create(new Observable.OnSubscribe<List<TopAdEntity>>() {
            @Override
            public void call(Subscriber<? super List<TopAdEntity>> subscriber) {
                try {
                    List<TopAdEntity> bannerDatas = TopAdDBHelper.getAdDatas(param.getSchool_id());
                    // A null list from getAdDatas would throw here and reach the catch; an empty
                    // one is reported as EmptyException.
                    if (bannerDatas.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(bannerDatas);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
