/*
 * Base activity that takes a photo with the system camera after a runtime CAMERA permission
 * request and passes the saved file path to onCameraSuccess, which subclasses override.
 * startCamera asks for permission, and once it is granted takePhoto creates the target file,
 * launches the camera and remembers the path in mImageFilePath. onActivityResult and saveData
 * deliver that path at most once and then clear it. The path and the static screenIsOrientation
 * flag survive recreation through onSaveInstanceState and onCreate. While the configuration is
 * landscape, delivery is put off until it returns to portrait.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumStringUtils;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.activities.BaseActivity;
import com.telvavex.hbb.android.common.utils.FileProvider7;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

public abstract class BaseCameraActivity extends BaseActivity {
    private String mImageFilePath;
    /**
     * Static, so it is shared by every instance. It is true after a landscape configuration and
     * makes onActivityResult skip saveData.
     */
    public static boolean screenIsOrientation;
    public final static String IS_ORIENTATION = "IsOrientation";
    public static final String IMAGEFILEPATH = "ImageFilePath";
    public final static int EXTRA_SYSTEM_CAMERA = 20;

    /**
     * Request code used when the settings dialog opens the app's permission settings.
     */
    private static final int REQUEST_CODE_SETTING = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the pending path and flag are restored. If the saved state was not
        // landscape, any capture is delivered right away.
        if (savedInstanceState != null) {
            mImageFilePath = savedInstanceState.getString(IMAGEFILEPATH);
            screenIsOrientation = savedInstanceState.getBoolean(IS_ORIENTATION);
            if (!screenIsOrientation) {
                saveData();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Returning to portrait after landscape delivers the deferred capture, then resets the
        // flag.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenIsOrientation) {
                saveData();
                screenIsOrientation = false;
            }

        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenIsOrientation = true;
        }
    }

    public void startCamera() {
        // If the user denies, a toast names the denied permissions. When they are denied
        // permanently, a dialog also offers the system settings screen.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.CAMERA)
                .rationale(new AlbumRuntimeRationale(getString(R.string.album_permission_camera_rationale)))
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        takePhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String message = TextUtils.join(",", Permission.transformText(BaseCameraActivity.this, permissions));
                        SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, message));
                        if (AndPermission.hasAlwaysDeniedPermission(BaseCameraActivity.this, permissions)) {
                            String alMessage = getString(R.string.album_permission_setting_tips, message);
                            showSettingDialog(alMessage);
                        }
                    }
                })
                .start();
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks that a camera app can handle the intent. If none can, the activity shows a toast
        // and finishes.
        if (takePictureIntent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
            File file = PublishActionUtils.createMediaFile(this, "/fengche/cameraImage/", ".JPEG");
            // The content URI from FileProvider7 is granted to the camera app, which writes the
            // photo into the file created above.
            Uri uri = FileProvider7.getUriForFile(this, file);
            FileProvider7.grantPermissions(this, takePictureIntent, uri, true);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, EXTRA_SYSTEM_CAMERA);
            // The absolute path is what saveData later checks and delivers.
            mImageFilePath = file.getAbsolutePath();
        } else {
            Toast.makeText(this, R.string.toast_no_camera_tips, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A path already delivered or cancelled is cleared, and stored as null, so neither saveData
        // nor PublishActivity takes it again after recreation.
        outState.putString(IMAGEFILEPATH, mImageFilePath);
        outState.putBoolean(IS_ORIENTATION, screenIsOrientation);
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty hook; subclasses receive the absolute path of a non-empty captured file.
     */
    public void onCameraSuccess(String imagePath) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture in portrait is delivered now, while in landscape it waits for
        // onConfigurationChanged. A non-OK result clears the path so nothing is delivered later.
        if (EXTRA_SYSTEM_CAMERA == requestCode && resultCode == RESULT_OK && !screenIsOrientation) {
            saveData();
        } else if (EXTRA_SYSTEM_CAMERA == requestCode && resultCode != RESULT_OK) {
            mImageFilePath = null;
        }
    }

    /**
     * onCameraSuccess runs before the media-scan broadcast. The path is cleared on every call,
     * including empty or missing files, so each capture is handled at most once.
     */
    public void saveData() {
        if (!AlbumStringUtils.isEmpty(mImageFilePath)) {
            File dest = new File(mImageFilePath);
            // An empty file means nothing was captured.
            if (dest.exists() && dest.length() > 0) {
                onCameraSuccess(mImageFilePath);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(mImageFilePath));
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            } else {
                Log.i("savedInstanceState", "图片拍摄失败");
            }
        }
        mImageFilePath = null;

    }


    /**
     * The dialog cannot be cancelled by touching outside it. The positive button opens the app's
     * permission settings using REQUEST_CODE_SETTING.
     */
    public void showSettingDialog(String message) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(message)
                .setPositiveButton(R.string.album_permission_button_setting,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                AndPermission.with(BaseCameraActivity.this)
                                        .runtime()
                                        .setting()
                                        .start(REQUEST_CODE_SETTING);
                            }
                        })

                .setNegativeButton(R.string.album_permission_button_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                .setCanCelable(false)
                .show();
    }


}
