/*
 * Use case that deletes one file. The folder and file ids are fixed at construction and passed,
 * with the client role, to a new YunPanRepoImpl.
 */
package com.app.data.yunpan.interactors;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.yunpan.repository.YunPanRepo;
import com.app.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class DeleteFileUseCase extends BaseUseCase{
    private YunPanRepo repo;
    private String folderId;
    private String fileId;

    public DeleteFileUseCase(String folderId, String fileId){
        this.folderId = folderId;
        this.fileId = fileId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // GlobalConstants.client_role is read here, not in the constructor, so the role in effect
        // when the observable is built is the one sent.
        repo = new YunPanRepoImpl();
        return repo.deleteFile(folderId, fileId, GlobalConstants.client_role);
    }
}
