/*
 * Use case that lists folders for the school whose id is read from GlobalConstants.schoolId when
 * the observable is built, not when the use case is created.
 */
package com.app.data.yunpan.interactors;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.yunpan.repository.YunPanRepo;
import com.app.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class GetYunPanFolderUseCase extends BaseUseCase{
    private YunPanRepo repo;

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new YunPanRepoImpl();
        return repo.getYunPanFolder(GlobalConstants.schoolId);
    }
}
