/*
 * Use case that lists the files of one folder. The folder id is fixed at construction, and each
 * build creates a new YunPanRepoImpl and returns its getYunPanFile stream.
 */
package com.app.data.yunpan.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.yunpan.repository.YunPanRepo;
import com.app.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class GetYunPanDetailsUseCase extends BaseUseCase {
    private YunPanRepo repo;
    private String folderId;

    public GetYunPanDetailsUseCase(String folderId){
        this.folderId = folderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new YunPanRepoImpl();
        return repo.getYunPanFile(folderId);
    }
}
