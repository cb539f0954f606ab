/*
 * Wraps one password change as a UseCase: the constructor only stores the request and repository,
 * and each call to buildUseCaseObservable asks SettingRepo.updatePassword for a new Observable
 * with that stored request.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.setting.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;

import rx.Observable;

public class UpdatePasswordUseCase extends UseCase {

    private SettingRepo settingRepo;
    private PwdRequestEntity requestEntity;
    public UpdatePasswordUseCase(PwdRequestEntity requestEntity,SettingRepo settingRepo){
        this.requestEntity = requestEntity;
        this.settingRepo = settingRepo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return settingRepo.updatePassword(requestEntity);
    }
}
