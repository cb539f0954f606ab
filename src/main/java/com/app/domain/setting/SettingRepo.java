/*
 * Declares the settings operations: updating personal info, changing the photo from a path string,
 * and changing the password. Each returns a typed RxJava 1 Observable.
 */
package com.app.domain.setting;

import com.app.domain.setting.requestentity.PwdRequestEntity;
import com.app.domain.setting.requestentity.UpdatePersonInfoParam;
import com.app.domain.setting.responseentity.ResponseInfo;
import com.app.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;

/**
 * 设置界面的数据获取
 */

public interface SettingRepo {

    Observable<UpdatePersonInfoResponse> updatePersonInfo(UpdatePersonInfoParam param);

    Observable<ResponseInfo> updatePhoto(String photoPath);

    Observable<ResponseInfo> updatePassword(PwdRequestEntity entity);
}
