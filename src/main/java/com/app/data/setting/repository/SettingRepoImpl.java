/*
 * Wraps each personal-center call from SettingApiClient in an RxJava Observable whose work runs
 * only when it is subscribed. Each one sends its request and treats a return code of 1 as failure,
 * reported through onError; otherwise it emits the response once and completes. The photo and
 * profile updates also copy the new value into the shared in-memory user held in ParentConstant or
 * TeacherConstant, into GlobalConstants and into the local user database, choosing the target by
 * GlobalConstants.client_role. Thrown exceptions are printed and handed to ErrorParse with the
 * subscriber.
 */
package com.app.data.setting.repository;

import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.TeacherConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.CommonException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.auth.db.UserDBHelper;
import com.app.data.common.net.CommonRepoImpl;
import com.app.data.setting.net.SettingApiClient;
import com.app.domain.setting.SettingRepo;
import com.app.domain.setting.requestentity.PhotoRequestEntity;
import com.app.domain.setting.requestentity.PwdRequestEntity;
import com.app.domain.setting.requestentity.UpdatePersonInfoParam;
import com.app.domain.setting.responseentity.ResponseInfo;
import com.app.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 个人中心仓库
 * <p/>
 */
public class SettingRepoImpl implements SettingRepo {

    /**
     * One client per repository, shared by all three observables and reused on every subscription.
     */
    private SettingApiClient apiClient = new SettingApiClient();

    /**
     * Emits the parsed reply once, or an error, each time the Observable is subscribed, and the
     * password request itself is sent only then.
     */
    @Override
    public Observable<ResponseInfo> updatePassword(final PwdRequestEntity requestEntity) {
        Observable<ResponseInfo> observable = Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    // Sets version to 1.1 on the caller's entity before sending, so the caller's
                    // object is changed too.
                    requestEntity.setVersion("1.1");
                    String res = apiClient.updatePassword(requestEntity);
                    ResponseInfo responseInfo = JsonParser.parse(res, ResponseInfo.class);
                    // Only a return code of 1 is failure, and it becomes a CommonException
                    // carrying both error_code and error_msg. Other codes are emitted as success.
                    if (responseInfo.getReturn_code() == 1) {
                        subscriber.onError(new CommonException(responseInfo.getError_code(), responseInfo.getError_msg()));
                    } else {
                        subscriber.onNext(responseInfo);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network, parse and other exceptions are printed and then handed to
                    // ErrorParse together with the subscriber.
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
        return observable;
    }

    /**
     * 更改头像
     */
    @Override
    public Observable<ResponseInfo> updatePhoto(final String photo) {
        // Uploads, then saves: the local file at photo is uploaded first and its remote path is
        // sent in the avatar request. A failed upload throws before any avatar request is made.
        Observable<ResponseInfo> observable = Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    CommonRepoImpl commonRepo = new CommonRepoImpl();
                    String remoteImgPath = commonRepo.uploadImage(photo);

                    PhotoRequestEntity requestEntity = new PhotoRequestEntity();
                    // User, class, school and role are read from GlobalConstants, so they must
                    // already be set there before subscribing.
                    requestEntity.setUser_id(GlobalConstants.userId);
                    requestEntity.setClass_id(GlobalConstants.classId);
                    requestEntity.setSchool_id(GlobalConstants.schoolId);
                    requestEntity.setUser_role(GlobalConstants.client_role);
                    requestEntity.setAvatar(remoteImgPath);
                    String res = apiClient.updatePhoto(requestEntity);

                    ResponseInfo responseInfo = JsonParser.parse(res, ResponseInfo.class);
                    // Unlike updatePassword, failure here carries only error_msg, in a plain
                    // Exception.
                    if (responseInfo.getReturn_code() == 1) {
                        subscriber.onError(new Exception(responseInfo.getError_msg()));
                    } else {
                        /*更新对象、再更新本地*/
                        if ("1".equals(GlobalConstants.client_role)) {
                            // Role "1" updates the current student: the in-memory object, then
                            // GlobalConstants.user_avatar, then the database row. With no active
                            // student nothing local changes, but success is still emitted.
                            if (null != ParentConstant.currentActiveStudent) {
                                ParentConstant.currentActiveStudent.setUser_avatar(remoteImgPath);
                                GlobalConstants.user_avatar = remoteImgPath;
                                UserDBHelper userDBHelper = new UserDBHelper();
                                userDBHelper.updateCurrentStudentAvatar(remoteImgPath);
                            }
                        } else if ("0".equals(GlobalConstants.client_role)) {
                            // Role "0" applies the same three updates to the current teacher, and
                            // any other role skips local updates.
                            if (null != TeacherConstant.currentActiveTeacher) {
                                TeacherConstant.currentActiveTeacher.setUser_avatar(remoteImgPath);
                                GlobalConstants.user_avatar = remoteImgPath;
                                UserDBHelper userDBHelper = new UserDBHelper();
                                userDBHelper.updateTeacherAvatar(remoteImgPath);
                            }
                        }

                        // Local copies are written before onNext, so subscribers reading
                        // GlobalConstants already see the new avatar.
                        subscriber.onNext(responseInfo);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
        return observable;
    }

    /**
     * 修改个人信息
     */
    @Override
    public Observable updatePersonInfo(final UpdatePersonInfoParam param) {
        // Sends the profile change and, on success, mirrors it locally for the active user's role
        // in the same order as updatePhoto.
        Observable<UpdatePersonInfoResponse> observable = Observable.create(new Observable.OnSubscribe<UpdatePersonInfoResponse>() {
            @Override
            public void call(Subscriber<? super UpdatePersonInfoResponse> subscriber) {
                try {
                    // The client returns the typed response directly, so no JSON parsing happens
                    // here.
                    UpdatePersonInfoResponse response = apiClient.UpdatePersonInfoParam(param);
                    if (response.getReturn_code() == 1) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        /*更新对象、再更新本地*/
                        if ("1".equals(GlobalConstants.client_role)) {
                            if (null != ParentConstant.currentActiveStudent) {
                                // Only the first non-empty field among user_name, birthday and
                                // gender is copied locally. For example, a param with user_name
                                // "", birthday null and gender "1" skips the first two branches
                                // and updates only gender. A param with both name and gender set
                                // updates only the name locally, though both were sent to the
                                // server.
                                if (!isEmpty(param.getUser_name())) {
                                    ParentConstant.currentActiveStudent.setUser_display_name(param.getUser_name());
                                    GlobalConstants.user_name = param.getUser_name();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateCurrentStudentName(param.getUser_name());
                                } else if (!isEmpty(param.getBirthday())) {
                                    ParentConstant.currentActiveStudent.setBirthday(param.getBirthday());
                                    GlobalConstants.birthday = param.getBirthday();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateCurrentStudentBirthday(param.getBirthday());
                                } else if (!isEmpty(param.getGender())) {
                                    ParentConstant.currentActiveStudent.setGender(param.getGender());
                                    GlobalConstants.gender = param.getGender();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateCurrentStudentGender(param.getGender());
                                }
                            }
                        }
                        // This is a separate if rather than else-if, but roles "1" and "0" cannot
                        // both match, so at most one role branch runs.
                        if ("0".equals(GlobalConstants.client_role)) {
                            if (null != TeacherConstant.currentActiveTeacher) {
                                if (!isEmpty(param.getUser_name())) {
                                    TeacherConstant.currentActiveTeacher.setUser_display_name(param.getUser_name());
                                    GlobalConstants.user_name = param.getUser_name();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateTeacherName(param.getUser_name());
                                } else if (!isEmpty(param.getBirthday())) {
                                    TeacherConstant.currentActiveTeacher.setBirthday(param.getBirthday());
                                    GlobalConstants.birthday = param.getBirthday();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateTeacherBirthday(param.getBirthday());
                                } else if (!isEmpty(param.getGender())) {
                                    TeacherConstant.currentActiveTeacher.setGender(param.getGender());
                                    GlobalConstants.gender = param.getGender();
                                    UserDBHelper userDBHelper = new UserDBHelper();
                                    userDBHelper.updateTeacherGender(param.getGender());
                                }
                            }
                        }
                        // Success is emitted even when no local field changed, such as for another
                        // role or with no active user.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
        return observable;
    }


    /**
     * Treats null, zero-length, the literal strings "null" and "[]", and a single space as empty.
     * Two spaces or a tab count as content.
     */
    private boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0 || str.equals("null") || str.equals("") || str.equals("[]") || str.equals(" "))
            return true;
        else
            return false;
    }
}
