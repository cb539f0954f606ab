/*
 * Stores a personal-info request and a repository at construction and hands the request to
 * SettingRepo.updatePersonInfo whenever buildUseCaseObservable runs.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.setting.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;

import rx.Observable;

public class UpdatePersonInfoUseCase extends UseCase {

    private SettingRepo settingRepo;
    /**
     * Package-private, unlike the repository field, so other classes in this package can reach it.
     */
    UpdatePersonInfoParam param;
    public UpdatePersonInfoUseCase(UpdatePersonInfoParam param, SettingRepo settingRepo){
        this.param = param;
        this.settingRepo = settingRepo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return settingRepo.updatePersonInfo(param);
    }
}
