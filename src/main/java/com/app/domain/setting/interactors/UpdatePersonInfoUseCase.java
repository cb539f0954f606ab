/*
 * Use case that sends its stored UpdatePersonInfoParam to SettingRepo.updatePersonInfo each time
 * the observable is built.
 */
package com.app.domain.setting.interactors;

import com.app.domain.UseCase;
import com.app.domain.setting.SettingRepo;
import com.app.domain.setting.requestentity.UpdatePersonInfoParam;

import rx.Observable;

public class UpdatePersonInfoUseCase extends UseCase {
    private SettingRepo settingRepo;
    /**
     * Package-private, unlike settingRepo, so code in the same package can replace it before the
     * observable is built.
     */
    UpdatePersonInfoParam param;
    public UpdatePersonInfoUseCase(UpdatePersonInfoParam param,SettingRepo settingRepo){
        this.param = param;
        this.settingRepo = settingRepo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return settingRepo.updatePersonInfo(param);
    }
}
