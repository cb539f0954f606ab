/*
 * Holds one class entrance: an icon, a title resource, a target path and a statistics link.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ClassEntranceEntity {
    public int sign;
    @DrawableRes
    public int imgResId;
    @StringRes
    public int navTitleResId;
    public String entrancePath;
    public String uMengUrl;
    public Uri entranceUri;

    public ClassEntranceEntity(int sign, int imgResId, int navTitleResId, String entrancePath, String uMengurl) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.navTitleResId = navTitleResId;
        this.entrancePath = entrancePath;
        // The path is parsed into a Uri once, here; assigning entrancePath later does not update
        // entranceUri.
        this.entranceUri = Uri.parse(entrancePath);
        this.uMengUrl = uMengurl;
    }
}
