/*
 * Manages downloaded video files in a cache subdirectory, using external storage when it is
 * mounted and internal storage otherwise. Files are named by a caller-supplied key plus the video
 * extension. createFileByInputStream copies a stream into a new file, after trimToMaxFileCount
 * evicts the least recently modified file once the count reaches the limit. getFilePath and
 * deleteFile find files by the same key-plus-extension rule, writeFile copies a local file into
 * any output stream, and renameFile moves a file to the hash of a name in the same directory. Each
 * helper resolves the directory again through getDiskCacheDir, so no state is kept between calls.
 */
package com.app.cmandroid.filecache.filedownload;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;

import com.app.cmandroid.filecache.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheFileUtils {
    /**
     * Creates a unique subdirectory of the designated app cache directory. Tries to use external
     * but if not mounted, falls back on internal storage.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // 检查SD card是否已mounted
        File cacheDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalCacheDir() : context.getCacheDir();
        // Joins the chosen cache root and the subdirectory name, giving for example
        // <root>/video_file_dir.
        File file = new File(cacheDir.getAbsolutePath() + File.separator + uniqueName);
        // 当指定目录不存在时，创建之
        if (!file.exists()) {
            file.mkdirs();
        }

        // 若创建目录失败，则使用context的私有目录
        if (!file.exists()) {
            // The second attempt always uses the internal cache directory and is reached only when
            // the first mkdirs left nothing on disk.
            file = new File(context.getCacheDir().getAbsolutePath() + File.separator + uniqueName);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        // If both mkdirs calls fail, the returned directory does not exist, which is why every
        // caller here tests exists() before using it.
        return file;
    }

    public static String createFileByInputStream(Context context, InputStream inputStream,
                                                 String fileName) {
        File videoFile = CacheFileUtils.getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }

        // A key "abc" becomes abc.mp4 inside the video file directory.
        File file = new File(videoFile, fileName + CacheFileConstant.VIDEO_FILE_EXTENTION);

        OutputStream output = null;
        try {
            //已有文件数量超过指定量则删除一项
            if (!file.exists()) {
                // Trimming happens before the new file is created. With 10 files present, one is
                // deleted, leaving 9, and the new file brings the count back to 10, so it never
                // passes the limit through this path.
                trimToMaxFileCount(context);
                file.createNewFile();
                output = new FileOutputStream(file);
                byte[] buffer = new byte[8 * 1024];
                int read;

                // If the copy throws, the partly written file is deleted, though its path is
                // still returned.
                while (-1 != (read = inputStream.read(buffer))) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The same path is returned whether the copy ran, was skipped or failed, so the caller
        // cannot tell these cases apart from the result.
        return file.getAbsolutePath();
    }

    /**
     * 根据已有文件数量是否超过默认缓存文件总数，超过则删除最早修改的一项
     */
    public static void trimToMaxFileCount(Context context) {
        File diskCacheDir;
        File[] files;
        long lastTime = 0;
        int removeIndex = 0;

        // The count covers every entry in the directory, not only .mp4 files.
        if (getVideoFileCount(context) >= CacheFileConstant.VIDEO_FILE_CACHE_COUNT) {
            diskCacheDir = CacheFileUtils.getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
            files = diskCacheDir.listFiles();
            // Linear scan for the smallest lastModified. A later file replaces the current choice
            // only when it is strictly older, so for times 5, 3, 3 index 1 is removed.
            lastTime = files[0].lastModified();

            for (int i = 1; i < files.length; i++) {
                long currTime = files[i].lastModified();
                if (currTime < lastTime) {
                    lastTime = currTime;
                    removeIndex = i;
                }
            }

            files[removeIndex].delete();
        }

    }

    public static int getVideoFileCount(Context context) {
        File videoFile = CacheFileUtils.getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        int count = 0;
        if (videoFile.exists()) {
            count = videoFile.list().length;
        }
        return count;
    }

    /**
     * 下载视频文件删除方法
     */
    public static void deleteFile(boolean ifFail, Context context, String fileName) {
        File videoFile = CacheFileUtils.getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        if (videoFile.exists()) {
            File file;
            // When ifFail is true, fileName is taken as a complete path. Otherwise it is a key
            // that gets the video extension inside the video directory.
            if (ifFail) {
                file = new File(fileName);
            } else {
                file = new File(videoFile, fileName + CacheFileConstant.VIDEO_FILE_EXTENTION);
            }

            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取缓存文件路径
     */
    public static @Nullable
    String getFilePath(Context context, String md5Name) {
        String filePath = null;
        File videoFile = CacheFileUtils.getDiskCacheDir(context, CacheFileConstant.VIDEO_FILE_DIR);
        // The result stays null when either the directory or the named file is missing.
        if (videoFile.exists()) {
            File file = new File(videoFile, md5Name + CacheFileConstant.VIDEO_FILE_EXTENTION);

            try {
                if (file.exists()) {
                    filePath = file.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

    /**
     * Copies one byte at a time through 8 KB buffered streams and closes the caller's stream as
     * well. The result is true once the copy loop finishes, even if closing afterwards throws, and
     * false if opening or copying throws.
     */
    @CheckResult
    public static boolean writeFile(OutputStream out, String localFilePath) {
        boolean success = false;
        BufferedInputStream in = null;
        BufferedOutputStream putOut = null;
        try {
            File file = new File(localFilePath);
            in = new BufferedInputStream(new FileInputStream(file), 8 * 1024);
            putOut = new BufferedOutputStream(out, 8 * 1024);
            int oneByte = 0;
            while ((oneByte = in.read()) != -1) {
                putOut.write(oneByte);
            }
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (putOut != null) putOut.close();
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    /**
     * 重命名
     */
    public static boolean renameFile(String localFilePath, String originName) {
        boolean success = false;
        File file = new File(localFilePath);
        if (file.exists()) {
            // The target is the hash of originName plus the extension, in the same directory. If
            // that target already exists, the source stays in place and false is returned.
            String key = EncryptUtils.hashKeyForDisk(originName);
            File originFile = new File(file.getParent(), key + CacheFileConstant.VIDEO_FILE_EXTENTION);
            if (!originFile.exists()) {
                success = file.renameTo(originFile);
            }
        }

        return success;
    }
}
