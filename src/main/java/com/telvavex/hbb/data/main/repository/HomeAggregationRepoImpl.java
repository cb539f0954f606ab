/*
 * Serves the home feed and the actions on its items by pairing server calls with a local cache
 * kept through AggredationDBHelper and CacheModelDBHelper. Every method returns an Observable
 * built with Observable.create, so no request or query runs until something subscribes, and each
 * new subscription repeats the work on the subscribing thread. Network methods follow one pattern:
 * send the request, treat any return code other than "0" as failure, and write the success change
 * to the cache only after a "0" code, so cached rows follow what the server accepted. For
 * confirmReceipts, thumbups, addClassGroupComment and findOne, a class-group-deleted error code
 * also removes the local item before a TipException is emitted. The two api fields are the only
 * state, both set in the constructor.
 */
package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.constant.ErrorCodes;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.mapper.HomeAggregationMapper;
import com.telvavex.hbb.data.main.net.HomeListApi;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.OneClassGroupResponse;
import com.telvavex.hbb.domain.DomainConstants;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class HomeAggregationRepoImpl implements HomeAggregationRepo {
    /**
     * Built from the JSON adapter and used only by getDatasN, which casts the call result to a
     * String and parses it by hand.
     */
    private HomeListApi mJsonApi;
    /**
     * Built from the plain adapter; every other network method here uses it and reads typed
     * response objects.
     */
    private HomeListApi mApi;


    /**
     * Both services are created up front, so each repository instance carries its own pair;
     * neither field is reassigned later.
     */
    public HomeAggregationRepoImpl() {
        mJsonApi = RestAdapterBuilder.restJsonAdapter().create(HomeListApi.class);
        mApi = RestAdapterBuilder.restAdapter().create(HomeListApi.class);
    }


    /**
     * Loads one page of the server feed: the param's fields become the query map, the raw reply is
     * checked for a "0" return code, then HomeAggregationMapper turns the same string into
     * entities. An empty result is reported as EmptyException rather than as an empty list, so
     * subscribers see it on the error path.
     */
    @Override
    public Observable getDatasN(final HomeListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    Map map = DataConvertorUtils.convertEntityToMap(param, true);

                    // True when min_pos is null or "", e.g. a param built without min_pos gives
                    // next = true; the flag is handed unchanged to the mapper.
                    boolean next = TextUtils.isEmpty(param.getMin_pos());

                    String result = (String) OkHttpUtils.execute(mJsonApi.getDatas(map));

                    JSONObject jsonObject = new JSONObject(result);

                    // Any value other than "0", say "1", emits a TipException with the server's
                    // code and message, and the mapper is never run. Missing error keys make
                    // getString or getInt throw JSONException, which the catch forwards to
                    // ErrorParse.
                    if (!"0".equals(jsonObject.getString(DomainConstants.RETURN_CODE))) {
                        String errorMsg = jsonObject.getString(DomainConstants.ERROR_MSG);
                        int errorCode = jsonObject.getInt(DomainConstants.ERROR_CODE);
                        subscriber.onError(new TipException(errorCode, errorMsg));
                        return;
                    }

                    // The mapper re-parses the full reply string, not the JSONObject built above,
                    // together with the next flag.
                    List<HomeAggregationEntity> homeAggregationEntities = new HomeAggregationMapper(result, next).mapper();
                    if (homeAggregationEntities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(homeAggregationEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Reads the cached feed for GlobalConstants.studentId; the id is read when the Observable is
     * subscribed, not when getDatasL is called, so a later change to it affects the next
     * subscription. A null or empty cache is reported as EmptyException.
     */
    @Override
    public Observable getDatasL() {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    List<HomeAggregationEntity> cacheEntities = AggredationDBHelper.getCacheDatasByStudentId(GlobalConstants.studentId);
                    if (null == cacheEntities || cacheEntities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(cacheEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


    /**
     * Returns the unsent class-group moments stored for unique_id; unlike the other methods it
     * emits the list even when it is null or empty, and sends exceptions straight to onError
     * without ErrorParse.
     */
    @Override
    public Observable getUnSendMomentEntities(final String unique_id) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    List<HomeAggregationEntity> unSendMomentEntities = CacheModelDBHelper.getClassGroupUnSendMomentEntities(unique_id);

                    subscriber.onNext(unSendMomentEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends a receipt confirmation and, on success, marks the moment as confirmed in the cache by
     * moment_id before emitting the response.
     */
    @Override
    public Observable confirmReceipts(final NotificationConfirmParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse baseResponse = OkHttpUtils.execute(mApi.confirmReceipts(param));

                    if (!"0".equals(baseResponse.getReturn_code())) {
                        // The constant is turned into text for the comparison with the response's
                        // error code; on a match the cached row keyed by business_id is dropped
                        // before the TipException is emitted.
                        if (String.valueOf(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED).equals(baseResponse.getError_code())) {
                            AggredationDBHelper.deleteData(param.getBusiness_id());
                            subscriber.onError(new TipException(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED, baseResponse.getError_msg()));
                        } else {
                            // Every other failure becomes a plain Exception carrying only the
                            // message, so subscribers cannot read the server code from it.
                            subscriber.onError(new Exception(baseResponse.getError_msg()));
                        }
                        return;
                    }

                    AggredationDBHelper.confirmReceipts(param.getMoment_id());
                    subscriber.onNext(baseResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Posts a thumbs-up; on success the server-assigned id from the response data is stored with
     * the moment in the cache before the response is emitted.
     */
    @Override
    public Observable thumbups(final ThumbupsParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse commonDataResponse = OkHttpUtils.execute(mApi.thumbups(param));
                    if (!"0".equals(commonDataResponse.getReturn_code())) {
                        if (String.valueOf(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED).equals(commonDataResponse.getError_code())) {
                            // Here the cached row is removed by moment_id, the same id the request
                            // carries.
                            AggredationDBHelper.deleteData(param.getMoment_id());
                            subscriber.onError(new TipException(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED, commonDataResponse.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(commonDataResponse.getError_msg()));
                        }
                        return;
                    }

                    AggredationDBHelper.thumbups(param.getMoment_id(), commonDataResponse.getData().get_id());

                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Deletes a feed item on the server using a map built from the param, and removes the cached
     * row by the param's _id only after a "0" return code; there is no special handling of the
     * class-group-deleted code here.
     */
    @Override
    public Observable deleteData(final HomeAggregationDelParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    Map map = DataConvertorUtils.convertEntityToMap(param, true);
                    CommonDataResponse commonDataResponse = (CommonDataResponse) OkHttpUtils.execute(mApi.deleteData(map));

                    if (!"0".equals(commonDataResponse.getReturn_code())) {
                        subscriber.onError(new Exception(commonDataResponse.getError_msg()));
                        return;
                    }

                    AggredationDBHelper.deleteData(param.get_id());
                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Sends the request through the same deleteData endpoint as deleteData, but clears the cache
     * with deleteDataByBusinessId keyed by the param's business_id.
     */
    @Override
    public Observable deleteDataByBusinessId(final HomeAggregationDelByBusinessIdParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    Map map = DataConvertorUtils.convertEntityToMap(param, true);
                    CommonDataResponse commonDataResponse = (CommonDataResponse) OkHttpUtils.execute(mApi.deleteData(map));

                    if (!"0".equals(commonDataResponse.getReturn_code())) {
                        subscriber.onError(new Exception(commonDataResponse.getError_msg()));
                        return;
                    }

                    AggredationDBHelper.deleteDataByBusinessId(param.getBusiness_id());


                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Sends the dontAttention request and, once the server returns "0", removes the cached item by
     * the param's _id.
     */
    @Override
    public Observable dontAttention(final DontAttentionParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse commonDataResponse = OkHttpUtils.execute(mApi.dontAttention(param));

                    if (!"0".equals(commonDataResponse.getReturn_code())) {
                        subscriber.onError(new Exception(commonDataResponse.getError_msg()));
                        return;
                    }

                    AggredationDBHelper.deleteData(param.get_id());
                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Adds a comment on the server, then, on success, writes it to the cache with the
     * server-assigned id from the response data plus the reply target, display name and content
     * taken from the param.
     */
    @Override
    public Observable addClassGroupComment(final CommentParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse commonDataResponse = OkHttpUtils.execute(mApi.addClassGroupComment(param));
                    String return_code = commonDataResponse.getReturn_code();
                    if (!"0".equals(return_code)) {
                        if (String.valueOf(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED).equals(commonDataResponse.getError_code())) {
                            AggredationDBHelper.deleteData(param.getMoment_id());
                            subscriber.onError(new TipException(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED, commonDataResponse.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(commonDataResponse.getError_msg()));
                        }
                        return;
                    }

                    AggredationDBHelper.commments(param.getMoment_id(), commonDataResponse.getData().get_id(), param.getReply_to_user_id(), param.getUser_display_name(), param.getContent());

                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


    /**
     * Takes two ids: _id is sent to the server, while commentDBId keys the cached comment; the
     * cached comment is deleted only after the server returns "0", so a failed request leaves it
     * in place.
     */
    @Override
    public Observable deleteClassGroupComment(final String commentDBId, final String _id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse baseResponse = OkHttpUtils.execute(mApi.deleteClassGroupComment(_id));
                    String return_code = baseResponse.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(baseResponse.getError_msg()));
                        return;
                    }
                    AggredationDBHelper.deleteComment(commentDBId);
                    subscriber.onNext(baseResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Fetches one moment from the server and refreshes its cached copy: a class-group-deleted code
     * drops the cached row by moment_id and emits TipException, a missing moments body emits
     * EmptyException, and only a non-null entity is written to the cache and emitted.
     */
    @Override
    public Observable findOne(final String moment_id) {

        return Observable.create(new Observable.OnSubscribe<ClassGroupEntity>() {
            @Override
            public void call(Subscriber<? super ClassGroupEntity> subscriber) {
                try {
                    OneClassGroupResponse oneClassGroupResponse = OkHttpUtils.execute(mApi.findOne(moment_id));
                    if (!"0".equals(oneClassGroupResponse.getReturn_code())) {
                        if (String.valueOf(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED).equals(oneClassGroupResponse.getError_code())) {
                            AggredationDBHelper.deleteData(moment_id);
                            subscriber.onError(new TipException(ErrorCodes.ERROR_CODE_CLASS_GROUP_DELETED, oneClassGroupResponse.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(oneClassGroupResponse.getError_msg()));
                        }
                        return;
                    }
                    ClassGroupEntity oneClassGroupEntity = oneClassGroupResponse.getMoments();
                    if (oneClassGroupEntity == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // Writing before onNext means subscribers that read the cache when they get
                    // the entity see the updated row.
                    AggredationDBHelper.updateClassGroupMoment(moment_id, oneClassGroupEntity);

                    subscriber.onNext(oneClassGroupEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

    }

}
