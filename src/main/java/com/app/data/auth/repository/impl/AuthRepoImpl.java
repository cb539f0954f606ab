/*
 * Signs teachers and parents in as Rx Observables whose work runs on subscription. Each flow calls
 * login with a role code, opens the user database and the component database for the new user id,
 * loads the role's profile, then fetches dynamic config. Loading the profile clears all local data
 * when the school changes, marks an active class or child and saves the raw profile JSON. Login
 * must come first because both database steps read the current_user_id it sets. After a successful
 * emission, collection lists are fetched in the background.
 */
package com.app.data.auth.repository.impl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.constant.UrlConstants;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.exception.LoginException;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.commondata.utils.SharedPreferenceUtil;
import com.app.cmandroid.serviceprovider.provider.DBProvider;
import com.app.data.auth.db.UserDBHelper;
import com.app.data.auth.net.AuthApiClient;
import com.app.data.collection.CollectionRepoImpl;
import com.app.data.common.db.DBHelper;
import com.app.data.config.repository.ConfigRepository;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.DefaultSubscriber;
import com.app.domain.auth.AuthRepo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthRepoImpl implements AuthRepo {

    private AuthApiClient mAuthApiClient;
    private ConfigRepository configRepository;
    private UserDBHelper mUserDBHelper;

    public AuthRepoImpl() {
        mAuthApiClient = new AuthApiClient();
        configRepository = new ConfigRepository();
        mUserDBHelper = new UserDBHelper();
    }


    /**
     * Sends username, password, role and request_from 0, then reads return_code, where 1 means
     * failure. Codes 10100001 to 10100007 become LoginException; any other failure becomes a plain
     * Exception with the server message. On success the token and user id go into GlobalConstants
     * and are saved with the username and the current time in milliseconds.
     */
    private void login(String username, String password, String clientRole) throws Exception {
        // Assigned before the request, so client_role holds the new role even when login fails.
        GlobalConstants.client_role = clientRole;
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("client_role", clientRole);
        map.put("request_from", "0");
        String res = OkHttpUtils.execute(mAuthApiClient.getAuthApi().login(map));
        JSONObject jsonObject = new JSONObject(res);
        // Only a return_code of exactly 1 counts as failure; any other value goes on to read
        // access_token, and getString throws JSONException if that key is absent.
        if (jsonObject.getInt("return_code") == 1) {
            int errorCode = jsonObject.getInt(CommonConstants.ERROR_CODE);
            String errorMessage = jsonObject.getString(CommonConstants.ERROR_MESSAGE);
            if (checkoutIsLoginError(errorCode)) {
                throw new LoginException(errorCode, errorMessage);
            }
            throw new Exception(errorMessage);
        }
        GlobalConstants.access_token = jsonObject.getString("access_token");
        GlobalConstants.current_user_id = jsonObject.getString("current_user_id");
        SharedPreferenceUtil.getInstance().setAuthInfo(GlobalConstants.access_token, GlobalConstants
                .current_user_id, username, System.currentTimeMillis());
    }

    /**
     * Inclusive range: 10100001 and 10100007 match, while 10100008, thrown below for a teacher
     * with no classes, does not.
     */
    private boolean checkoutIsLoginError(int code) {
        return code >= 10100001 && code <= 10100007;
    }


    /**
     * Fetches the teacher profile and maps its teacher object onto AuthTeacherEntity, clearing the
     * local database if the school changed. It then selects the active class, publishes it through
     * UrlConstants, saves the raw teacher JSON under the user and school ids, and stores the user
     * id.
     */
    private AuthTeacherEntity loadTeacherInfo() throws Exception {
        String info = mAuthApiClient.getTeacherInfo();
        JSONObject jsonObject = new JSONObject(info);
        JSONObject teacherJson = jsonObject.getJSONObject("teacher");

        AuthTeacherEntity entity = new AuthTeacherEntity();
        AuthTeacherEntity teacher = new JsonConvertor().jsonToBean(teacherJson, entity);

        // Compares against GlobalConstants.schoolId; a null stored value never matches, so the
        // database is cleared.
        if (!teacher.getSchool_id().equals(GlobalConstants.schoolId)) {
            DBHelper.clearAllDataFromDB();
        }

        List<ClassEntity> teacherClasses = teacher.getClasses();
        // A null or empty class list fails with code 10100008, which the login-error range above
        // excludes.
        if (teacherClasses == null || teacherClasses.size() == 0) {
            //待分班
            throw new LoginException(10100008, "待分班");
        }
        // Restores the class whose id equals the saved active class id; with no match or no saved
        // id, index 0 stays. For classes A, B, C and saved id C, index 2 is picked.
        String activeClassId = SharedPreferenceUtil.getInstance().getActiveClassId();
        int teacherClassIndex = 0;
        for (int i = 0, size = teacherClasses.size(); i < size; i++) {
            ClassEntity classEntity = teacherClasses.get(i);
            if (classEntity.getClass_id().equals(activeClassId)) {
                teacherClassIndex = i;
                break;
            }
        }
        ClassEntity teacherClass = teacherClasses.get(teacherClassIndex);
        // The flag is set on the entity itself before UrlConstants and the caller receive it, so
        // both see the same active class.
        teacherClass.setActived(true);
        UrlConstants.setTeacherClassActiveInfo(teacherClass, teacher);
        mUserDBHelper.saveTeacherInfo(teacher.getUser_id(), teacher.getSchool_id(), jsonObject.getString("teacher"));
        SharedPreferenceUtil.getInstance().saveUserId(teacher.getUser_id());
        return teacher;
    }

    /**
     * Parent counterpart of loadTeacherInfo. Local data is kept only when at least one student's
     * school id equals GlobalConstants.schoolId; with no students the flag stays true and the
     * database is cleared.
     */
    private AuthParentEntity loadParentInfo() throws Exception {
        String info = mAuthApiClient.getParentInfo();
        JSONObject jsonObject = new JSONObject(info);
        JSONObject parentJson = jsonObject.getJSONObject("parent");

        AuthParentEntity entity = new AuthParentEntity();
        AuthParentEntity parent = new JsonConvertor().jsonToBean(parentJson, entity);
        ParentConstant.currentActiveParent = parent;
        boolean needClearData = true;
        for (StudentEntity studentEntity : parent.getStudents()) {
            if (studentEntity.getSchool_id().equals(GlobalConstants.schoolId)) {
                needClearData = false;
                break;
            }
        }
        if (needClearData) {
            DBHelper.clearAllDataFromDB();
        }
        GlobalConstants.parentId = parent.getParent_id();
        // set first student to active
        StudentEntity studentEntity = parent.getStudents().get(0);
        // The first student is always made active, unlike the teacher flow, which restores a saved
        // class choice.
        studentEntity.setActive(true);
        UrlConstants.setParentChildActiveInfo(parent);
        mUserDBHelper.saveParentInfo(parent.getParent_id(), jsonObject.getString("parent"));
        SharedPreferenceUtil.getInstance().saveUserId(parent.getParent_id());
        return parent;
    }


    /**
     * Nothing runs until subscription, on whatever scheduler the caller picks. Any exception from
     * login, database setup, profile loading or config skips onNext and goes to ErrorParse.parse
     * with the subscriber.
     */
    @Override
    public Observable<AuthTeacherEntity> teacherLogin(final String username, final String password) {
        Observable observable = Observable.create(new Observable.OnSubscribe<AuthTeacherEntity>() {
            @Override
            public void call(Subscriber<? super AuthTeacherEntity> subscriber) {
                try {
                    login(username, password, "0");
                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);

                    initComponentDB();
                    AuthTeacherEntity authTeacherEntity = loadTeacherInfo();
                    configRepository.getDynamicConfig();
                    subscriber.onNext(authTeacherEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).doOnNext(new Action1() {
            // doOnNext runs before the subscriber's onNext, so the background fetches start only
            // after login and profile loading have succeeded.
            @Override
            public void call(Object o) {
                initCollection();
            }
        });
        return observable;
    }

    /**
     * Same sequence as teacherLogin with role code 1 and loadParentInfo; here exceptions reach
     * ErrorParse.parse without the stack trace being printed.
     */
    @Override
    public Observable<AuthParentEntity> parentLogin(final String username, final String password) {
        Observable observable = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    login(username, password, "1");
                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);
                    initComponentDB();
                    AuthParentEntity authTeacherEntity = loadParentInfo();
                    configRepository.getDynamicConfig();
                    subscriber.onNext(authTeacherEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).doOnNext(new Action1() {
            @Override
            public void call(Object o) {
                initCollection();
            }
        });
        return observable;
    }

    /**
     * Resolves the DBProvider registered at /integral_data/initdb through ARouter and opens its
     * database for the current user id.
     */
    private void initComponentDB() {
        ((DBProvider) ARouter.getInstance().build("/integral_data/initdb").navigation()).initDB(GlobalConstants.context, GlobalConstants.current_user_id);
    }

    /**
     * Starts two independent fetches, each passing 1000 as its last argument, run on the io
     * scheduler and observed on the main thread by DefaultSubscriber. The catch only covers
     * exceptions thrown while building or subscribing; errors that arrive later go to the
     * subscribers.
     */
    private void initCollection() {
        try {
            new CollectionRepoImpl().getClollectionListFromNet(null, null, "1000")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber());
            new TeachingRepoImpl().getCourseCollectionListFromNet(null, "1000")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
