/*
 * Launches the system video recorder and the in-app album picker for a result, and builds
 * timestamped output files under the app's cache or external files directories. takeVideo creates
 * its target file before launching and returns it, so the caller keeps the path to read once the
 * result for request code 25 arrives. Avatar and album picks both use request code 22 and differ
 * only in their extras. The two shorter selectAlbumPhoto overloads funnel into the six-argument
 * form.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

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

    public static final String APP_NAME = "fengche";
    public static final String IMAGE_POSTFIX = ".JPEG";
    public static final String VIDEO_POSTFIX = ".MP4";
    public static final String CAMERA_PATH = "/" + APP_NAME + "/cameraImage/";
    public static final String CROP_PATH = "/" + APP_NAME + "/cropImage/";
    public static final String VIDEO_PATH = "/" + APP_NAME + "/cameraVideo/";
    public static final int EXTRA_CAMERA = 24;
    public static final int EXTRA_VIDEO = 25;

    public static File takeVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so recording stops at 20 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        File videoFile = createMediaFile(activity, VIDEO_PATH, VIDEO_POSTFIX);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        activity.startActivityForResult(intent, EXTRA_VIDEO);
        return videoFile;
    }

    public static void selectAvatar(Activity activity) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class);
        // Mode 1 is the same value selectAlbumPhoto sends for non-video picks; the crop flag is
        // set only here.
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        activity.startActivityForResult(intent, 22);
    }

    public static File createMediaFile(Context context, String path,
                                       String postfix) {
        File rootFile;
        File root;
        // The external cache is used only while shared storage is mounted; otherwise the internal
        // cache is the root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootFile = context.getExternalCacheDir();
        } else {
            rootFile = context.getCacheDir();
        }
        // Each path constant starts with a slash, so it becomes a subdirectory, e.g. the cache
        // root plus /fengche/cameraVideo/.
        root = new File(rootFile.getAbsolutePath() + path);
        if (!root.exists()) {
            root.mkdirs();
        }
        // fall back to the internal cache when the directory could not be created
        if (!root.exists()) {
            root = new File(context.getCacheDir().getAbsolutePath() + path);
            if (!root.exists()) {
                root.mkdirs();
            }
        }

        // The stamp has one-second resolution, so two calls within the same second with the same
        // postfix produce the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale
                .CHINA).format(new Date());
        String imageFileName = APP_NAME + "_" + timeStamp;
        return new File(root, imageFileName + postfix);
    }

    public static File createSystemCameraFile(Context context, String postfix) {
        // Unlike createMediaFile, no directories are created here and there is no fallback root.
        File root = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale
                .CHINA).format(new Date());
        String imageFileName = APP_NAME + "_" + timeStamp;
        return new File(root, imageFileName + postfix);
    }

    public static void selectAlbumPhoto(Activity activity, int selectNum,
                                        boolean isVideo, boolean isActivity, int max_select_num) {
        selectAlbumPhoto(activity, selectNum, isVideo, null, isActivity, max_select_num);
    }

    public static void selectAlbumPhoto(Activity activity, ArrayList<String> selectedPhotos, int max_select_num) {
        // A null list counts as zero already chosen, and isVideo is passed as true, which gives
        // mode 2.
        selectAlbumPhoto(activity, selectedPhotos == null ? 0 : selectedPhotos.size(), true, selectedPhotos, false, max_select_num);
    }

    public static void selectAlbumPhoto(Activity activity, int selectNum, boolean isVideo,
                                        ArrayList<String> selectedPhotos, boolean isActivity, int max_select_num) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class);
        intent.putExtra("mode", isVideo ? 2 : 1);
        intent.putExtra("num", selectNum);
        intent.putExtra("activity", isActivity);
        intent.putExtra("max_select_num", max_select_num);
        // The list, possibly null, goes to the picker unchanged.
        intent.putExtra("ALREADY_SELECTED_IMGS", selectedPhotos);
        activity.startActivityForResult(intent, 22);
    }


}
