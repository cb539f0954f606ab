/*
 * Loads teacher lists through RxJava observables in three ways: fetch from the contact-book API,
 * read the local teacher store, or fetch and fall back to that store on error. The network paths
 * run the Retrofit call through OkHttpUtils.execute inside the subscribe callback and hand the
 * response text to parseData. parseData replaces this school's stored rows with the fresh ones,
 * then emits the parsed list with avatar URLs completed. EmptyException tells subscribers that no
 * teachers were found.
 */
package com.app.cmandroid.commondata.repository;

import com.app.cmandroid.commondata.CommonDataHelper;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.db.TeacherDBHelper;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.model.TeacherModel;
import com.app.cmandroid.commondata.model.TeacherModelDao;
import com.app.cmandroid.commondata.net.ContactBookApiClient;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.net.TeacherInfoApi;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TeacherInfoRepoImpl implements TeacherInfoRepo {
    private TeacherInfoApi mApi;

    /**
     * Supplies the API whose teacherGetTeacherInfo call both network paths execute.
     */
    private ContactBookApiClient contactBookApiClient=new ContactBookApiClient();

    public TeacherInfoRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(TeacherInfoApi.class);
    }


    /**
     * Network first: any error the source emits, including the EmptyException that parseData
     * raises for an empty data array, is replaced by the locally stored teachers, so the
     * subscriber gets a list instead of an error.
     */
    @Override
    public Observable<List<TeacherEntity>> getTeacherInfoNL() {

        Observable<List<TeacherEntity>> observable = Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    // The request runs when subscribed, on the subscribing thread unless the
                    // caller uses subscribeOn.
                    String result = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                    parseData(result, subscriber);

                } catch (Exception e) {
                    // Exceptions from the request or from parseData, such as malformed JSON, are
                    // passed to ErrorParse.parse together with the subscriber.
                    ErrorParse.parse(subscriber, e);
                }


            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TeacherEntity>>>() {
            @Override
            public Observable<? extends List<TeacherEntity>> call(Throwable throwable) {

                // Whatever the store returns, even an empty list, is emitted without the emptiness
                // check that getTeachersInfoL applies.
                List<TeacherEntity> mData = TeacherDBHelper.getNativeTeacher();

                return Observable.just(mData);
            }
        });
        return observable;
    }


    /**
     * Local only: emits the stored teachers once, or fails with EmptyException when the store
     * gives null or an empty list.
     */
    @Override
    public Observable getTeachersInfoL() {

        Observable<List<TeacherEntity>> observable = Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                List<TeacherEntity> mData = TeacherDBHelper.getNativeTeacher();
                if (mData == null || mData.size() == 0) {
                    subscriber.onError(new EmptyException());
                } else {
                    subscriber.onNext(mData);
                    subscriber.onCompleted();
                }

            }
        });
        return observable;
    }


    /**
     * Network only: the same fetch and parse as getTeacherInfoNL but without a local fallback, so
     * errors reach the subscriber as ErrorParse.parse reports them.
     */
    @Override
    public Observable getTeachersInfoN() {

        Observable<List<TeacherEntity>> observable = Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {

                try {
                    String result = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                    parseData(result, subscriber);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }


            }
        });
        return observable;
    }

    /**
     * Reads the response's data array twice: once through Gson into TeacherEntity objects to emit,
     * and once item by item into TeacherModel rows to store. A missing data key or user_id throws
     * to the caller's catch.
     */
    private void parseData(String result, Subscriber subscriber) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        JSONArray data = jsonObject.getJSONArray("data");

        List<TeacherEntity> mTeacherInfos= JsonParser.parse(data.toString(), new TypeToken<List<TeacherEntity>>() {}.getType());

        TeacherModelDao mTeacherDao = CommonDataHelper.getDaoSession().getTeacherModelDao();

        int len = data.length();
        // Old rows are deleted only when the response has at least one teacher, so an empty
        // response keeps the cached list for the fallback.
        if (len > 0) {
            // Deleting this school's rows first removes teachers missing from the new response;
            // insertOrReplace alone would leave them in place.
            List<TeacherModel> TeacherModels = mTeacherDao.queryBuilder()
                    .where(TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId))
                    .list();
            mTeacherDao.deleteInTx(TeacherModels);
        }

        List<TeacherModel> teacherModelList = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            TeacherModel teacherModel = new TeacherModel();
            JSONObject jsonObject1 = data.getJSONObject(i);
            teacherModel._id = jsonObject1.getString("user_id");
            // Stores the item's full JSON text, with the avatar as the server sent it, not only
            // selected fields.
            teacherModel.data = jsonObject1.toString();
            // Tags each row with the current school so the delete above matches only this school's
            // teachers.
            teacherModel.school_id = GlobalConstants.schoolId;
            teacherModelList.add(teacherModel);

        }
        mTeacherDao.insertOrReplaceInTx(teacherModelList);

        // Emptiness is reported only after the store step, as an error rather than an empty list.
        if (data.length() == 0) {
            subscriber.onError(new EmptyException());
        } else {
            for (TeacherEntity ti : mTeacherInfos) {

                // Avatar paths are completed into full URLs only on the emitted entities; the
                // stored JSON keeps the raw value.
                ti.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(ti.getUser_avatar()));

            }

            subscriber.onNext(mTeacherInfos);
            subscriber.onCompleted();
        }
    }
}
