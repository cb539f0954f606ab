/*
 * Saves an image identified by an MD5 string through a new ClassMomentRepoImpl, and types the
 * returned observable as BaseResponse instead of leaving it raw.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.classmoment.repository.ClassMomentRepoImpl;

import rx.Observable;

public class SaveImageUsecase extends BaseUseCase {
    private String imageMd5;

    public SaveImageUsecase(String imageMd5) {
        this.imageMd5 = imageMd5;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return new ClassMomentRepoImpl().saveImage(imageMd5);
    }
}
