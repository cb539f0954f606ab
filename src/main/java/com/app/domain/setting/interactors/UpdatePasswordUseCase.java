/*
 * Use case that changes the password by passing its stored PwdRequestEntity to
 * SettingRepo.updatePassword whenever buildUseCaseObservable is called.
 */
package com.app.domain.setting.interactors;

import com.app.domain.UseCase;
import com.app.domain.setting.SettingRepo;
import com.app.domain.setting.requestentity.PwdRequestEntity;

import rx.Observable;

public class UpdatePasswordUseCase extends UseCase {
    private SettingRepo settingRepo;
    private PwdRequestEntity requestEntity;

    /**
     * Only stores its arguments. The repository call happens later in buildUseCaseObservable, and
     * each build reuses this same request entity.
     */
    public UpdatePasswordUseCase(PwdRequestEntity requestEntity, SettingRepo settingRepo) {
        this.requestEntity = requestEntity;
        this.settingRepo = settingRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return settingRepo.updatePassword(requestEntity);
    }
}
