/*
 * Implements teacher and parent login as RxJava 1 Observables that run a fixed sequence. The
 * sequence is: authenticate with role "0" or "1", keep the token and user id in GlobalConstants
 * and shared preferences, open the user's databases, fetch and save the role's profile with one
 * class or child marked active, then fetch dynamic config. The steps pass state to each other
 * through GlobalConstants, so each depends on values written by the one before. Every exception
 * goes to ErrorParse.parse instead of onNext.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.auth.net.AuthApiClient;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.config.repository.ConfigRepository;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.auth.AuthRepo;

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
    private  UserDBHelper mUserDBHelper;

    public AuthRepoImpl() {
        mAuthApiClient = new AuthApiClient();
        configRepository = new ConfigRepository();
        mUserDBHelper = new UserDBHelper();
    }

    /**
     * Sends username, password, role and request_from "0" as query parameters. client_role is set
     * globally before the request, so it changes even when the login fails.
     */
    private void login(String username, String password, String role) throws Exception {
        GlobalConstants.client_role = role;
        Map<String, String> options = new HashMap<String, String>();
        options.put("username", username);
        options.put("password", password);
        options.put("client_role", role);
        options.put("request_from" , "0");
        String result = OkHttpUtils.execute(mAuthApiClient.getAuthApi().login(options));
        JSONObject jsonObj = new JSONObject(result);
        int returnCode = jsonObj.getInt("return_code");
        // A return_code of 1 means failure. Example: error code 10100003 throws LoginException;
        // 10100008 is outside the range and throws a plain Exception with the server's message.
        if (returnCode == 1) {
            int errorCode = jsonObj.getInt(CommonConstants.ERROR_CODE);
            String errorMessage = jsonObj.getString(CommonConstants.ERROR_MESSAGE);
            if (checkoutIsLoginError(errorCode)) {
                throw new LoginException(errorCode, errorMessage);
            }
            throw new Exception(errorMessage);
        }

        // DBHelper.initDB and initComponentDB read these globals, so they must be set before
        // either one runs.
        GlobalConstants.access_token = jsonObj.getString("access_token");
        GlobalConstants.current_user_id = jsonObj.getString("current_user_id");

        //保存到本地
        SharedPreferenceUtil.getInstance().setAuthInfo(GlobalConstants.access_token, GlobalConstants.current_user_id, username, System.currentTimeMillis());
    }

    /**
     * Converts the "teacher" object to an entity and clears the whole local database when its
     * school differs from GlobalConstants.schoolId. It then marks one class active, saves the raw
     * teacher JSON and saves the user id.
     */
    private AuthTeacherEntity loadTeacherInfo() throws Exception {
        String result = mAuthApiClient.getTeacherInfo();
        JSONObject jsonObj = new JSONObject(result);
        JSONObject teacherJSONObject = jsonObj.getJSONObject("teacher");
        AuthTeacherEntity teacherEntity = new AuthTeacherEntity();
        teacherEntity = new JsonConvertor().jsonToBean(teacherJSONObject, teacherEntity);

        //学校变化时清空本地数据
        if (!teacherEntity.getSchool_id().equals(GlobalConstants.schoolId)) {
            DBHelper.clearAllDataFromDB();
        }

        //标记当前选中的班级
        List<ClassEntity> classes = teacherEntity.getClasses();
        // Stays -1 only when there are no classes, and that -1 is passed to
        // setTeacherClassActiveInfo unchanged.
        int activeIndex = -1;
        if (classes != null && classes.size() > 0) {
            activeIndex = 0;
            // The saved active class counts only when the teacher matches GlobalConstants.userId,
            // read before saveUserId runs below. Example: classes [A, B, C] with saved id B gives
            // index 1. An unknown id or a different user keeps index 0.
            if (GlobalConstants.userId.equals(teacherEntity.getUser_id())) {
                String activeClassId = SharedPreferenceUtil.getInstance().getActiveClassId();

                for (int i = 0, len = classes.size(); i < len; i++) {
                    if (activeClassId.equals(classes.get(i).getClass_id())) {
                        activeIndex = i;
                        break;
                    }
                }
            }
            ClassEntity classEntity = classes.get(activeIndex);
            classEntity.setActived(true);
        }
        UrlConstants.setTeacherClassActiveInfo(teacherEntity, activeIndex);

        // Stores the raw teacher JSON string, so the active flag set on the entity above is not
        // part of what is saved.
        mUserDBHelper.saveTeacherInfo(teacherEntity.getUser_id(), teacherEntity.getSchool_id(), jsonObj.getString("teacher"));
        SharedPreferenceUtil.getInstance().saveUserId(teacherEntity.getUser_id());
        return teacherEntity;
    }

    /**
     * Does for parents what loadTeacherInfo does for teachers, choosing the active child by stored
     * student id when the parent id matches GlobalConstants.parentId. It has no school check, so
     * it never clears the database.
     */
    private AuthParentEntity loadParentInfo() throws Exception {
        String result = mAuthApiClient.getParentInfo();
        JSONObject jsonObj = new JSONObject(result);
        JSONObject parentJSONObject = jsonObj.getJSONObject("parent");
        AuthParentEntity parentEntity = new AuthParentEntity();
        parentEntity = new JsonConvertor().jsonToBean(parentJSONObject, parentEntity);

        //标记当前选中的孩子
        List<StudentEntity> students = parentEntity.getStudents();
        // Example: students [S1, S2] with saved id S2 and the same parent give index 1. With no
        // students, -1 is passed on.
        int activeIndex = -1;
        if (students != null && students.size() > 0) {
            activeIndex = 0;
            if (GlobalConstants.parentId.equals(parentEntity.getParent_id())) {
                String activeStudentId = SharedPreferenceUtil.getInstance().getActiveStudentId();
                for (int i = 0, len = students.size(); i < len; i++) {
                    if (activeStudentId.equals(students.get(i).getUser_id())) {
                        activeIndex = i;
                        break;
                    }
                }
            }
            StudentEntity studentEntity = students.get(activeIndex);
            studentEntity.setActive(true);
        }
        UrlConstants.setParentChildActiveInfo(parentEntity, activeIndex);

        mUserDBHelper.saveParentInfo(parentEntity.getParent_id(), jsonObj.getString("parent"));
        SharedPreferenceUtil.getInstance().saveUserId(parentEntity.getParent_id());
        return parentEntity;
    }

    /**
     * The order is required: login sets current_user_id, which both database inits need, and the
     * databases must be open before loadTeacherInfo saves to them.
     */
    @Override
    public Observable<AuthTeacherEntity> teacherLogin(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<AuthTeacherEntity>() {
            @Override
            public void call(Subscriber<? super AuthTeacherEntity> subscriber) {
                try {
                    AuthTeacherEntity teacherEntity;
                    login(username, password, "0");
                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);
                    initComponentDB();
                    teacherEntity = loadTeacherInfo();
                    configRepository.getDynamicConfig(GlobalConstants.userId);

                    subscriber.onNext(teacherEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }
        }).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Runs for each emitted teacher on the emitting thread. The address-book request
                // runs in its own subscription, so its errors never reach this login's subscriber.
                loadStudentAddressBook();
            }
        });
    }

    /**
     * Runs the same sequence as teacherLogin with role "1" and the parent profile. It does not
     * refresh the address book and does not print the stack trace on failure.
     */
    @Override
    public Observable<AuthParentEntity> parentLogin(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<AuthParentEntity>() {
            @Override
            public void call(Subscriber<? super AuthParentEntity> subscriber) {
                try {
                    AuthParentEntity parentEntity;
                    login(username, password, "1");
                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);
                    initComponentDB();
                    parentEntity = loadParentInfo();
                    configRepository.getDynamicConfig(GlobalConstants.userId);

                    subscriber.onNext(parentEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Reloads the profile for the role stored by the last login. If client_role is neither "0" nor
     * "1", nothing is loaded and true is still emitted.
     */
    @Override
    public Observable loadUserInfo() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    if ("1".equals(GlobalConstants.client_role)){
                        loadParentInfo();
                    }else if ("0".equals(GlobalConstants.client_role)){
                        loadTeacherInfo();
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Opens the shared component databases for current_user_id through ARouter providers, only on
     * the first call or after the user changes. Example: A then A again skips this step, while A
     * then B re-initialises every database.
     */
    private void initComponentDB() {
        //如果初始化过了，就不用重复初始化了，为了防止切换账号的情况必须加用户id判断
        if (TextUtils.isEmpty(DataDbInit.mInitedCurrentUserId)
                ||!GlobalConstants.current_user_id.equals(DataDbInit.mInitedCurrentUserId)) {
            ((DBProvider)ARouter.getInstance().build("/commondata_database/initcommondata").navigation())
                    .initDB(GlobalConstants.context, GlobalConstants.current_user_id);

            ((DBProvider)ARouter.getInstance().build("/integral_data/initdb").navigation())
                    .initDB(GlobalConstants.context, GlobalConstants.current_user_id);

            // The work-notification database is opened only for the teacher role.
            if ("0".equals(GlobalConstants.client_role)){
                ((DBProvider)ARouter.getInstance().build("/work_notification/initdb").navigation())
                        .initDB(GlobalConstants.context, GlobalConstants.current_user_id);
            }

            DataDbInit.getInstance().init(GlobalConstants.context, GlobalConstants.current_user_id);
            // Recorded after every init call returns. If one throws, the marker is not updated and
            // the next login tries again.
            DataDbInit.mInitedCurrentUserId = GlobalConstants.current_user_id;
        }
    }

    /**
     * Subscribes on the io scheduler and delivers to a DefaultSubscriber on the main thread. The
     * Subscription is not kept, so it cannot be cancelled from here.
     */
    private void loadStudentAddressBook() {
        new ContactBookRepoImpl().teacherGetStudentsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber());
    }

    /**
     * Returns true only for codes 10100001 through 10100007 inclusive.
     */
    private boolean checkoutIsLoginError(int errorCode) {
        if (errorCode >= 10100001 && errorCode <= 10100007) {
            return true;
        }
        return false;
    }

}
