/*
 * Fetches configuration from the server as Rx observables. getConfigInfo requests general config
 * data once a login token exists and emits it only when the reply reports success.
 * getDynamicConfig pulls role-specific dynamic settings for a user, publishes them to
 * GlobalConstants and stores them as JSON through DynamicConfigDBHelper. getDynamicConfigLN runs
 * it after the locally initialized config is loaded, so subscribers hear once for the local step
 * and once for the network step.
 */
package com.telvavex.hbb.data.config.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.telvavex.hbb.data.config.db.DynamicConfigDBHelper;
import com.telvavex.hbb.data.config.exceptions.DynamicException;
import com.telvavex.hbb.data.config.net.ConfigApi;
import com.telvavex.hbb.data.config.net.ConfigApiClient;
import com.telvavex.hbb.data.config.responseentity.ConfigResponseEntity;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import rx.Observable;
import rx.Subscriber;

public class ConfigRepository {

    private ConfigApi api;

    public ConfigRepository() {
        this.api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    public Observable<ConfigDataEntity> getConfigInfo() {
        return Observable.create(new Observable.OnSubscribe<ConfigDataEntity>() {
            @Override
            public void call(Subscriber<? super ConfigDataEntity> subscriber) {
                try {
                    // Without an access token no request is sent; the subscriber receives an
                    // EmptyException instead.
                    if (TextUtils.isEmpty(GlobalConstants.access_token)) {
                        subscriber.onError(new EmptyException());
                    } else {
                        ConfigResponseEntity responseEntity = OkHttpUtils.execute(api.getConfigInfo());
                        if (responseEntity != null && responseEntity.getData() != null) {
                            // Success needs both a non-null data payload and an error_code of
                            // exactly "0"; a null reply or missing data yields EmptyException, any
                            // other code a plain Exception.
                            if ("0".equals(responseEntity.getError_code())) {
                                subscriber.onNext(responseEntity.getData());
                            } else {
                                subscriber.onError(new Exception());
                            }
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Network or parsing exceptions thrown by execute go to ErrorParse, which
                    // decides what the subscriber receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    public Observable<Boolean> getDynamicConfigLN(final String user_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    //初始化配置文件配置数据过去
                    DataLayerInitUtil.initDynamicConfig(user_id);
                    // The first true follows the local initialization, so a subscriber can act on
                    // the locally loaded config before the network request finishes.
                    subscriber.onNext(true);

                    // If the network refresh fails, the subscriber has already seen the first true
                    // and then receives the DynamicException; a second true means the refresh
                    // succeeded.
                    getDynamicConfig(user_id);
                    subscriber.onNext(true);

                    subscriber.onCompleted();
                } catch (DynamicException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Role "1" fetches parent settings and role "0" teacher settings; any other role does nothing
     * and returns normally. A null role, a network error, a return_code other than "0" or missing
     * data all end as a DynamicException.
     */
    public void getDynamicConfig(String user_id) throws DynamicException {
        try {
            if (GlobalConstants.client_role.equals("1")) {
                ParentDynamicResponse parentDynamicConfig = new ConfigApiClient().getParentDynamicConfig(user_id);
                if (parentDynamicConfig != null && "0".equals(parentDynamicConfig.getReturn_code()) && parentDynamicConfig.getData() != null) {

                    //设置登陆用户的动态配置项
                    if (GlobalConstants.userId.equals(user_id)) {
                        // Only the logged-in user's own settings replace the global parent entity;
                        // settings fetched for another user_id are still applied to the data layer
                        // and saved.
                        GlobalConstants.parentDynamicConfigEntity = parentDynamicConfig.getData();
                    }
                    //替换数据层保存的配置项
                    DataLayerInitUtil.initDynamicConfig(user_id, parentDynamicConfig.getData());
                    //序列化存储，下次进来时可以读出。
                    DynamicConfigDBHelper.saveDynamicConfig(user_id, JsonParser.toJson(parentDynamicConfig.getData()));
                } else {
                    throw new DynamicException("配置项拉取失败");
                }
            } else if (GlobalConstants.client_role.equals("0")) {
                TeacherDynamicResponse teacherDynamicConfig = new ConfigApiClient().getTeacherDynamicConfig(user_id);
                if (teacherDynamicConfig != null && "0".equals(teacherDynamicConfig.getReturn_code()) && teacherDynamicConfig.getData() != null) {

                    // For teachers the global entity is replaced whichever user_id was requested,
                    // and the data layer is not re-initialized with the fetched settings.
                    GlobalConstants.teacherDynamicConfigEntity = teacherDynamicConfig.getData();
                    //序列化存储，下次进来时可以读出。
                    DynamicConfigDBHelper.saveDynamicConfig(user_id, JsonParser.toJson(teacherDynamicConfig.getData()));
                } else {
                    throw new DynamicException("配置项拉取失败");
                }
            }
        } catch (Exception e) {
            // The explicit throws in both branches are caught here too, so every failure path
            // raises DYNAMIC_CONFIG_FAILURE_COUNT exactly once before a fresh DynamicException is
            // thrown.
            CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT++;
            throw new DynamicException("配置项拉取失败");
        }
    }
}
