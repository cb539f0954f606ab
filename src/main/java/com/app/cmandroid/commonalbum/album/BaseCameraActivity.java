/*
 * Adds system-camera capture to an album activity. startCamera creates the target file, launches
 * the capture intent and remembers the file path; that path and a landscape flag survive
 * recreation through the saved state. saveData passes a non-empty captured file to the
 * onCameraSuccess hook, asks the media scanner to index it and clears the path. It runs from the
 * camera result, from onCreate after recreation, or on rotation back to portrait, and
 * screenIsOrientation holds it back while the device is in landscape.
 */
package com.app.cmandroid.commonalbum.album;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.app.cmandroid.commonalbum.activities.BaseAlbumActivity;
import com.app.cmandroid.commonalbum.utils.AlbumStringUtils;

import java.io.File;

public abstract class BaseCameraActivity extends BaseAlbumActivity {

    public static final String IMAGEFILEPATH = "ImageFilePath";
    public static final String IS_ORIENTATION = "IsOrientation";

    public static final int EXTRA_SYSTEM_CAMERA = 20;

    /**
     * Static, so the value is shared by every instance and persists across activity recreation
     * within the process.
     */
    public static boolean screenIsOrientation = false;


    private String mImageFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mImageFilePath = savedInstanceState.getString(IMAGEFILEPATH);
            screenIsOrientation = savedInstanceState.getBoolean(IS_ORIENTATION);
            // When recreated in portrait, a capture still pending from before recreation is
            // processed at once.
            if (!screenIsOrientation) {
                saveData();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == this.getResources().getConfiguration().ORIENTATION_PORTRAIT) {
            // Returning to portrait delivers a capture that was held back while in landscape, then
            // clears the flag.
            if (screenIsOrientation) {
                saveData();
                screenIsOrientation = false;
            }
        } else if (newConfig.orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            screenIsOrientation = true;
        }
        super.onConfigurationChanged(newConfig);
    }

    public void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // The file exists before the camera runs, which is why saveData checks its length
            // rather than only its existence.
            File file = PublishActionUtils.createMediaFile(this, "/hbb/cameraImage/", ".JPEG");
            Uri uri = Uri.fromFile(file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, EXTRA_SYSTEM_CAMERA);
            // The path is kept so saveData, or the saved state after recreation, can find the
            // photo.
            mImageFilePath = file.getAbsolutePath();
        } else {
            Toast.makeText(this, "获取相机失败！", Toast.LENGTH_SHORT).show();
            // With no app able to take the picture, the activity shows a toast and closes.
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(IMAGEFILEPATH, "" + mImageFilePath);
        outState.putBoolean(IS_ORIENTATION, screenIsOrientation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (EXTRA_SYSTEM_CAMERA == requestCode) {
            if (resultCode == RESULT_OK) {
                // In landscape the photo is not handled here; onConfigurationChanged handles it on
                // the next switch to portrait.
                if (!screenIsOrientation) {
                    saveData();
                }
            }
        }
    }

    public void saveData() {
        if (!AlbumStringUtils.isEmpty(mImageFilePath)) {
            File mFile = new File(mImageFilePath);
            // The file is created before the camera runs, so an empty file means nothing was
            // captured.
            if (mFile.exists() && mFile.length() > 0) {
                onCameraSuccess(mImageFilePath);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mImageFilePath))));
                // Clearing the path stops a later trigger from reporting the same photo twice.
                mImageFilePath = null;
            } else {
                Log.i("savedInstanceState", "图片拍摄失败");
            }
        }
    }

    /**
     * Default does nothing; subclasses override it to use the captured path.
     */
    public void onCameraSuccess(String CameraPath) {

    }


}
