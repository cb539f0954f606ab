/*
 * Pairs the family-activity courseware endpoint with a local courseware store, following the same
 * pattern as the collection repository, and adds a move into the collections store. Each method
 * defers its work until subscription via Observable.create, runs its network call synchronously
 * through OkHttpUtils.execute, and routes thrown exceptions to ErrorParse. Server calls come
 * before local writes, and local writes happen only after a usable reply. The move touches both
 * local stores but makes only one server call, a courseware delete.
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
import com.telvavex.hbb.data.greendaodb.CoursewareModel;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.db.CoursewareDBHelper;
import com.telvavex.hbb.data.mine.net.CoursewareApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CoursewareRepoImpl implements CoursewareRepo {

    /**
     * Proxy from the standard adapter, for calls whose reply Retrofit maps to a response class.
     */
    private CoursewareApi mApi;
    /**
     * Proxy from the JSON adapter, used only by the add call, which gets the reply back as a
     * String.
     */
    private CoursewareApi mJsonApi;

    {
        // Built per instance in an initializer, so each repository makes its own proxies.
        mApi = RestAdapterBuilder.restAdapter().create(CoursewareApi.class);
        mJsonApi = RestAdapterBuilder.restJsonAdapter().create(CoursewareApi.class);
    }

    @Override
    public Observable<ResponseEntity> addToCourseCollection(final AddCollectionReqEn collectionReqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // Caller-set ids are overwritten from the global session; teacher id and user
                    // id both take the current user id.
                    collectionReqEn.setSchool_id(GlobalConstants.schoolId);
                    collectionReqEn.setClass_id(GlobalConstants.classId);
                    collectionReqEn.setTeacher_id(GlobalConstants.userId);
                    collectionReqEn.setUser_id(GlobalConstants.userId);

                    String json = JsonParser.toJson(collectionReqEn);
                    String result = OkHttpUtils.execute(mJsonApi.addToCourseCollection(MyRequestBody.getRequestBody(json)));
                    JSONObject jsonObject = new JSONObject(result);

                    ResponseEntity responseEntity = new ResponseEntity();
                    // Filled from the whole reply and emitted to subscribers once the local row is
                    // saved.
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);

                    CoursewareModel coursewareModel = new CoursewareModel();
                    // The server-assigned data._id is required: if the reply lacks it, a
                    // JSONException goes to ErrorParse and no row is written.
                    coursewareModel.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    // trim() throws on a null address, which also ends in ErrorParse before any
                    // write.
                    coursewareModel.setUrl(collectionReqEn.getAddress().trim());
                    // The stored JSON is the request as sent, plus created_at in local
                    // milliseconds and the server id.
                    coursewareModel.setJson_data(new JsonConvertor().beanToJson(collectionReqEn)
                            .put("created_at", System.currentTimeMillis())
                            .put("_id", jsonObject.getJSONObject("data").getString("_id")).toString());
                    // date comes from a second clock read, so it may differ slightly from
                    // created_at.
                    coursewareModel.setDate(System.currentTimeMillis());
                    // The model goes to the courseware table, not the collections table that
                    // CollectionRepoImpl writes.
                    DataDbInit.getInstance().getCoursewareModelDao().insertOrReplaceInTx(coursewareModel);
                    subscriber.onNext(responseEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getCoursewareListN(final String user_id, final String min_pos) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    // The same rule applies as in the collections list: "0" means success, and any
                    // other code becomes an error with the server's message.
                    CollectionResponse collectionResponse = OkHttpUtils.execute(mApi.getCoursewareList(min_pos));
                    if (!"0".equals(collectionResponse.getReturn_code())) {
                        subscriber.onError(new Exception(collectionResponse.getError_msg()));
                        return;
                    }
                    List<CollectionEntity> datas = collectionResponse.getData();
                    // Null or empty data becomes EmptyException. Because this is checked before
                    // the cache refresh, an empty first page keeps the old cached rows.
                    if (datas != null && datas.size() > 0) {
                        // only the first page replaces the local cache
                        if (TextUtils.isEmpty(min_pos)) {
                            // Null and "" min_pos both pass TextUtils.isEmpty, so either marks a
                            // first page: the user's rows are deleted, then the new page is saved.
                            // A non-empty marker only emits the page.
                            CoursewareDBHelper.deleteDataByUserId(user_id);
                            CoursewareDBHelper.saveData(user_id, datas);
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
    public Observable getCoursewareListL(final String user_id) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                // Local read only, with no try/catch and no empty check; the helper's result is
                // emitted as is.
                subscriber.onNext(CoursewareDBHelper.getDatas(user_id));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable moveToCollection(final CollectionEntity collectionEntity) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
                    @Override
                    public void call(Subscriber<? super BaseResponse> subscriber) {
                        try {
                            // The move starts with a server delete of the courseware entry by its
                            // _id; no server call adds the entry to collections here.
                            BaseResponse baseResponse = OkHttpUtils.execute(mApi.delCourseware(collectionEntity.get_id()));
                            if (!"0".equals(baseResponse.getReturn_code())) {
                                subscriber.onError(new Exception(baseResponse.getError_msg()));
                                return;
                            }
                            // On success the entity is copied into the local collections store
                            // under the global user id rather than a caller-given one, and only
                            // then removed from the courseware store.
                            CollectionDBHelper.moveToCollcetion(GlobalConstants.userId, collectionEntity);
                            CoursewareDBHelper.deleteDataById(collectionEntity.get_id());
                            subscriber.onNext(baseResponse);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                }
        );
    }

    @Override
    public Observable delCourseware(final String collection_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
                    @Override
                    public void call(Subscriber<? super BaseResponse> subscriber) {
                        try {
                            // The server delete runs first; the local row is removed only when
                            // return_code is "0".
                            BaseResponse baseResponse = OkHttpUtils.execute(mApi.delCourseware(collection_id));
                            if (!"0".equals(baseResponse.getReturn_code())) {
                                subscriber.onError(new Exception(baseResponse.getError_msg()));
                                return;
                            }
                            CoursewareDBHelper.deleteDataById(collection_id);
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
