/*
 * Use case that renames or moves one file. The folder id, file id and RenameOrMoveFileParam are
 * stored at construction and passed unchanged to a new YunPanRepoImpl on each build.
 */
package com.app.data.yunpan.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.yunpan.repository.YunPanRepo;
import com.app.data.yunpan.repository.impl.YunPanRepoImpl;
import com.app.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

public class RenameOrMoveFileUseCase extends BaseUseCase{
    private YunPanRepo repo;
    private String folderId;
    private String fileId;
    private RenameOrMoveFileParam param;

    public RenameOrMoveFileUseCase(String folderId, String fileId, RenameOrMoveFileParam param){
        this.folderId = folderId;
        this.fileId = fileId;
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is created on every build, so no repository state carries over between
        // runs.
        repo = new YunPanRepoImpl();
        return repo.renameOrMoveFile(folderId, fileId, param);
    }
}
