/*
 * Updates one field of the current user's profile, or their avatar, and reports the result to a
 * view. changName, changBirthday and changSex each fill only their own field and pass empty
 * strings for the others to changePersonInfo. changePersonInfo adds user, school and class ids
 * from global state and runs UpdatePersonInfoUseCase with the shared transformer. The avatar path
 * sends an image token through UpdatePhotoUseCase and reports to an IUpdateAvatarView.
 */
package com.cmcc.hbb.android.phone.parents.settings.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.parents.settings.model.MeSettingModel;
import com.cmcc.hbb.android.phone.parents.settings.view.IUpdateAvatarView;
import com.telvavex.hbb.data.setting.repository.SettingRepoImpl;
import com.telvavex.hbb.domain.setting.interactors.UpdatePersonInfoUseCase;
import com.telvavex.hbb.domain.setting.interactors.UpdatePhotoUseCase;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

/**
 * 修改用户基本信息 presenter
 *
 */

public class ChangePersonInfoPresenter {

    private rx.Observable.Transformer mTransformer;

    public ChangePersonInfoPresenter(rx.Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    public void changName(String newName, IChangePersonInfoView iView){
        String userName = newName;
        String avatar ="";
        String birthday ="";
        String gender = "";
        // MeSettingModel.NAME is handed back on success so the view can tell which field was
        // updated.
        changePersonInfo(avatar,userName,birthday, gender, iView, MeSettingModel.NAME);
    }

    public void changBirthday(String newName, IChangePersonInfoView iView){
        String userName = "";
        String avatar ="";
        String birthday =newName;
        String gender = "";
        changePersonInfo(avatar,userName,birthday, gender, iView, MeSettingModel.BIRTHDAY);
    }

    public void changSex(String newName, IChangePersonInfoView iView){
        String gender = newName;
        String userName = "";
        String avatar ="";
        String birthday ="";
        changePersonInfo(avatar,userName,birthday, gender, iView, MeSettingModel.SEX);
    }


    /**
     * type is never sent in the request; it only travels to iView.onSuccess.
     */
    private void changePersonInfo(final String avatar, final String userName,String birthday, String gender, final IChangePersonInfoView iView, final int type) {
        UpdatePersonInfoParam updatePersonInfoParam = new UpdatePersonInfoParam();
        updatePersonInfoParam.setAvatar(avatar);
        updatePersonInfoParam.setUser_name(userName);
        updatePersonInfoParam.setBirthday(birthday);
        updatePersonInfoParam.setGender(gender);
        updatePersonInfoParam.setUser_id(GlobalConstants.userId);
        // Ids come from global state. The class id set next reads the currently selected student,
        // so a student must be set before any of the three field updates is called.
        updatePersonInfoParam.setSchool_id(GlobalConstants.schoolId);
        //当前选中孩子的班级id
        updatePersonInfoParam.setClass_id(ParentConstant.currentActiveStudent.getClass_id());

        SettingRepoImpl settingRepo = new SettingRepoImpl();
        UpdatePersonInfoUseCase updatePersonInfoUseCase =new UpdatePersonInfoUseCase(updatePersonInfoParam,settingRepo);

        updatePersonInfoUseCase.execute(new FeedSubscriber<UpdatePersonInfoResponse>() {
            @Override
            public void onSuccess(UpdatePersonInfoResponse response) {
                // The base FeedSubscriber handling runs first, then the view is told which row
                // type succeeded.
                super.onSuccess(response);
                iView.onSuccess(type);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled in onError after the base handling, and the throwable is
                // passed to the view unchanged.
                super.onError(e);
                iView.onFail(e);
            }
        }, mTransformer);

    }

    public void changUserAvator(String imageToken, final IUpdateAvatarView updateAvatarView){
        SettingRepoImpl settingRepo = new SettingRepoImpl();
        // Only the image token is sent. The view's onSuccess gets no response data, and onFail
        // gets the throwable.
        UpdatePhotoUseCase useCase = new UpdatePhotoUseCase(imageToken, settingRepo);
        useCase.execute(new FeedSubscriber<ResponseInfo>() {
            @Override
            public void onFailed(Throwable e) {
                updateAvatarView.onFail(e);
            }

            @Override
            public void onSuccess(ResponseInfo response) {
                updateAvatarView.onSuccess();
            }
        },mTransformer);

    }
}
