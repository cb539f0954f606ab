/*
 * Contract for account-setting updates to the photo, the password and personal details, each
 * returning a typed rx Observable; the photo update takes only a path string, the others a request
 * object.
 */
package com.telvavex.hbb.domain.setting;

import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;

public interface SettingRepo {
    Observable<ResponseInfo> updatePhoto(String path);
    Observable<ResponseInfo> updatePassword(PwdRequestEntity entity);

    Observable<UpdatePersonInfoResponse> updatePersonInfo(
            UpdatePersonInfoParam param);
}
