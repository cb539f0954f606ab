/*
 * Use case that renames or moves one file in a YunPan folder. It captures the folder id, file id
 * and request parameters, and on build hands all three unchanged to a new YunPanRepoImpl.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.repository.impl.YunPanRepoImpl;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

public class RenameOrMoveFileUseCase extends BaseUseCase{

    private String folderId;
    private String fileId;
    private RenameOrMoveFileParam param;
    private YunPanRepo repo;

    /**
     * The param object is passed through as is and becomes the POST body. Which fields it carries
     * decides whether the server renames or moves the file.
     */
    public RenameOrMoveFileUseCase(String folderId,String fileId,RenameOrMoveFileParam param){
        this.folderId = folderId;
        this.fileId = fileId;
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new YunPanRepoImpl();
        return repo.renameOrMoveFile(folderId,fileId,param);
    }
}
