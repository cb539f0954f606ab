/*
 * Implements IntegralRepo by wrapping each request in Observable.create, so nothing runs until
 * subscription and every subscription repeats the work. Each network method gets its response
 * straight from OkHttpUtils.execute and treats a return_code of "0" as success. It then either
 * emits one value followed by onCompleted or ends with a single onError. Missing or empty data
 * becomes EmptyException, server failures become an Exception or TipException carrying error_msg,
 * and anything thrown is handed to ErrorParse.parse. Task data fetched from the network is saved
 * through IntegralDBHelper, and getIntegralTasksL reads it back from there.
 */
package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBHelper;
import com.cmcc.hbb.android.phone.data.integral.common.net.IntegralApi;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.ClassTeacherListResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskResponse;
import com.cmcc.hbb.android.phone.data.integral.common.util.TeacherHelper;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class IntegralRepoimpl implements IntegralRepo {

    /**
     * Compared as SUCCESS.equals(code), so a null return_code counts as failure instead of
     * throwing.
     */
    private static final String SUCCESS = "0";

    private IntegralApi mApi;
    /**
     * Only getClassTeachers goes through this second instance, and every other request uses mApi.
     */
    private IntegralApi mEncryptApi;

    public IntegralRepoimpl() {
        mApi = RestAdapterBuilder.restAdapter().create(IntegralApi.class);
        // Built against EnvUrlConstants.API_ENDPOINT with its own adapter flags, unlike mApi,
        // which takes the default adapter from restAdapter().
        mEncryptApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, false, true).create(IntegralApi.class);
    }

    //获取积分任务从本地
    @Override
    public Observable getIntegralTasksL() {
        // The emitted item is an IntegralTaskDataEntity, but the raw Observable return type hides
        // this, so callers must cast to that type.
        return Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {
                try {
                    IntegralTaskDataEntity data = IntegralDBHelper.getIntegralTasks();
                    // An empty cache, or a cached entity whose item list is null, ends in
                    // EmptyException instead of an emission. An empty but non-null list is still
                    // emitted.
                    if (data == null || data.getItems() == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(data);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    // Exceptions from the database read are turned into subscriber errors by
                    // ErrorParse instead of escaping from call().
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    //获取积分任务从网络
    @Override
    public Observable getIntegralTasksN() {
        return Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {
                try {
                    // The response is returned directly, so the subscribing thread waits here
                    // until the request finishes.
                    IntegralTaskResponse response = OkHttpUtils.execute(mApi.getIntegralTasks());
                    if (SUCCESS.equals(response.getReturn_code())) {
                        IntegralTaskDataEntity data = response.getData();
                        if (data == null || data.getItems() == null) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        // Saving happens before onNext, so the cache already holds this data when
                        // the subscriber receives it. If saving throws, the catch reports the
                        // error and nothing is emitted.
                        IntegralDBHelper.saveIntegralTasks(data);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        // A non-success reply ends with a plain Exception holding error_msg,
                        // whereas the ranking methods build a TipException with the numeric
                        // error_code.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    //获取积分详情
    @Override
    public Observable getIntegralDetailsN(Map<String, String> params) {
        // Emits the whole IntegralDetailDataEntity wrapper rather than only its item list.
        return Observable.create(new Observable.OnSubscribe<IntegralDetailDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralDetailDataEntity> subscriber) {
                try {
                    // params is captured by the anonymous class and reused unchanged on every
                    // subscription.
                    IntegralDetailResponse response = OkHttpUtils.execute(mApi.getIntegralDetails(params));
                    if (SUCCESS.equals(response.getReturn_code())) {
                        IntegralDetailDataEntity data = response.getData();
                        if (data == null || data.getItems() == null) {
                            // A null data object or a null item list fails the same way as an
                            // empty list below.
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        List<IntegralDetailEntity> entitys = data.getItems();
                        // Unlike the task fetch, an empty item list is also rejected with
                        // EmptyException, so a subscriber only receives details with at least one
                        // item.
                        if (entitys != null && entitys.size() > 0) {
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getIntegralTeacherTop() {
        // Emits the ranking list itself, because IntegralRankResponse.getData() already returns
        // the list.
        return Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {
                try {
                    IntegralRankResponse response = OkHttpUtils.execute(mApi.getIntegralTeacherTop());
                    if (SUCCESS.equals(response.getReturn_code())) {
                        List<IntegralRankEntity> teacherTops = response.getData();
                        // Example: a reply with return_code "0" and data [] takes the else branch
                        // and ends in EmptyException rather than an empty emission.
                        if (teacherTops != null && teacherTops.size() > 0) {
                            subscriber.onNext(teacherTops);
                            subscriber.onCompleted();
                            return;
                        } else {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                    } else {
                        // error_code must parse as an int. A null or non-numeric code throws
                        // NumberFormatException, which the catch below passes to ErrorParse
                        // instead of raising a TipException.
                        int code = Integer.parseInt(response.getError_code());
                        subscriber.onError(new TipException(code, response.getError_msg()));
                        return;
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getIntegralParentTop() {
        return Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {
                try {
                    IntegralRankResponse response = OkHttpUtils.execute(mApi.getIntegralParentTop());
                    if (SUCCESS.equals(response.getReturn_code())) {
                        List<IntegralRankEntity> parentTops = response.getData();
                        // Same rule as the teacher ranking: null or empty data is reported as
                        // EmptyException.
                        if (parentTops == null || parentTops.size() <= 0) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(parentTops);
                        subscriber.onCompleted();
                        return;
                    } else {
                        int code = Integer.parseInt(response.getError_code());
                        subscriber.onError(new TipException(code,response.getError_msg()));
                        return;
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getClassTeachers() {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    ClassTeacherListResponse response = OkHttpUtils.execute(mEncryptApi.getClassTeachers());
                    if (SUCCESS.equals(response.getReturn_code())) {
                        List<TeacherEntity> entitys = response.getData();
                        if (entitys == null || entitys.size() <= 0) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        // The subscriber receives the list returned by
                        // TeacherHelper.getSortedTeachers, not the list in the server's order.
                        subscriber.onNext(TeacherHelper.getSortedTeachers(entitys));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable rewardsTeacher(RewardsTeacherParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // On success the whole BaseResponse is emitted rather than an extracted data
                    // field.
                    BaseResponse response = OkHttpUtils.execute(mApi.rewardsTeacher(param));
                    if (SUCCESS.equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A failed reward ends with an Exception carrying error_msg, and
                        // error_code is not read.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Anything thrown by execute() or by the response handling lands here and is
                    // passed, together with the subscriber, to ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
