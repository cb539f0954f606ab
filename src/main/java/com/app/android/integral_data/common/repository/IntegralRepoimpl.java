/*
 * Supplies integral data as RxJava Observables. Task data can come from the local database or from
 * the network, and each successful network read is saved to the database first. Detail and rank
 * data come only from the network. Every Observable is cold: nothing runs until subscription, and
 * the blocking database or HTTP work runs on whichever thread the subscriber chooses. Outcomes
 * reach the subscriber as follows: a return code other than "0" becomes an error, missing or empty
 * data becomes an EmptyException, and thrown exceptions go to ErrorParse.parse.
 */
package com.app.android.integral_data.common.repository;

import com.app.android.integral_data.common.db.IntegralDBHelper;
import com.app.android.integral_data.common.net.IntegralApi;
import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;
import com.app.android.integral_data.common.responseentity.IntegralDetailEntity;
import com.app.android.integral_data.common.responseentity.IntegralDetailResponse;
import com.app.android.integral_data.common.responseentity.IntegralRankEntity;
import com.app.android.integral_data.common.responseentity.IntegralRankResponse;
import com.app.android.integral_data.common.responseentity.IntegralTaskDataEntity;
import com.app.android.integral_data.common.responseentity.IntegralTaskResponse;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.exception.TipException;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.OkHttpUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class IntegralRepoimpl implements IntegralRepo {

    /**
     * Built once in the constructor and shared by all the network methods.
     */
    private IntegralApi mApi;

    public IntegralRepoimpl() {

        mApi = RestAdapterBuilder.restAdapter().create(IntegralApi.class);
    }

    @Override
    public Observable getIntegralTasksL() {

        // The body runs again on each subscription, so each subscriber gets a fresh read of the
        // database.
        Observable<IntegralTaskDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {

                try {
                    IntegralTaskDataEntity taskEntity = IntegralDBHelper.getIntegralTasks();
                    // Only null is rejected here; a stored entity whose item list is empty is
                    // still emitted.
                    if (taskEntity != null && taskEntity.getItems() != null) {
                        subscriber.onNext(taskEntity);
                        subscriber.onCompleted();
                    } else {
                        // An EmptyException tells subscribers that nothing is stored yet, as
                        // distinct from a read failure.
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    // Exceptions from the database read are passed, together with the subscriber,
                    // to ErrorParse.parse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getIntegralTasksN() {

        Observable<IntegralTaskDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {

                try {
                    Call<IntegralTaskResponse> call = mApi.getIntegralTasks();
                    // The parsed response comes back directly, so the request blocks the thread
                    // that subscribed.
                    IntegralTaskResponse resp = OkHttpUtils.execute(call);
                    // Putting the literal first means a null return code counts as a failure
                    // instead of throwing a NullPointerException.
                    if (!"0".equals(resp.getReturn_code())) {
                        subscriber.onError(new Exception(resp.getError_msg()));
                    } else {
                        IntegralTaskDataEntity taskEntity = resp.getData();
                        if (taskEntity != null && taskEntity.getItems() != null) {
                            // The save happens before onNext, so the stored copy is already in
                            // place when the subscriber sees the data. If the save throws, control
                            // goes to the catch block and nothing is emitted.
                            IntegralDBHelper.saveIntegralTasks(taskEntity);
                            subscriber.onNext(taskEntity);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getIntegralDetailsN(final Map<String, String> map) {

        Observable<IntegralDetailDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralDetailDataEntity>() {
            @Override
            public void call(Subscriber<? super IntegralDetailDataEntity> subscriber) {

                try {
                    // The map is captured by reference, so any change a caller makes to it before
                    // subscribing is included in the request.
                    Call<IntegralDetailResponse> call = mApi.getIntegralDetails(map);
                    IntegralDetailResponse resp = OkHttpUtils.execute(call);
                    if (!"0".equals(resp.getReturn_code())) {
                        subscriber.onError(new Exception(resp.getError_msg()));
                    } else {
                        IntegralDetailDataEntity taskEntity = resp.getData();
                        if (taskEntity != null && taskEntity.getItems() != null) {
                            List<IntegralDetailEntity> dataEntities = taskEntity.getItems();
                            // Unlike the task methods, an empty list is rejected here. For
                            // example, items [] leads to EmptyException, while three items are
                            // emitted once followed by onCompleted.
                            if(dataEntities != null && dataEntities.size() > 0){
                                subscriber.onNext(taskEntity);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new EmptyException());
                            }
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getIntegralTeacherTop() {

        // The Observable is raw, so subscribers receive the list as an Object and must cast it to
        // List<IntegralRankEntity>.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {

                try {
                    Call<IntegralRankResponse> call = mApi.getIntegralTeacherTop();
                    IntegralRankResponse resp = OkHttpUtils.execute(call);
                    if (!"0".equals(resp.getReturn_code())) {
                        // error_code must be numeric: "1001" becomes TipException(1001, msg). A
                        // null or non-numeric code throws a NumberFormatException, which the catch
                        // block passes to ErrorParse.
                        int num = Integer.parseInt(resp.getError_code());
                        subscriber.onError(new TipException(num, resp.getError_msg()));
                    } else {
                        List<IntegralRankEntity> dataEntities = resp.getData();
                        // A null or empty rank list is reported as EmptyException rather than
                        // emitted.
                        if(dataEntities != null && dataEntities.size() > 0){
                            subscriber.onNext(dataEntities);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getIntegralParentTop() {

        // This matches getIntegralTeacherTop step for step, including the numeric error_code
        // parsing, and differs only in the endpoint it calls.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {

                try {
                    Call<IntegralRankResponse> call = mApi.getIntegralParentTop();
                    IntegralRankResponse resp = OkHttpUtils.execute(call);
                    if (!"0".equals(resp.getReturn_code())) {
                        int num = Integer.parseInt(resp.getError_code());
                        subscriber.onError(new TipException(num, resp.getError_msg()));
                    } else {
                        List<IntegralRankEntity> dataEntities = resp.getData();
                        if(dataEntities != null && dataEntities.size() > 0){
                            subscriber.onNext(dataEntities);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
