/*
 * Builds the class moment feed as a list of HomeAggregationEntity, adding class-specific loading
 * on top of HomeAggregationRepoImpl. getClassroomDatasL reads the cached feed for a class id;
 * getClassroomDatasN fetches moments from HomeListApi, turns them into aggregation JSON with
 * ClassGroupAggregationJsonMapper and parses that with HomeAggregationMapper.
 * getUnSendMomentEntities reads unsent moments from CacheModelDBHelper. Each observable emits one
 * list and completes when subscribed; the cache and network variants report a missing or empty
 * result as EmptyException, and nothing here falls back from network to cache.
 */
package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.mapper.ClassGroupAggregationJsonMapper;
import com.telvavex.hbb.data.main.mapper.HomeAggregationMapper;
import com.telvavex.hbb.data.main.net.HomeListApi;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.ClassroomResponse;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 班级圈模块 Repo 的实现类
 */

public class ClassroomAggregationRepoImpl extends HomeAggregationRepoImpl implements ClassroomAggregationRepo {
    /**
     * A HomeListApi proxy held by this subclass and used for getClassroomDatas.
     */
    private HomeListApi mApi = RestAdapterBuilder.restAdapter().create(HomeListApi.class);


    @Override
    public Observable getClassroomDatasL(final ClassroomParam pagram) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    // The cached feed is looked up by the request's unique_id field.
                    List<HomeAggregationEntity> tmpEntity = AggredationDBHelper.getCacheDatasByClassId(pagram.unique_id);
                    if (tmpEntity == null || tmpEntity.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(tmpEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getClassroomDatasN(final ClassroomParam pagram) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                // Built outside the try, so an exception from convertEntityToMap is not routed
                // through ErrorParse.
                Map params = DataConvertorUtils.convertEntityToMap(pagram, true);
                try {
                    // get
                    Call<ClassroomResponse> response = mApi.getClassroomDatas(params);
                    final ClassroomResponse classroomResponse = OkHttpUtils.execute(response);
                    List<ClassGroupEntity> tmpEntity = classroomResponse.getMoments();
                    // A null and an empty moments list both end as EmptyException before any
                    // mapping happens.
                    if (tmpEntity == null || tmpEntity.size() <= 0) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // parse
                    boolean needCache = TextUtils.isEmpty(pagram.getMin_pos());
                    // needCache, set just above, is true only when min_pos is null or empty, so a
                    // request carrying a min_pos value asks the mapper not to cache. The moments
                    // are turned into one JSON string because HomeAggregationMapper takes its
                    // input as JSON.
                    String jsonString = new ClassGroupAggregationJsonMapper().getAggregationJsonByClassGroup(tmpEntity);
                    // A null JSON string from the first mapper is treated as having no data.
                    if (jsonString == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // mapper
                    HomeAggregationMapper mapper = new HomeAggregationMapper(jsonString, needCache);
                    List<HomeAggregationEntity> homeAggregationEntities = mapper.mapper();
                    // An empty mapped list is also EmptyException, so this method never emits an
                    // empty list.
                    if (homeAggregationEntities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(homeAggregationEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Failures from the request or either mapper go to ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getUnSendMomentEntities(final String unique_id) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    // The list is emitted as returned, even if empty, and failures go straight to
                    // onError without ErrorParse.
                    subscriber.onNext(CacheModelDBHelper.getClassGroupUnSendMomentEntities(unique_id));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
