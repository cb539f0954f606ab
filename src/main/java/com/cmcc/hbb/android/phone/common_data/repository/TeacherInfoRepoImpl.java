/*
 * Loads the current school's teacher list from the contact-book API, caches each teacher's raw
 * JSON in the local database, and can read that cache back. Both network methods share parseData,
 * which runs synchronously inside each subscription, so the HTTP call and the database writes
 * happen on whatever scheduler the caller subscribes on. parseData replaces the school's cached
 * rows only when the response holds at least one teacher. It then emits the parsed entities with
 * their avatar URLs expanded. getTeacherInfoNL adds a fallback so that a failure yields the cached
 * list instead.
 */
package com.cmcc.hbb.android.phone.common_data.repository;

import com.cmcc.hbb.android.phone.common_data.CommonDataHelper;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.db.TeacherDBHelper;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModel;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModelDao;
import com.cmcc.hbb.android.phone.common_data.net.ContactBookApiClient;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.net.TeacherInfoApi;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TeacherInfoRepoImpl implements TeacherInfoRepo {

    private TeacherInfoApi mApi = RestAdapterBuilder.restAdapter().create(TeacherInfoApi.class);
    /**
     * Supplies the API whose teacherGetTeacherInfo call both network methods execute.
     */
    private ContactBookApiClient contactBookApiClient = new ContactBookApiClient();
    @Override
    public Observable<List<TeacherEntity>> getTeacherInfoNL() {
        // Nothing runs until subscription, and each subscriber triggers its own HTTP request.
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
            try{
                String response = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                parseData(response,subscriber);

            }catch (Exception e){
                // Failures from the request or from parseData, such as a response without a data
                // array, are passed here along with the subscriber.
                ErrorParse.parse(subscriber, e);
            }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TeacherEntity>>>() {
            @Override
            public Observable<? extends List<TeacherEntity>> call(Throwable e) {
                // Any error, including EmptyException for an empty response, is replaced by a
                // single emission of whatever the local store returns, and that value may itself
                // be empty.
                return Observable.just(TeacherDBHelper.getNativeTeacher());
            }
        });
    }

    @Override
    public Observable getTeachersInfoL() {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                List<TeacherEntity> nativeTeacher = TeacherDBHelper.getNativeTeacher();
                // A null or empty cache is signalled as EmptyException rather than as an empty
                // list, matching what parseData does for an empty response.
                if (nativeTeacher == null || nativeTeacher.size() == 0)
                    subscriber.onError(new EmptyException());
                else{
                    subscriber.onNext(nativeTeacher);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable getTeachersInfoN() {
        // Makes the same request and does the same parsing as getTeacherInfoNL, but without the
        // local fallback, so errors reach the subscriber.
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
            try{
                String response = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                parseData(response,subscriber);
            }catch (Exception e){
                ErrorParse.parse(subscriber, e);
            }
            }
        });
    }


    /**
     * Expects a top-level object whose data array holds teacher objects, each with a user_id
     * string; it parses the response, writes the database, then emits.
     */
    private void parseData(String response,Subscriber subscriber)throws Exception{
        JSONObject object = new JSONObject(response);
        JSONArray array = object.getJSONArray("data");
        // The same array is parsed twice: into entities for emission here, and into raw JSON
        // objects for storage below.
        List<TeacherEntity> bh = JsonParser.<List<TeacherEntity>>parse(array.toString(),new TypeToken<List<TeacherEntity>>(){}.getType());
        TeacherModelDao teacherModelDao = CommonDataHelper.getDaoSession().getTeacherModelDao();

        // Old rows are deleted only when fresh data arrived, so an empty response keeps the
        // existing cache, and rows of other schools are never touched.
        if (array.length()>0)
            teacherModelDao.deleteInTx(teacherModelDao.queryBuilder().where(TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId)).list());

        List<TeacherModel> models = new ArrayList<TeacherModel>();
        for(int i=0; i<array.length();i++){
            TeacherModel model = new TeacherModel();
            JSONObject temp = array.getJSONObject(i);
            // user_id is stored as the row's _id; a teacher object without user_id throws
            // JSONException, which ends the parse.
            model._id = temp.getString("user_id");
            // The whole teacher object is stored as JSON text before any avatar rewriting, so
            // stored rows keep the avatar value exactly as the server sent it.
            model.data = temp.toString();
            model.school_id = GlobalConstants.schoolId;
            models.add(model);
        }
        teacherModelDao.insertOrReplaceInTx(models);
        // Example: a data array of 3 teachers deletes this school's rows, stores 3 rows and emits
        // 3 entities; an empty array stores nothing and ends with EmptyException.
        if(array.length()==0)
            subscriber.onError(new EmptyException());
        else{
            for (TeacherEntity entity: bh){
                // Only the emitted entities get avatar values expanded with the image domain.
                entity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            }
            subscriber.onNext(bh);
            subscriber.onCompleted();
        }
    }
}
