/*
 * Front end for loading videos: it opens one DiskLruCache (10 MB, one value per entry) under
 * VIDEO_CACHE_DIR and starts a VideoWorkTask per request that shares it. Tasks are kept in a set
 * so cancelAllTasks can reach them. fluchCache, remove and putFileToCache act on the same cache,
 * and remove also deletes the plain files that CacheFileUtils keeps. If opening the cache throws,
 * mDiskLruCache stays null and the null-checked methods do nothing.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.telvavex.hbb.android.common.utils.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * @desc 可以利用DiskLruCache将文件保存起来
 */
public class VideoLoader {

    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final int APP_VERSION = 1;

    /**
     * Tasks are added here and never removed, so cancelAllTasks also reaches finished tasks, where
     * cancel has no effect.
     */
    private Set<VideoWorkTask> mVideoWorkTasks;
    private DiskLruCache mDiskLruCache;
    private Context mContext;

    public VideoLoader(Context mContext) {
        // The application context is kept so the loader holds no reference to an activity.
        this.mContext = mContext.getApplicationContext();
        mVideoWorkTasks = new HashSet<>();
        try {
            File file = CacheFileUtils.getDiskCacheDir(this.mContext, CacheFileConstant.VIDEO_CACHE_DIR);
            if (!file.exists()) file.mkdirs();
            // One value per entry, so every stream uses index 0; a different APP_VERSION makes
            // DiskLruCache discard existing entries.
            mDiskLruCache = DiskLruCache.open(file, APP_VERSION, 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void displayVideo(String videoUrl, VideoLoadingListener loadingListener) {
        VideoWorkTask task = new VideoWorkTask(mContext, mDiskLruCache, loadingListener);
        mVideoWorkTasks.add(task);
        task.execute(videoUrl);
    }

    public void cancelAllTasks() {
        if (null != mVideoWorkTasks) {
            for (VideoWorkTask task : mVideoWorkTasks) {
                // cancel(false) does not interrupt the thread; a running download stops when its
                // read loop sees isCancelled().
                task.cancel(false);
            }
        }
    }

    public void fluchCache() {
        if (null != mDiskLruCache) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从缓存中删除
     *
     * @param fullpath 是否为全路径
     * @param name     文件名称或者文件的绝对路径
     */
    public void remove(boolean fullpath, String name) {
        if (null != mDiskLruCache) {
            try {
                // For a name, both the cache entry and the plain file use the hashed key; for a
                // full path only the plain file is deleted and any cache entry stays.
                if (!fullpath) {
                    String key = EncryptUtils.hashKeyForDisk(name);
                    mDiskLruCache.remove(key);
                    CacheFileUtils.deleteFile(fullpath, mContext, key);
                } else {
                    CacheFileUtils.deleteFile(fullpath, mContext, name);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies an existing local file into the cache under the url's hash; a null editor, meaning
     * the key is already being edited, skips the write, and the flush follows either commit or
     * abort.
     */
    public void putFileToCache(String url, String filePath) {
        if (null != mDiskLruCache) {
            try {
                String key = EncryptUtils.hashKeyForDisk(url);
                DiskLruCache.Editor edit = mDiskLruCache.edit(key);
                if (null != edit) {
                    boolean result = CacheFileUtils.writeFile(edit.newOutputStream(0), filePath);
                    if (result) {
                        edit.commit();
                    } else {
                        edit.abort();
                    }
                    mDiskLruCache.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
