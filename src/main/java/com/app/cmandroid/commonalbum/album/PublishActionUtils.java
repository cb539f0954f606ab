/*
 * Launches the system video recorder or the in-app album picker for a result, and builds
 * timestamped files for captured media. takeVideo gets its output file from createMediaFile,
 * passes it to the recorder, and returns it so the caller can find the recording when the
 * EXTRA_VIDEO result arrives. Each album launch uses request code 22, and the picker is set by the
 * mode, num, crop and selection extras.
 */
package com.app.cmandroid.commonalbum.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PublishActionUtils {
    public static final String APP_NAME = "hbb";
    public static final String VIDEO_PATH = "/" + APP_NAME + "/cameraVideo/";
    public static final String IMAGE_POSTFIX = ".JPEG";
    public static final String VIDEO_POSTFIX = ".MP4";
    public static final String CAMERA_PATH = "/" + APP_NAME + "/cameraImage/";
    public static final String CROP_PATH = "/" + APP_NAME + "/cropImage/";
    public static final int EXTRA_CAMERA = 24; //启动系统相机
    public static final int EXTRA_VIDEO = 25;//启动系统相机视频

    public static File takeVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so recordings are capped at 20 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        File file = createMediaFile(activity, VIDEO_PATH, VIDEO_POSTFIX);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // The returned file is only a path; the recorder writes to it after this method returns.
        activity.startActivityForResult(intent, EXTRA_VIDEO);
        return file;
    }


    public static void selectAvatar(Activity activity) {
        Intent camera = new Intent(activity, AlbumMediaActivity.class);
        // Mode 1 is the same value selectAlbumPhoto sends when isMutiple is false.
        camera.putExtra("mode", 1);
        camera.putExtra("crop", true);
        // 22 equals ALBUM_REQUEST, so avatar and album results share one request code.
        activity.startActivityForResult(camera, 22);
    }


    public static File createMediaFile(Context context, String path, String postfix) {
        File platform = null;
        // The external cache is used only when storage is mounted; otherwise the internal cache is
        // used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            platform = context.getExternalCacheDir();
        } else {
            platform = context.getCacheDir();
        }
        // path starts with a slash, so it appends directly, e.g. cache dir plus
        // "/hbb/cameraVideo/".
        File cameraDir = new File(platform.getAbsolutePath() + path);
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        // If creating the directory failed, it tries the same subpath under the internal cache.
        if (!cameraDir.exists()) {
            cameraDir = new File(context.getCacheDir().getAbsolutePath() + path);
            if (!cameraDir.exists()) {
                cameraDir.mkdirs();
            }
        }
        // The name has one-second resolution, so two calls in the same second give the same file,
        // named like hbb_yyyyMMdd_HHmmss.MP4.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String fileName = APP_NAME + "_" + timeStamp;
        File tmpFile = new File(cameraDir, fileName + postfix);
        return tmpFile;
    }

    /*创建系统相机文件*/
    public static File createSystemCameraFile(Context context, String postfix) {
        // Uses the app's own DCIM folder on external storage and, unlike createMediaFile, creates
        // no directories.
        File systmDcim = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String fileName = APP_NAME + "_" + timeStamp;
        File tmpFile = new File(systmDcim, fileName + postfix);
        return tmpFile;
    }

    private static final int ALBUM_REQUEST = 22;

    /**
     * 开启相册activity
     *
     * @param ifShowNoNetDialog 是否需要显示无法上传网络不佳弹窗
     */
    public static void selectAlbumPhoto(Activity activity, int num, boolean isMutiple, boolean ifShowNoNetDialog, int maxSelectNum) {
        // Passes no earlier selection.
        selectAlbumPhoto(activity, num, isMutiple, null, ifShowNoNetDialog, maxSelectNum);
    }

    /**
     * 开启相册activity
     *
     * @param alreadySelectedImgs 已经选择的照片的地址集合
     */
    public static void selectAlbumPhoto(Activity activity, ArrayList<String> alreadySelectedImgs, int maxSelectNum) {
        // A null list counts as zero already selected; this form always opens multiple mode
        // without the weak-network dialog.
        selectAlbumPhoto(activity, alreadySelectedImgs == null ? 0 : alreadySelectedImgs.size(), true, alreadySelectedImgs, false, maxSelectNum);
    }

    public static void selectAlbumPhoto(Activity activity, int num, boolean isMutiple, ArrayList<String> alreadySelectedImgs, boolean ifShowNoNetDialog, int maxSelectNum) {
        activity.startActivityForResult(new Intent(activity, AlbumMediaActivity.class)
                .putExtra("mode", isMutiple ? 2 : 1)
                .putExtra("num", num).putExtra("activity", ifShowNoNetDialog)
                .putExtra("max_select_num", maxSelectNum)
                .putExtra("ALREADY_SELECTED_IMGS", alreadySelectedImgs), ALBUM_REQUEST);
    }


}
