/*
 * Saves an image identified by its MD5 string through a new ClassMomentRepoImpl on each build, and
 * emits the BaseResponse observable the repository returns.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;

import rx.Observable;

/**
 * 收藏图片
 */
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
