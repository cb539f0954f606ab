/*
 * Saves, lists and deletes a user's collection items by pairing server calls made through the
 * Retrofit CollectionApi with a local ActiveAndroid cache. Each public method returns an
 * Observable built with Observable.create, so nothing runs until subscription and each new
 * subscription repeats the request. Adding fills the request with ids from GlobalConstants, sends
 * it, and then saves a cache row built from the request and the returned _id. Listing has two
 * paths: getCollectionList reads only the cache, while getClollectionListFromNet fetches from the
 * server and replaces the cache. Failures at any step are passed to ErrorParse.parse.
 */
package com.telvavex.hbb.data.collection;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.collection.db.CollectionDB;
import com.telvavex.hbb.data.collection.model.CollectionModel;
import com.telvavex.hbb.data.collection.net.CollectionApi;
import com.telvavex.hbb.data.collection.net.CollectionApiClient;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.teaching.model.CoursewareModel;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.collection.CollectionRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CollectionRepoImpl implements CollectionRepo {

    /**
     * Set once in the constructor and shared by every request this repository sends.
     */
    private CollectionApi collectionApi;

    public CollectionRepoImpl() {
        CollectionApiClient collectionApiClient = new CollectionApiClient();
        collectionApi = collectionApiClient.getCollectionApi();
    }

    @Override
    public Observable<ResponseEntity> addOneCollection(AddCollectionReqEn collectionReqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                // The false flag routes the request to the plain collections endpoint and caches
                // the result as a CollectionModel.
                parseDetail(collectionReqEn, subscriber, false);
            }
        });
    }

    @Override
    public Observable<ResponseEntity> addToCourseCollection(AddCollectionReqEn collectionReqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                // The true flag routes the request to the teaching endpoint and caches the result
                // as a CoursewareModel.
                parseDetail(collectionReqEn, subscriber, true);
            }
        });
    }

    /**
     * 此方法只会在当前线程中执行
     *
     * @param collectionReqEn
     * @param subscriber
     */
    private void parseDetail(AddCollectionReqEn collectionReqEn, Subscriber subscriber, Boolean toCourse) {
        try {
            // These setters change the caller's request object, so the ids it holds afterwards are
            // the global ones; both teacher_id and user_id get GlobalConstants.userId.
            collectionReqEn.setSchool_id(GlobalConstants.schoolId);
            collectionReqEn.setClass_id(GlobalConstants.classId);
            collectionReqEn.setTeacher_id(GlobalConstants.userId);
            collectionReqEn.setUser_id(GlobalConstants.userId);

            String jsonInput = JsonParser.toJson(collectionReqEn);
            String res;
            if (toCourse) {
                res = OkHttpUtils.execute(collectionApi.addToCourseCollection(MyRequestBody.getRequestBody(jsonInput)));
            } else {
                res = OkHttpUtils.execute(collectionApi.addOneCollection(MyRequestBody.getRequestBody(jsonInput)));
            }

            JSONObject jsonObject = new JSONObject(res);

            ResponseEntity responseEntity = new ResponseEntity();
            // The whole response object, not only its data part, is mapped onto ResponseEntity,
            // which is what subscribers receive.
            responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
            // The cached row keeps the request JSON plus created_at (the current millis) and the
            // server _id. This lets it parse back like a list item fetched from the server.
            if (toCourse) {
                CoursewareModel model = new CoursewareModel();
                // If the response lacks data or data._id, getJSONObject or getString throws, the
                // catch block reports the error, and no row is saved.
                model.set_id(jsonObject.getJSONObject("data").getString("_id"));
                // getAddress must not be null here, or the save is skipped and the error path
                // runs.
                model.setUrl(collectionReqEn.getAddress().trim());
                // The saved data is the request serialized back to JSON with created_at and _id
                // added. Because date and created_at both come from the clock, a new item sorts
                // first in loadOldEntity.
                model.setData(new JsonConvertor().beanToJson(collectionReqEn).put("created_at", System.currentTimeMillis()).put("_id", jsonObject.getJSONObject("data").getString("_id")).toString());
                model.setDate(System.currentTimeMillis());
                model.save();
            } else {
                CollectionModel model = new CollectionModel();
                model.set_id(jsonObject.getJSONObject("data").getString("_id"));
                model.setUrl(collectionReqEn.getAddress().trim());
                model.setData(new JsonConvertor().beanToJson(collectionReqEn).put("created_at", System.currentTimeMillis()).put("_id", jsonObject.getJSONObject("data").getString("_id")).toString());
                model.setDate(System.currentTimeMillis());
                model.save();
            }

            // onNext is sent only after the local save has succeeded.
            subscriber.onNext(responseEntity);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Covers network, JSON and database failures alike, so a subscriber gets either onNext
            // then onCompleted, or a single error.
            ErrorParse.parse(subscriber, e);
        }
    }

    @Override
    public Observable<List<CollectionEntity>> getCollectionList(final String max_pos, final String min_pos, final String count) {
        Observable nativeObservable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    // Reads only the local cache; max_pos and count are not used here. An empty
                    // page is reported as EmptyException rather than as an empty list.
                    List<CollectionEntity> list = CollectionDB.loadOldEntity(min_pos);
                    if (list.size() == 0) subscriber.onError(new EmptyException());
                    else subscriber.onNext(list);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return nativeObservable;
    }

    public Observable<List<CollectionEntity>> getClollectionListFromNet(final String max_pos, final String min_pos, final String count) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    // Raw Map, which Retrofit sends as query parameters through @QueryMap.
                    Map param = new HashMap();
                    // Null arguments are left out of the query.
                    if (max_pos != null) param.put("max_pos", max_pos);
                    if (min_pos != null) param.put("min_pos", min_pos);
                    if (count != null) param.put("count", count);
                    // The request runs synchronously on the subscribing thread, like the add path.
                    String res = OkHttpUtils.execute(collectionApi.getCollectionList(param)).toString();
                    JSONObject jsonObject = new JSONObject(res);
                    List<CollectionEntity> cList = new ArrayList();
                    // A missing or non-array data field throws here and goes to the catch block,
                    // before the cache is touched.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // An empty server list is reported as EmptyException and leaves the existing
                    // cache untouched.
                    if (jsonArray.length() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        try {
                            // The cache is replaced inside one transaction: all old rows are
                            // deleted, then every new row is saved. If any item fails to parse,
                            // endTransaction runs without setTransactionSuccessful, so the old
                            // rows remain.
                            ActiveAndroid.beginTransaction();
                            new Delete().from(CollectionModel.class).execute();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CollectionModel model = new CollectionModel();
                                JSONObject m = jsonArray.getJSONObject(i);
                                model.set_id(m.getString("_id"));
                                // An item without address or created_at throws, which aborts the
                                // loop before setTransactionSuccessful, so the whole batch is
                                // rolled back.
                                model.setUrl(m.getString("address").trim());
                                // created_at becomes the date column that loadOldEntity sorts and
                                // pages on.
                                model.setDate(m.getLong("created_at"));
                                // The raw server item is stored as data, and parseToCollectionList
                                // later turns it back into a CollectionEntity with the same
                                // converter.
                                model.setData(m.toString());
                                model.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                        // The conversion runs only after the cache commit, so a commit failure
                        // never emits a list.
                        cList = (List) new JsonConvertor().jsonToBeanCollection(jsonArray, CollectionEntity.class);
                        if (jsonArray.length() == 0) subscriber.onError(new EmptyException());
                        else subscriber.onNext(cList);
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteOneCollection(final String id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // The id is sent as the collection_id query parameter of a DELETE on the
                    // shared collections path.
                    String res = OkHttpUtils.execute(collectionApi.deleteOneCollection(id));
                    JSONObject jsonObject = new JSONObject(res);
                    ResponseEntity responseEntity = new ResponseEntity();
                    // The cache row is removed only after the server call and response parsing
                    // succeed; if either throws, the local row stays.
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
                    //返回之前应该剔除缓存中的元素
                    CollectionDB.delCollection(id);
                    // CollectionDB.delCollection swallows its own failures, so a missing local row
                    // still lets the server result through here.
                    subscriber.onNext(responseEntity);

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
