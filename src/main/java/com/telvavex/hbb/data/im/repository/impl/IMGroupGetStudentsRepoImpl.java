/*
 * Fetches the group chat member list over the network and delivers it through an RxJava
 * Observable. The constructor builds the IMApi proxy once from the shared Retrofit adapter. Each
 * subscription then turns the param into a query map, runs the call synchronously inside the
 * subscription, and ends in exactly one terminal signal.
 */
package com.telvavex.hbb.data.im.repository.impl;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.im.net.IMApi;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;
import com.telvavex.hbb.data.im.responseentity.IMGroupDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class IMGroupGetStudentsRepoImpl implements IMGroupGetStudentsRepo {

    private IMApi mIMApi;

    public IMGroupGetStudentsRepoImpl() {
        mIMApi = RestAdapterBuilder.restAdapter().create(IMApi.class);
    }

    @Override
    public Observable parentGetStudents(IMStudengsInfoParam param) {
        return Observable.create(new Observable.OnSubscribe<List<ClassStudentsEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassStudentsEntity>> subscriber) {
                try {
                    Map map = DataConvertorUtils.convertEntityToMap(param, true);
                    Call<IMGroupDataEntity> call = mIMApi.parentGetParentsInfo(map);
                    IMGroupDataEntity entity = OkHttpUtils.execute(call);
                    // A return code other than the string "0" becomes an error carrying the
                    // server's message; a null code also fails this test.
                    if (!"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                        return;
                    }
                    // An empty list is reported as EmptyException rather than an empty onNext, so
                    // subscribers get no data and no onCompleted. A null data list throws here and
                    // lands in the catch block.
                    if (entity.getData().size() == 0) subscriber.onError(new EmptyException());
                    else {
                        subscriber.onNext(entity.getData());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
