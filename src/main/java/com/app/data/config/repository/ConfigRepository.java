/*
 * Fetches remote configuration and exposes it as RxJava Observables, building the ConfigApi once
 * in the constructor. getConfigInfo runs initDynamicConfig, checks the access token, calls the API
 * synchronously at subscription time and emits the config data when the error code is "0".
 * getDynamicConfig picks the parent or teacher endpoint from GlobalConstants.client_role. It
 * stores the payload in GlobalConstants and saves the whole response as JSON keyed by the current
 * user. Every failure inside it bumps a shared counter and is rethrown as DynamicException, which
 * getDynamicConfigOb passes to subscribers.
 */
package com.app.data.config.repository;

import android.text.TextUtils;

import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;
import com.app.data.common.utils.DataLayerInitUtil;
import com.app.data.config.exceptions.DynamicException;
import com.app.data.config.model.DynamicConfigModel;
import com.app.data.config.net.ConfigApi;
import com.app.data.config.net.ConfigApiClient;
import com.app.data.config.responseentity.ConfigResponseEntity;
import com.app.data.config.responseentity.ParentDynamicResponse;
import com.app.data.config.responseentity.TeacherDynamicResponse;

import rx.Observable;
import rx.Subscriber;

public class ConfigRepository {
    private ConfigApi api;

    public ConfigRepository() {
        api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    public Observable<ConfigDataEntity> getConfigInfo() {
        return Observable.create(new Observable.OnSubscribe<ConfigDataEntity>() {
            @Override
            public void call(Subscriber<? super ConfigDataEntity> subscriber) {
                try {
                    // Runs on every subscription, before the token check, so it happens even when
                    // the token turns out to be empty.
                    DataLayerInitUtil.initDynamicConfig();
                    // A null or empty token fails with EmptyException without any network call.
                    if (TextUtils.isEmpty(GlobalConstants.access_token)) {
                        subscriber.onError(new EmptyException());
                    } else {
                        // The request runs inside the subscribe callback, so it blocks whichever
                        // thread subscribes.
                        ConfigResponseEntity entity = OkHttpUtils.execute(api.getConfigInfo());
                        if ((entity == null) || (entity.getData() == null)) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // The literal comes first, so a null error code takes the else branch
                            // instead of throwing.
                            if ("0".equals(entity.getError_code())) {
                                subscriber.onNext(entity.getData());
                            } else {
                                subscriber.onError(new Exception());//todo:返回 code处理
                            }
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Exceptions from initDynamicConfig, the network call or the accessors all
                    // reach the subscriber through ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


    /**
     * Never emits a Boolean value: subscribers get only onCompleted after a successful fetch, or
     * the DynamicException.
     */
    public Observable<Boolean> getDynamicConfigOb() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    getDynamicConfig();
                    subscriber.onCompleted();
                } catch (DynamicException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A role other than "1" or "0" matches neither branch and returns normally with nothing
     * fetched. A null role throws NullPointerException inside the try, which counts as a failure.
     */
    public void getDynamicConfig() throws DynamicException {
        try {
            if (GlobalConstants.client_role.equals("1")) {
                ParentDynamicResponse entity = new ConfigApiClient().getParentDynamicConfig();
                // A null return_code also throws here and ends in the outer catch like any other
                // failure.
                if (entity != null && entity.getReturn_code().equals("0")) {
                    GlobalConstants.parentDynamicConfigEntity = entity.getData();
                    // The full response, not just its data, is serialized and stored under
                    // current_user_id.
                    DynamicConfigModel model = new DynamicConfigModel(GlobalConstants.current_user_id, JsonParser.toJson(entity));
                    model.save();
                } else {
                    // This throw is caught by the outer catch below, which counts it and throws a
                    // fresh DynamicException, so the message stays the same either way.
                    throw new DynamicException("配置项拉取失败");
                }
            } else if (GlobalConstants.client_role.equals("0")) {
                TeacherDynamicResponse entity = new ConfigApiClient().getTeacherDynamicConfig();
                if (entity != null && entity.getReturn_code().equals("0")) {
                    GlobalConstants.teacherDynamicConfigEntity = entity.getData();
                    DynamicConfigModel model = new DynamicConfigModel(GlobalConstants.current_user_id, JsonParser.toJson(entity));
                    model.save();
                } else {
                    throw new DynamicException("配置项拉取失败");
                }
        }

        }catch (Exception e){
            // Static counter shared outside this class; each failed call adds exactly one,
            // whatever the cause.
            CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT ++;
            throw new DynamicException("配置项拉取失败");
        }
    }
}
