/*
 * Use case that changes the photo by passing its stored path string to SettingRepo.updatePhoto
 * each time buildUseCaseObservable runs.
 */
package com.app.domain.setting.interactors;

import com.app.domain.UseCase;
import com.app.domain.setting.SettingRepo;

import rx.Observable;

public class UpdatePhotoUseCase extends UseCase {
    private SettingRepo settingRepo;
    private String photo;
    public UpdatePhotoUseCase(String photo,SettingRepo settingRepo){
        this.photo = photo;
        this.settingRepo = settingRepo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return settingRepo.updatePhoto(photo);
    }
}
