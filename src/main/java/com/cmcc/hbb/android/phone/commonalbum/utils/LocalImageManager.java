/*
 * Builds image file paths under hbb subfolders of external storage, or of the app cache when
 * external storage is not mounted. It saves a bitmap there as a JPEG, then asks the media scanner
 * to index it. saveImageToGallery relies on createImageFile, which only names the file and makes
 * its folder.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.telvavex.hbb.android.common.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地图片管理类
 */

public class LocalImageManager {
    public static final String APP_NAME = "hbb";
    public static final String VIDEO_PATH = "/" + APP_NAME + "/cameraVideo/";
    public static final String CAMERA_PATH = "/" + APP_NAME + "/cameraImage/";
    public static final String SAVE_PATH = "/" + APP_NAME + "/和宝贝/";
    public static final String CROP_PATH = "/" + APP_NAME + "/cropImage/";
    public static final String IMAGE_POSTFIX = ".jpeg";

    /**
     * @param context context
     * @param bitmap  要保存的bitmap
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String imageName) {
        // 首先保存图片
        File appDir = createImageFile(context, SAVE_PATH, imageName);
        try {
            // If compress or write throws, fos is left unclosed. The media-scan broadcast is only
            // sent when saving succeeded.
            FileOutputStream fos = new FileOutputStream(appDir);
            // Quality 100 keeps the most detail. The format is JPEG to match the .jpeg extension
            // that createImageFile adds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(appDir.getPath
                ()))));
    }

    /**
     * Creates a new image file
     */
    public static File createImageFile(Context context, String path, String imageName) {
        File baseDir;
        // Falls back to the app's private cache dir when external storage is unmounted or
        // read-only.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = context.getCacheDir();
        }

        File dir = new File(baseDir.getAbsolutePath() + path);
        if (!dir.exists()) {
            // noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        // An empty name is replaced by the current time in yyyyMMdd_HHmmss form. Either way the
        // result is prefixed with hbb_, so the name abc becomes hbb_abc.jpeg.
        String timeStamp = StringUtils.isEmpty(imageName) ? new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format
                (new Date()) : imageName;
        String imageFileName = APP_NAME + "_" + timeStamp;
        // Only a File path is returned; nothing is created on disk until a stream opens it.
        File image = new File(dir, imageFileName + IMAGE_POSTFIX);
        return image;
    }


}
