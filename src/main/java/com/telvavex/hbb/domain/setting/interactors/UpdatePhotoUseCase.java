/*
 * Holds a photo path string and a repository; each buildUseCaseObservable call passes that path
 * unchanged to SettingRepo.updatePhoto and returns its Observable.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.setting.SettingRepo;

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
