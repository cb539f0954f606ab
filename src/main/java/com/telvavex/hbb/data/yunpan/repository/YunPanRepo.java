/*
 * Repository contract for the YunPan operations. Every method returns a raw Observable, so callers
 * must know that the two list methods emit a list and the other two emit a BaseResponse.
 */
package com.telvavex.hbb.data.yunpan.repository;

import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

public interface YunPanRepo {

    Observable getYunPanFolder(String schoolId);

    Observable getYunPanFile(String folderId);

    Observable deleteFile(String folderId,String fileId,String role);

    Observable renameOrMoveFile(String folderId,String fileId,RenameOrMoveFileParam param);

}
