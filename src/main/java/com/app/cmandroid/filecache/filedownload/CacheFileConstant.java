/*
 * Names the two cache subdirectories and the video file extension, and sets the file count at
 * which the oldest video file is evicted.
 */
package com.app.cmandroid.filecache.filedownload;

public class CacheFileConstant {
    /**
     * 存储器缓存目录名称:视频缓存目录
     */
    public static final String VIDEO_CACHE_DIR = "video_cache_dir";
    /**
     * 存储器缓存目录名称:视频文件目录
     */
    public static final String VIDEO_FILE_DIR = "video_file_dir";
    /**
     * 下载目录:视频文件扩展名
     */
    public static final String VIDEO_FILE_EXTENTION = ".mp4";

    public static final int VIDEO_FILE_CACHE_COUNT = 10;

}
