/*
 * Builds and starts a settings intent for this app's notifications, choosing the page by Android
 * version.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system page where the user turns on this app's notifications.
 */
public class PermissionNotifinaUtils {

    public static void startNatifition(Activity activity) {
        Intent intent;
        // From Android 8.0 the per-app notification page exists, and it takes the package name as
        // an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // Older versions have no such page, so the app details screen is opened instead,
            // addressed by a package: URI of this app.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
