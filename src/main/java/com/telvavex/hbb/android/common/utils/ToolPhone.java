/*
 * Wraps RegexUtils checks for phone numbers and passwords, and opens the system dialer for a
 * number, either given directly or taken from a "tel:" link.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone number and password checks, and dialing.
 */
public class ToolPhone {

    private static final String TEL_SCHEME = "tel:";

    public static boolean judgePhone(String phone) {
        return RegexUtils.checkPhone(phone);
    }

    public static boolean judgePassword(String password) {
        return RegexUtils.checkPwd(password);
    }

    /**
     * Rule for a password typed when changing it: 6 to 12 letters and digits.
     */
    public static boolean judgePasswordWhenChange(String password) {
        // Uses the same check as judgePassword, so both accept exactly the same inputs.
        return RegexUtils.checkPwd(password);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(TEL_SCHEME + phone));
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.e("ToolPhone", e.getMessage());
        }
    }

    /**
     * Dials a "tel:" url from a web page. Returns true when the url was a phone link and the
     * dialer was opened, false for any other url.
     */
    public static boolean callPhoneByUrl(Context context, String url) {
        if (url == null || !url.startsWith(TEL_SCHEME)) {
            return false;
        }
        // "tel:123" passes "123" on; a bare "tel:" passes an empty string, which callPhone
        // ignores, yet this still returns true.
        callPhone(context, url.substring(TEL_SCHEME.length()));
        return true;
    }
}
