/*
 * Starts video download tasks and keeps a DiskLruCache of video contents in its own cache
 * directory, keyed by the hash of each URL. displayVideo gives the cache and a listener to a new
 * VideoWorkTask and records the task, so cancelAllTasks can cancel every task it started.
 * putFileToCache copies a local file into a cache entry, and remove clears an entry together with
 * the matching downloaded file. The cache is opened once in the constructor; if opening fails it
 * stays null and the cache methods do nothing.
 */
package com.app.cmandroid.filecache.filedownload;

import android.content.Context;

import com.app.cmandroid.filecache.utils.DiskLruCache;
import com.app.cmandroid.filecache.utils.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 视频下载管理类
 */
public class VideoLoader {
    private static final int APP_VERSION = 1;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024L;

    private Context mContext;
    private DiskLruCache mDiskLruCache;
    private Set<VideoWorkTask> mVideoWorkTasks;

    public VideoLoader(Context context) {
        // Keeping the application context stops the loader from holding a shorter-lived context.
        mContext = context.getApplicationContext();
        mVideoWorkTasks = new HashSet<>();
        try {
            File diskCacheDir = CacheFileUtils.getDiskCacheDir(mContext, CacheFileConstant.VIDEO_CACHE_DIR);
            if (!diskCacheDir.exists()) {
                diskCacheDir.mkdirs();
            }

            // The cache opens with one value per entry, so putFileToCache writes index 0.
            mDiskLruCache = DiskLruCache.open(diskCacheDir, APP_VERSION, 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void displayVideo(String url, VideoLoadingListener videoLoadingListener) {
        VideoWorkTask videoWorkTask = new VideoWorkTask(mContext, mDiskLruCache, videoLoadingListener);
        // Tasks are only ever added to this set, so cancelAllTasks reaches every task this loader
        // has started.
        mVideoWorkTasks.add(videoWorkTask);
        videoWorkTask.execute(url);
    }

    public void cancelAllTasks() {
        if (mVideoWorkTasks != null) {
            for (VideoWorkTask task : mVideoWorkTasks) {
                task.cancel(false);
            }
        }
    }

    public void fluchCache() {
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除缓存或者本地文件
     */
    public void remove(boolean ifFail, String videoUrl) {
        if (mDiskLruCache != null) {
            try {
                // With ifFail false, the URL's hash serves both as the cache key and as the
                // downloaded file's key. With ifFail true, videoUrl is treated as a file path and
                // the cache is left alone, though this branch still runs only when the cache
                // opened.
                if (!ifFail) {
                    String key = EncryptUtils.hashKeyForDisk(videoUrl);
                    mDiskLruCache.remove(key);
                    CacheFileUtils.deleteFile(ifFail, mContext, key);
                } else {
                    CacheFileUtils.deleteFile(ifFail, mContext, videoUrl);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缓存视频文件
     */
    public void putFileToCache(String videoUrl, String absolutePath) {
        if (mDiskLruCache != null) {
            try {
                String key = EncryptUtils.hashKeyForDisk(videoUrl);
                DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                if (editor != null) {
                    OutputStream cacheOut = editor.newOutputStream(0);
                    // The entry is committed only when the whole file was copied; otherwise abort
                    // discards it. A null editor means nothing is written.
                    if (CacheFileUtils.writeFile(cacheOut, absolutePath)) {
                        editor.commit();
                    } else {
                        editor.abort();
                    }
                    // The journal is flushed after both commit and abort.
                    mDiskLruCache.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
