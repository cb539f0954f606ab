/*
 * Produces file uris that another app can open and grants it access. getUriForFile returns a
 * content uri from the app's FileProvider on Android 7 and later, where plain file uris can't be
 * passed to other apps, and a file uri on earlier systems. grantPermissions and getInstallIntent
 * attach the read grants, and optionally write grants, that content uris need.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * File uris that other apps may open: a content uri through the app's FileProvider (authority
 * "package name + .provider") from Android 7 on, a file uri before.
 */
public class FileProvider7 {

    public static String getAuthority(Context context) {
        // This must equal the authority declared for the FileProvider in the manifest, or
        // FileProvider.getUriForFile fails.
        return context.getPackageName() + ".provider";
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Lets every app that can handle the intent read the uri, and write it when writeAble.
     */
    public static void grantPermissions(Context context, Intent intent, Uri uri, boolean writeAble) {
        int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (writeAble) {
            flag |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        // The intent flags cover whichever app finally handles the intent; the explicit grants
        // below cover every app that could handle it.
        intent.addFlags(flag);
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, flag);
        }
    }

    /**
     * Intent that installs the apk file.
     */
    public static Intent getInstallIntent(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a context that is not an activity, such as a service
        // or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = getUriForFile(context, apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
