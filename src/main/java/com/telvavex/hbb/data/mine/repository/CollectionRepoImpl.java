/*
 * Keeps the user's collections in step between the server and a local greenDAO store. Each method
 * wraps its work in Observable.create, so nothing runs until subscription. Network calls run
 * synchronously through OkHttpUtils.execute, and any thrown exception is handed to ErrorParse. For
 * add, list-by-marker and delete, the server call comes first and the local store is written only
 * after a usable reply, so a failed call leaves the cache as it was. The list-by-user-id method
 * reads the local store alone.
 */
package com.telvavex.hbb.data.mine.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.greendaodb.CollectionModel;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.net.CollectionApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CollectionRepoImpl implements CollectionRepo {

    /**
     * Proxy from the standard adapter, used where Retrofit maps the reply to a response class.
     */
    private CollectionApi mApi;

    /**
     * Proxy from the JSON adapter, used only by the add call, whose reply comes back as a raw
     * String.
     */
    private CollectionApi mJsonApi;

    {
        // Both proxies are built in an instance initializer, so every new repository creates its
        // own pair.
        mApi = RestAdapterBuilder.restAdapter().create(CollectionApi.class);
        mJsonApi = RestAdapterBuilder.restJsonAdapter().create(CollectionApi.class);
    }

    @Override
    public Observable<ResponseEntity> addOneCollection(final AddCollectionReqEn collectionReqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // Ids on the request are overwritten from the global session values, so
                    // whatever the caller set is ignored; teacher id and user id both receive the
                    // current user id.
                    collectionReqEn.setSchool_id(GlobalConstants.schoolId);
                    collectionReqEn.setClass_id(GlobalConstants.classId);
                    collectionReqEn.setTeacher_id(GlobalConstants.userId);
                    collectionReqEn.setUser_id(GlobalConstants.userId);

                    String json = JsonParser.toJson(collectionReqEn);
                    String result = OkHttpUtils.execute(mJsonApi.addOneCollection(MyRequestBody.getRequestBody(json)));
                    JSONObject jsonObject = new JSONObject(result);

                    ResponseEntity responseEntity = new ResponseEntity();
                    // JsonConvertor fills the fresh ResponseEntity from the whole reply, and that
                    // entity is what subscribers receive on success.
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);

                    CollectionModel collectionModel = new CollectionModel();
                    // Success here rests on the reply carrying data._id: without it getJSONObject
                    // or getString throws, ErrorParse reports the failure, and no row is written.
                    collectionModel.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    // trim() throws on a null address, which also ends in ErrorParse before
                    // anything is stored.
                    collectionModel.setUrl(collectionReqEn.getAddress().trim());
                    // The cached JSON is the request as sent, extended with a local created_at in
                    // milliseconds and the server-assigned _id.
                    collectionModel.setJson_data(new JsonConvertor().beanToJson(collectionReqEn)
                            .put("created_at", System.currentTimeMillis())
                            .put("_id", jsonObject.getJSONObject("data").getString("_id")).toString());
                    // date comes from a second clock read, so it can differ slightly from
                    // created_at.
                    collectionModel.setDate(System.currentTimeMillis());
                    // The row is written only after the server has returned an id;
                    // insertOrReplaceInTx replaces a row with the same key instead of failing.
                    DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(collectionModel);
                    // Subscribers hear of success only after the local row is written.
                    subscriber.onNext(responseEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getCollectionListN(final String user_id, final String min_pos) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    // "0" is the only return_code treated as success; any other code emits an
                    // error carrying the server's message.
                    CollectionResponse collectionResponse = OkHttpUtils.execute(mApi.getCollectionList(min_pos));
                    if (!"0".equals(collectionResponse.getReturn_code())) {
                        subscriber.onError(new Exception(collectionResponse.getError_msg()));
                        return;
                    }
                    List<CollectionEntity> datas = collectionResponse.getData();
                    // A null or empty page is reported as EmptyException, not as an empty list.
                    // Because this check comes before the cache refresh, an empty first page
                    // leaves the old cached rows in place.
                    if (datas != null && datas.size() > 0) {
                        // only the first page replaces the local cache
                        if (TextUtils.isEmpty(min_pos)) {
                            // TextUtils.isEmpty treats null and "" alike, so either one deletes
                            // this user's rows before saving the new page. Any non-empty marker
                            // only emits the page.
                            CollectionDBHelper.deleteDataByUserId(user_id);
                            CollectionDBHelper.saveData(user_id, datas);
                        }
                        subscriber.onNext(datas);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getCollectionListL(final String user_id) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                // Reads only the local store, with no network call, no try/catch and no empty
                // check. Whatever getDatas returns is emitted as is, unlike the network list,
                // which turns an empty page into EmptyException.
                subscriber.onNext(CollectionDBHelper.getDatas(user_id));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable delCollection(final String collection_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
                    @Override
                    public void call(Subscriber<? super BaseResponse> subscriber) {
                        try {
                            // The server delete runs first; the local row is removed only when
                            // return_code is "0", so a rejected delete leaves the cache untouched.
                            BaseResponse baseResponse = OkHttpUtils.execute(mApi.delCollection(collection_id));
                            if (!"0".equals(baseResponse.getReturn_code())) {
                                subscriber.onError(new Exception(baseResponse.getError_msg()));
                                return;
                            }
                            CollectionDBHelper.deleteDataById(collection_id);
                            subscriber.onNext(baseResponse);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                }
        );
    }
}
