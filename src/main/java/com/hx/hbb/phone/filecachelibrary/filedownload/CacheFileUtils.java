/*
 * Manages a directory of plain .mp4 files, each named by a key, under the app cache.
 * getDiskCacheDir picks the external cache when storage is mounted and the internal cache
 * otherwise, and creates the subdirectory; every other method finds VIDEO_FILE_DIR through it.
 * createFileByInputStream copies a stream into key.mp4, first calling trimToMaxFileCount to delete
 * the oldest-modified file once ten or more entries exist. getFilePath, deleteFile and renameFile
 * look up, remove or rename those files. writeFile copies a file into a caller's stream, which
 * VideoLoader uses to fill DiskLruCache entries.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;

import com.telvavex.hbb.android.common.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @desc 缓存文件保存的类，在网络url得到对应的文件
 */
public class CacheFileUtils {

    /**
     * 得到缓存目录
     */
    public static File getDiskCacheDir(Context context, String uniqueNmae) {
        String cacheDir;
        // External cache is preferred; the internal cache is used when external storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir().getAbsolutePath();
        } else {
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
        File _d = new File(cacheDir + File.separator + uniqueNmae);
        if (!_d.exists()) _d.mkdirs();
        // If mkdirs did not create the directory, retry under the internal cache; the returned
        // File can still be missing if that fails too, which is why callers check exists().
        if (!_d.exists()) {
            String path = context.getCacheDir().getAbsolutePath();
            _d = new File(path + File.separator + uniqueNmae);
            if (!_d.exists()) _d.mkdirs();
        }

        return _d;
    }


    public static String createFileByInputStream(Context context, InputStream inputStream, String key) {
        File dir = getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        if (!dir.exists()) dir.mkdirs();
        File _f = new File(dir, key + CacheFileConstant.VIDEO_FILE_EXTENTION);
        OutputStream outputStream = null;
        try {
            // An existing key.mp4 is returned at once, and inputStream is not read.
            if (_f.exists()) {
                return _f.getAbsolutePath();
            }
            // Eviction runs before the new file is created: with 10 entries present one is
            // deleted, so the new file brings the count back to 10; each call removes at most one
            // file.
            trimToMaxFileCount(context);
            _f.createNewFile();
            outputStream = new FileOutputStream(_f);

            byte[] buffer = new byte[8 * 1024];
            int n;
            while (-1 != (n = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.flush();

        } catch (Exception ex) {
            // Any failure deletes the partial file and returns null, so a later call with the same
            // key won't return a truncated file as complete.
            ex.printStackTrace();
            _f.delete();
            return null;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return _f.getAbsolutePath();
    }

    /**
     * Deletes the entry with the smallest lastModified, and only when the count is at least
     * VIDEO_FILE_CACHE_COUNT; among equal times the first in listing order goes.
     */
    public static void trimToMaxFileCount(Context context) {
        int count = getVideoFileCount(context);
        if (count < CacheFileConstant.VIDEO_FILE_CACHE_COUNT) return;
        File dir = getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        File[] files = dir.listFiles();
        // 删除最早修改的文件
        long t = files.length > 0 ? files[0].lastModified() : 0;
        int index = 0;
        // Starts at 1 because files[0] seeds the minimum; index tracks where the oldest time was
        // seen.
        for (int i = 1; i < files.length; i++) {
            long j = files[i].lastModified();
            if (j < t) {
                t = j;
                index = i;
            }
        }
        File file2Delete = files[index];
        file2Delete.delete();
    }

    /**
     * Counts every name in the listing, whatever its extension, and returns 0 when the directory
     * is missing.
     */
    public static int getVideoFileCount(Context context) {
        File _dir = getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        int count = 0;
        if (_dir.exists()) {
            String[] files = _dir.list();
            count = files.length;
        }
        return count;
    }

    /**
     * With fullpath true, key is an absolute path and is used as given, though the method still
     * returns early if the video directory is missing; otherwise it names key.mp4 inside that
     * directory.
     */
    public static void deleteFile(boolean fullpath, Context context, String key) {
        File dir = getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        if (!dir.exists()) return;
        File _f = null;
        if (fullpath) {
            _f = new File(key);
        } else {
            String fileNmae = key + CacheFileConstant.VIDEO_FILE_EXTENTION;
            _f = new File(dir, "" + fileNmae);
        }
        try {
            if (_f.exists()) {
                _f.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the absolute path of key.mp4 in the video directory, or null when the directory or
     * the file is missing.
     */
    public static @Nullable
    String getFilePath(Context context, String key) {
        File dir = getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        if (!dir.exists()) return null;
        File _f = null;
        String fileNmae = key + CacheFileConstant.VIDEO_FILE_EXTENTION;
        _f = new File(dir, "" + fileNmae);
        try {
            if (_f.exists()) {
                return _f.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the named file byte by byte into os through 8 KB buffers and returns true once end of
     * file is reached; closing the buffered wrapper also closes os.
     */
    public static @CheckResult
    boolean writeFile(final OutputStream os, final String filename) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(new File(filename)), 8 * 1024);
            bos = new BufferedOutputStream(os, 8 * 1024);
            for (int b; (b = bis.read()) != -1; ) {
                bos.write(b);
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null)
                    bos.close();
                if (bis != null)
                    bis.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Renames the file in its own directory to hashKeyForDisk(newName) plus .mp4, the same naming
     * VideoWorkTask gives createFileByInputStream, so getFilePath with that hash then finds it;
     * false if the source is missing or the target exists.
     */
    public static boolean renameFile(String filePath, String newName) {
        File f = new File(filePath);
        if (!f.exists()) return false;
        String key = EncryptUtils.hashKeyForDisk(newName);
        File newFile = new File(f.getParent(), key + CacheFileConstant.VIDEO_FILE_EXTENTION);
        if (newFile.exists()) return false;
        return f.renameTo(newFile);
    }

}
