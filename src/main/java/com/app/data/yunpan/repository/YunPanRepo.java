/*
 * Contract for four remote folder and file operations. Each returns a raw Observable, so the
 * element type is set only by the implementation.
 */
package com.app.data.yunpan.repository;

import com.app.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

public interface YunPanRepo {
    //获取云盘文件夹列表
    Observable getYunPanFolder(String schoolId);
    //获得某个文件夹下的文件列表
    Observable getYunPanFile(String folderId);
    //删除单个文件
    Observable deleteFile(String folderId, String fileId, String role);
    //重命名或移动文件
    Observable renameOrMoveFile(String folderId, String fileId, RenameOrMoveFileParam param);
}
