/*
 * Use case that deletes one file from a YunPan folder. When built, it returns the repository's
 * delete Observable, and no request is sent until something subscribes to it.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class DeleteFileUseCase extends BaseUseCase{

    private String folderId;
    private String fileId;
    private YunPanRepo repo;

    /**
     * Only the two ids are captured here. The role is read from GlobalConstants.client_role each
     * time the Observable is built.
     */
    public DeleteFileUseCase(String folderId,String fileId){
        this.folderId = folderId;
        this.fileId = fileId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new YunPanRepoImpl();
        return repo.deleteFile(folderId,fileId, GlobalConstants.client_role);
    }
}
