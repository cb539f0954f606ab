/*
 * Use case that fetches the file list of one YunPan folder. It keeps the folder id and, on each
 * build, asks a new YunPanRepoImpl for the file-list Observable.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class GetYunPanDetailsUseCase extends BaseUseCase{

    private String folderId;
    private YunPanRepo repo;

    public GetYunPanDetailsUseCase(String folderId){
        this.folderId = folderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new YunPanRepoImpl();
        return repo.getYunPanFile(folderId);
    }
}
