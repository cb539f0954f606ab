/*
 * Picks how to open a page from the inApp flag and from whether a title is given.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;

/**
 * Opens a web page: inside the app's H5 screen (with a fixed title when one is given), or in the
 * phone's browser.
 */
public class CommonJump {

    public static void goToWebActivity(Context context, boolean inApp, String url, String title) {
        // An empty or null url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!inApp) {
            // Hands the url to whatever app on the phone handles ACTION_VIEW for it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (TextUtils.isEmpty(title)) {
            WebH5Activity.showWebActivity(context, url);
        } else {
            WebH5Activity.showTitleActivity(context, url, title);
        }
    }
}
