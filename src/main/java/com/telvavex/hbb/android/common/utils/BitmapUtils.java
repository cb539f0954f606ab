/*
 * Scales bitmaps, either to an exact pixel size or, for large images, down to a shorter side of
 * MAX_SHORT_SIZE. Both paths validate their input, then call scaleBitmap with a scale matrix over
 * the whole source bitmap.
 */
package com.telvavex.hbb.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    //大于这个数将被压缩
    public static final int MAX_SHORT_SIZE = 640;

    /**
     * 把一个bitmap按照指定尺寸压缩
     */
    public static Bitmap resizeBitmap(String path, int widthPixels, int heightPixels) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is invalid");
        }
        if (widthPixels <= 0 || heightPixels <= 0) {
            throw new IllegalArgumentException("width or height should positive");
        }
        // BitmapFactory.decodeFile returns null for an unreadable file, and the Bitmap overload
        // then throws IllegalArgumentException.
        return resizeBitmap(BitmapFactory.decodeFile(path), widthPixels, heightPixels);
    }

    /**
     * 把一个bitmap按照指定尺寸压缩
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int widthPixels, int heightPixels) {
        if (bitmap == null || bitmap.getByteCount() <= 0) {
            throw new IllegalArgumentException("bitmap is null");
        }
        float scaleWidth = (float) widthPixels / bitmap.getWidth();
        float scaleHeight = (float) heightPixels / bitmap.getHeight();
        // Each axis gets its own factor, so the aspect ratio is not kept. For example, 1000x500
        // resized to 500x500 uses factors 0.5 and 1.0.
        return scaleBitmap(bitmap, scaleWidth, scaleHeight, bitmap.getWidth(), bitmap.getHeight());
    }

    @NonNull
    public static Bitmap resizeBitmapForLargeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is invalid");
        }
        // Decodes the file, then scales it down like the Bitmap overload.
        return resizeBitmapForLargeImage(BitmapFactory.decodeFile(path));
    }

    /**
     * 优化质量的压缩
     */
    @NonNull
    public static Bitmap resizeBitmapForLargeImage(Bitmap bitmap) {

        if (bitmap == null || bitmap.getByteCount() <= 0) {
            throw new IllegalArgumentException("bitmap is null");
        }

        // A square image takes the else branch and is measured by its height. When the shorter
        // side is already at most 640, the same bitmap instance is returned unscaled.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            if (bitmap.getWidth() <= MAX_SHORT_SIZE) {
                return bitmap;
            } else {
                // One ratio on both axes keeps the aspect ratio. For example, 1280x2560 gives
                // 640/1280 = 0.5, producing 640x1280.
                float ratio = ((float)MAX_SHORT_SIZE) / bitmap.getWidth();
                return scaleBitmap(bitmap, ratio, ratio, bitmap.getWidth(), bitmap.getHeight());
            }
        } else {
            if (bitmap.getHeight() <= MAX_SHORT_SIZE) {
                return bitmap;
            } else {
                float ratio = ((float)MAX_SHORT_SIZE) / bitmap.getHeight();
                return scaleBitmap(bitmap, ratio, ratio, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    @NonNull
    public static Bitmap scaleBitmap(Bitmap bitmap, float ratioWidth, float ratioHeight, int widthPixels, int heightPixels) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratioWidth, ratioHeight);
        // Passing the full width and height takes the whole source, and filter true smooths the
        // scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, widthPixels, heightPixels, matrix, true);
    }
}
