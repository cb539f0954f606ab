/*
 * Does all its work in onCreate on the main thread without setting a view. It decodes the source,
 * cuts the centred region, writes it, and finishes with RESULT_OK or RESULT_CANCELED.
 */
package com.cmcc.hbb.android.phone.commonalbum.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source image to the requested aspect ratio around its centre, writes it as JPEG to
 * the destination Uri and returns that Uri; with no aspect ratio the whole image is kept.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri destination = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Zero, the default when asSquare was not called, tells cropToAspect to keep the whole
        // image.
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        if (source == null || destination == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap = decode(source);
            if (bitmap == null) {
                // Raised as an IOException so that an undecodable source takes the same cancel
                // path as a read failure.
                throw new IOException("Cannot decode " + source);
            }
            Bitmap cropped = cropToAspect(bitmap, aspectX, aspectY);
            save(cropped, destination);
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination));
        } catch (IOException | RuntimeException e) {
            Log.e("Error cropping image: " + e.getMessage(), e);
            // Any IO or runtime failure, a failed write included, ends with RESULT_CANCELED and no
            // Uri.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Takes the full width first and falls back to the full height when that is too tall. A
     * 4000x3000 image at 1:1 gives height 4000 > 3000, so the crop is 3000x3000 with left 500 and
     * top 0.
     */
    static Bitmap cropToAspect(Bitmap bitmap, int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        // Halving the leftover centres the cut; an odd leftover such as 5 gives 2 on the left or
        // top and 3 on the other side.
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }

    private void save(Bitmap bitmap, Uri destination) throws IOException {
        OutputStream out = getContentResolver().openOutputStream(destination);
        if (out == null) {
            throw new IOException("Cannot write " + destination);
        }
        try {
            // Always JPEG at quality 90, whatever the source format or the destination's file
            // name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }
}
