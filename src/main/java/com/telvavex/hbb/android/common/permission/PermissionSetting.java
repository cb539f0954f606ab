/*
 * Tries this app's own details screen first and falls back to the general settings screen when no
 * activity handles that screen.
 */
package com.telvavex.hbb.android.common.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app so the user can grant a denied permission.
 */
public class PermissionSetting {

    public static void startActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's name selects its page on the details screen.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback opens the top settings screen, where the user has to find the app
            // themselves.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
