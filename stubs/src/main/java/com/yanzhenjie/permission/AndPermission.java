// Stand-in for the AndPermission runtime-permission library: the served releases don't fit the
// app's calls (2.0.0-rc4 has no runtime(), 2.0.0 is built on androidx). It checks the app's grants
// with the platform and answers through the app's callbacks; the system's permission dialog is the
// device's part, so a request is answered with the grants that the device holds.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.List;

public class AndPermission {

    public static Option with(Context context) {
        return new Option(context);
    }

    /** True when a permission is refused and the system will no longer ask for it. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static class Option {
        private final Context context;

        Option(Context context) {
            this.context = context;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(context);
        }
    }
}
