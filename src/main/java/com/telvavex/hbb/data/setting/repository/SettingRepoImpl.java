/*
 * Wraps the settings network calls (password change, avatar change and profile edits) in RxJava
 * Observables whose work runs only when subscribed. Each method calls the settings API client and
 * treats a return_code of 1 as a failure reported through onError; otherwise it emits the response
 * once and completes. Avatar and profile updates then copy the accepted value into three places:
 * the shared GlobalConstants fields, the in-memory active student or teacher, and the local user
 * database through UserDBHelper. GlobalConstants.client_role decides which user is updated. Any
 * thrown exception is printed and handed to ErrorParse together with the subscriber.
 */
package com.telvavex.hbb.data.setting.repository;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.setting.net.SettingApiClient;
import com.telvavex.hbb.domain.setting.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.PhotoRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;
import rx.Subscriber;

public class SettingRepoImpl implements SettingRepo {
    /**
     * One API client per repository instance, shared by all three methods.
     */
    private SettingApiClient apiClient = new SettingApiClient();

    @Override
    public Observable<ResponseInfo> updatePassword(final PwdRequestEntity requestEntity) {
        // Nothing is sent until subscription, and each new subscription repeats the request.
        return Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    // The caller's entity is changed in place: its version is overwritten with
                    // "1.1" before sending.
                    requestEntity.setVersion("1.1");
                    ResponseInfo responseInfo = JsonParser.parse(apiClient.updatePassword(requestEntity), ResponseInfo.class);
                    // A return_code of 1 means the server refused, and both the error code and the
                    // message go into CommonException. Any other code, including 0, counts as
                    // success.
                    if (responseInfo.getReturn_code() == 1) {
                        subscriber.onError(new CommonException(responseInfo.getError_code(), responseInfo.getError_msg()));
                    } else {
                        subscriber.onNext(responseInfo);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable<ResponseInfo> updatePhoto(final String photo) {
        return Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    CommonRepoImpl commonRepo = new CommonRepoImpl();
                    // The image is uploaded first because the URL it returns is what the avatar
                    // request carries. If the upload throws, no avatar request is made and the
                    // exception goes to the catch below.
                    String avatarUrl = commonRepo.uploadImage(photo);
                    PhotoRequestEntity requestEntity = new PhotoRequestEntity();
                    // User, class, school and role all come from the logged-in session held in
                    // GlobalConstants.
                    requestEntity.setUser_id(GlobalConstants.userId);
                    requestEntity.setClass_id(GlobalConstants.classId);
                    requestEntity.setSchool_id(GlobalConstants.schoolId);
                    requestEntity.setUser_role(GlobalConstants.client_role);
                    requestEntity.setAvatar(avatarUrl);
                    ResponseInfo responseInfo = JsonParser.parse(apiClient.updatePhoto(requestEntity), ResponseInfo.class);
                    //把更新后的数据存到数据库
                    if (responseInfo.getReturn_code() == 1) {
                        // Unlike updatePassword, only the message is passed on here; no error code
                        // reaches the subscriber.
                        subscriber.onError(new Exception(responseInfo.getError_msg()));
                    } else {
                        // Role "1" updates the active student from ParentConstant and role "0"
                        // updates the active teacher. For any other role, or when no active user
                        // is set, nothing is cached or stored locally, yet success is still
                        // emitted.
                        if ("1".equals(GlobalConstants.client_role)) {
                            if (ParentConstant.currentActiveStudent != null) {
                                ParentConstant.currentActiveStudent.setUser_avatar(avatarUrl);
                                GlobalConstants.user_avatar = avatarUrl;
                                UserDBHelper userDBHelper = new UserDBHelper();
                                userDBHelper.updateCurrentStudentAvatar(avatarUrl);
                            }
                        } else if ("0".equals(GlobalConstants.client_role)) {
                            if (TeacherConstant.currentActiveTeacher != null) {
                                TeacherConstant.currentActiveTeacher.setUser_avatar(avatarUrl);
                                GlobalConstants.user_avatar = avatarUrl;
                                UserDBHelper userDBHelper = new UserDBHelper();
                                userDBHelper.updateTeacherAvatar(avatarUrl);
                            }
                        }
                        subscriber.onNext(responseInfo);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * The whole param is sent to the server, but locally at most one field is applied per call:
     * user name is checked first, then birthday, then gender. A param carrying both a name and a
     * birthday therefore stores only the name in the cache and the database.
     */
    @Override
    public Observable updatePersonInfo(final UpdatePersonInfoParam param) {
        return Observable.create(new Observable.OnSubscribe<UpdatePersonInfoResponse>() {
            @Override
            public void call(Subscriber<? super UpdatePersonInfoResponse> subscriber) {
                try {
                    // Unlike the other two methods, the client already returns a typed response,
                    // so no JSON parsing happens here.
                    UpdatePersonInfoResponse response = apiClient.UpdatePersonInfoParam(param);
                    if (response.getReturn_code() == 1) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        if ("1".equals(GlobalConstants.client_role)) {
                            if (ParentConstant.currentActiveStudent != null) {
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
                        // This is a separate if rather than an else-if, but "1" and "0" cannot
                        // both match, so at most one profile is updated.
                        if ("0".equals(GlobalConstants.client_role)) {
                            if (TeacherConstant.currentActiveTeacher != null) {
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
                        // Success is emitted even when no field was non-empty and nothing was
                        // stored locally.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 检测String是否有空数据
     */
    private boolean isEmpty(CharSequence charSequence) {
        // Besides null and zero length, the exact strings "null" and "[]" and a single space also
        // count as empty. For example " " is empty, but two spaces or "null " with a trailing
        // space are not.
        return charSequence == null || charSequence.length() == 0 || charSequence.equals("null") || charSequence.equals("") || charSequence.equals("[]") || charSequence.equals(" ");
    }
}
