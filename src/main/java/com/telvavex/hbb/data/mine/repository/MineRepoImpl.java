/*
 * Implements the profile repository by wrapping each server call in an Observable that does its
 * work only when subscribed. Each method follows the same path: where a photo is involved, upload
 * it through CommonRepoImpl, then execute the MineApi call and treat any return_code other than
 * "0" as an error. Where a method changes local state, it updates the in-memory user objects
 * (ParentConstant, TeacherConstant, GlobalConstants) and saves them through UserDBHelper only
 * after the server accepts the change. A rejected call therefore leaves the cached profile as it
 * was, though an image uploaded first stays uploaded. Exceptions thrown inside a call go to
 * ErrorParse.parse with the subscriber rather than propagating out of the method.
 */
package com.telvavex.hbb.data.mine.repository;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.net.MineApi;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;
import com.telvavex.hbb.data.mine.responseentity.MineBabyEntity;
import com.telvavex.hbb.data.mine.responseentity.MineBabyListResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MineRepoImpl implements MineRepo {
    /**
     * One API client per repository instance, created when the instance is built and reused by
     * every method below.
     */
    private MineApi mApi = RestAdapterBuilder.restAdapter().create(MineApi.class);

    @Override
    public Observable updateParentAvatar(ParentAvatarUpdateParam param) {
        // Each subscription reruns the whole sequence, so subscribing twice uploads the photo and
        // calls the server twice; the item emitted is the uploaded image URL, not the server
        // response.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                // The upload runs unconditionally and before the server call, because its URL has
                // to be placed into the request; a rejected update still leaves the image
                // uploaded.
                String url = new CommonRepoImpl().uploadImage(param.photoFileUrl);
                param.setAvatar(url);
                BaseResponse response = OkHttpUtils.execute(mApi.updateParentAvatar(param));
                // A null code or any code other than "0" counts as failure; the server's message
                // goes into a TipException and no local state is touched.
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                // Updates the in-memory parent and then its stored copy; unlike
                // updateTeacherAvatar, the global avatar field is not changed here.
                ParentConstant.currentActiveParent.setAvatar(url);
                new UserDBHelper().updateParentAvatar(url);
                subscriber.onNext(url);
                subscriber.onCompleted();
            } catch (Exception e) {
                // Exceptions from the upload, the request or the local updates all end here, so
                // subscribers learn of them through ErrorParse rather than as a thrown exception.
                ErrorParse.parse(subscriber, e);
            }

        });
    }

    @Override
    public Observable updateParentInfo(ParentInfoUpdateParam param) {
        return Observable.create((Observable.OnSubscribe<BaseResponse>) subscriber -> {
            try {
                BaseResponse response = OkHttpUtils.execute(mApi.updateParentInfo(param));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                // Only the display name, gender and birthday are copied from the request; the
                // shared parent object is changed in place and then saved whole.
                AuthParentEntity entity = ParentConstant.currentActiveParent;
                entity.setParent_display_name(param.getParent_name());
                entity.setGender(param.getSex());
                entity.setBirthday(param.getBirthday());
                new UserDBHelper().updateParentInfo(entity);
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable updateBabyInfo(BabyInfoUpdateParam param) {
        return Observable.create((Observable.OnSubscribe<BaseResponse>) subscriber -> {
            try {
                // The existing avatar is kept unless a local photo path is given: with an empty
                // photoFileUrl the avatar already in the request is sent unchanged, while a
                // non-empty path replaces it with the URL returned by the upload.
                String avatarUrl = param.getAvatar();
                if (!TextUtils.isEmpty(param.photoFileUrl)) {
                    avatarUrl = new CommonRepoImpl().uploadImage(param.photoFileUrl);
                }
                param.setAvatar(avatarUrl);
                BaseResponse response = OkHttpUtils.execute(mApi.updateBabyInfo(param));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                // The active parent's student list is edited in place, and only the first student
                // whose user_id matches is changed; if none match, the list stays as it was but
                // the parent is still saved below.
                AuthParentEntity entity = ParentConstant.currentActiveParent;
                List<StudentEntity> list = entity.getStudents();
                for (StudentEntity studentEntity : list) {
                    if (studentEntity.getUser_id().equals(param.getStudent_id())) {
                        studentEntity.setUser_avatar(param.getAvatar());
                        // Student gender is stored as text, so a sex value of 1 is stored as "1".
                        studentEntity.setGender(param.getSex() + "");
                        studentEntity.setUser_display_name(param.getStudent_name());
                        studentEntity.setBirthday(param.getBirthday());
                        studentEntity.setPhone(param.getPhone());
                        studentEntity.setRelation(param.getRelation());
                        break;
                    }
                }
                // keep the globals in sync when the edited baby is the current user
                if (GlobalConstants.userId.equals(param.getStudent_id())) {
                    GlobalConstants.user_avatar = param.getAvatar();
                    GlobalConstants.gender = param.getSex();
                    GlobalConstants.user_name = param.getStudent_name();
                    GlobalConstants.birthday = param.getBirthday();
                }

                // Saves the whole parent record, students included, which is how the edited
                // student reaches the database.
                new UserDBHelper().updateParentInfo(entity);
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable deleteBabyInfo(String student_id) {
        return Observable.create((Observable.OnSubscribe<BaseResponse>) subscriber -> {
            try {
                BaseResponse response = OkHttpUtils.execute(mApi.deleteBabyInfo(student_id));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                AuthParentEntity entity = ParentConstant.currentActiveParent;
                List<StudentEntity> list = entity.getStudents();
                // The removal inside the for-each is followed at once by break, so the iterator is
                // never advanced after the change and no ConcurrentModificationException arises;
                // only the first matching student is removed, and with no match the list is
                // unchanged.
                for (StudentEntity studentEntity : list) {
                    if (studentEntity.getUser_id().equals(student_id)) {
                        list.remove(studentEntity);
                        break;
                    }
                }
                new UserDBHelper().updateParentInfo(entity);
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable getMineBabyList() {
        return Observable.create((Observable.OnSubscribe<MineBabyEntity>) subscriber -> {
            try {
                MineBabyListResponse response = OkHttpUtils.execute(mApi.getMineBabyList());
                if (!"0".equals(response.getReturn_code())) {
                    // The read-only calls report a failed return code as a plain Exception rather
                    // than a TipException.
                    subscriber.onError(new Exception(response.getError_msg()));
                    return;
                }
                MineBabyEntity entity = response.getData();
                // Missing data, a missing student list and an empty list all end in
                // EmptyException, so subscribers never receive an empty result through onNext.
                if (entity == null || entity.getStudents() == null || entity.getStudents().isEmpty()) {
                    subscriber.onError(new EmptyException());
                    return;
                }
                subscriber.onNext(entity);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable cancelInvitation(CancelInvitationParam param) {
        return Observable.create((Observable.OnSubscribe<BaseResponse>) subscriber -> {
            try {
                BaseResponse response = OkHttpUtils.execute(mApi.cancelInvitation(param));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new Exception(response.getError_msg()));
                    return;
                }
                // Emits the raw response and changes no local state.
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable getInvitationCode() {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                CommonDataResponse response = OkHttpUtils.execute(mApi.getInvitationCode());
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new Exception(response.getError_msg()));
                    return;
                }
                // Only the code field of the response is emitted.
                subscriber.onNext(response.getCode());
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable updateTeacherAvatar(TeacherAvatarUpdateParam param) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String url = new CommonRepoImpl().uploadImage(param.photoFileUrl);
                param.setAvatar(url);
                BaseResponse response = OkHttpUtils.execute(mApi.updateTeacherAvatar(param));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                // Unlike the parent avatar path, this also sets the global avatar, then updates
                // the active teacher and its stored copy.
                GlobalConstants.user_avatar = url;
                TeacherConstant.currentActiveTeacher.setUser_avatar(url);
                new UserDBHelper().updateTeacherAvatar(url);
                subscriber.onNext(url);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable updateTeacherInfo(TeacherInfoUpdateParam param) {
        return Observable.create((Observable.OnSubscribe<BaseResponse>) subscriber -> {
            try {
                BaseResponse response = OkHttpUtils.execute(mApi.updateTeacherInfo(param));
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new TipException(response.getError_msg()));
                    return;
                }
                // The global fields and the active teacher receive the same three values from the
                // request, and the teacher is saved last; all of this happens only after the
                // server accepted the change.
                GlobalConstants.user_name = param.getUser_name();
                GlobalConstants.gender = param.getGender();
                GlobalConstants.birthday = param.getBirthday();
                AuthTeacherEntity entity = TeacherConstant.currentActiveTeacher;
                entity.setUser_display_name(param.getUser_name());
                entity.setGender(param.getGender());
                entity.setBirthday(param.getBirthday());
                new UserDBHelper().updateTeacherInfo(entity);
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }

    @Override
    public Observable getIntegralMall() {
        return Observable.create((Observable.OnSubscribe<IntegralMallEntity>) subscriber -> {
            try {
                IntegralMallResponse response = OkHttpUtils.execute(mApi.getIntegralMall());
                if (!"0".equals(response.getReturn_code())) {
                    subscriber.onError(new Exception(response.getError_msg()));
                    return;
                }
                IntegralMallEntity entity = response.getData();
                // An entity whose URL is empty is treated like a missing entity and yields
                // EmptyException instead of being emitted.
                if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
                    subscriber.onError(new EmptyException());
                    return;
                }
                subscriber.onNext(entity);
                subscriber.onCompleted();
            } catch (Exception e) {
                ErrorParse.parse(subscriber, e);
            }
        });
    }
}
