/*
 * Names and limits shared by the video cache code: the plain-file count cap, two cache
 * subdirectory names and the file extension.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

/**
 * @desc 视频缓存文件常量
 */
public class CacheFileConstant {

    /**
     * Count at which trimToMaxFileCount starts deleting the oldest file.
     */
    public static final int VIDEO_FILE_CACHE_COUNT = 10;
    /**
     * Subdirectory that VideoLoader opens as its DiskLruCache.
     */
    public static final String VIDEO_CACHE_DIR = "video_cache_dir";

    /**
     * Subdirectory that CacheFileUtils uses for the plain .mp4 files.
     */
    public static final String VIDEO_FILE_DIR = "video_file_dir";
    public static final String VIDEO_FILE_EXTENTION = ".mp4";

}
