/*
 * Collects the crop request in an Intent addressed to CropImageActivity; nothing is read or
 * cropped until start is called.
 */
package com.cmcc.hbb.android.phone.commonalbum.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds the request for the crop screen: Crop.of(source, destination).asSquare().start(activity).
 * The result comes back to onActivityResult with REQUEST_CROP, and the cropped file's Uri under
 * MediaStore.EXTRA_OUTPUT.
 */
public class Crop {
    /**
     * Callers match this code in onActivityResult, so it must differ from their other request
     * codes.
     */
    public static final int REQUEST_CROP = 6709;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * Without this call the aspect extras are absent, and CropImageActivity keeps the whole image.
     */
    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        // The crop activity must be declared in the app's manifest for this start to resolve.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
