/*
 * Scales bitmaps with a Matrix, either to an exact target size or down so that the shorter side is
 * at most 640 pixels. Both resize paths check their input, compute per-axis scale factors and pass
 * them to scaleBitmap, which makes the scaled copy.
 */
package com.app.cmandroid.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Bitmap图片工具类
 */

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    public final static int MAX_SHORT_SIZE = 640;

    /**
     * 将本地图片缩放为指定大小的bitmap
     */
    public static Bitmap resizeBitmap(String path, int newWidth, int newHeight) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is invalid");
        }

        if (newWidth <= 0 || newHeight <= 0) {
            throw new IllegalArgumentException("width or height should positive");
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return resizeBitmap(bitmap, newWidth, newHeight);
    }

    /**
     * 将bitmap缩放为指定大小
     */
    public static Bitmap resizeBitmap(Bitmap origin, int newWidth, int newHeight) {
        // A null bitmap, or one reporting no pixel bytes, is rejected with
        // IllegalArgumentException.
        if (origin == null || origin.getByteCount() <= 0) {
            throw new IllegalArgumentException("bitmap is null");
        }

        int width = origin.getWidth();
        int height = origin.getHeight();
        // Each factor is target over source for that axis, so the aspect ratio is not kept:
        // 1000x500 to 200x200 gives 0.2 and 0.4.
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;


        return scaleBitmap(origin, scaleWidth, scaleHeight, width, height);
    }

    /**
     * 解码本地图片
     */
    @NonNull
    public static Bitmap resizeBitmapForLargeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is invalid");
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap;
    }

    /**
     * 智能缩放到短边不超过640大小
     */
    @NonNull
    public static Bitmap resizeBitmapForLargeImage(Bitmap origin) {
        if (origin == null || origin.getByteCount() <= 0) {
            throw new IllegalArgumentException("bitmap is null");
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = 1;
        float scaleHeight = 1;

        // The shorter side picks the factor, and a square bitmap takes the else branch. For
        // 1920x1080, 640/1080 ≈ 0.593 gives about 1138x640. A bitmap whose short side is at most
        // 640 comes back as the same object.
        if (origin.getHeight() > origin.getWidth()) {
            if (origin.getWidth() > MAX_SHORT_SIZE) {
                scaleWidth = scaleHeight = (float) MAX_SHORT_SIZE / origin.getWidth();
                return scaleBitmap(origin, scaleWidth, scaleHeight, width, height);
            }
        } else {
            if (origin.getHeight() > MAX_SHORT_SIZE) {
                scaleWidth = scaleHeight = (float) MAX_SHORT_SIZE / origin.getHeight();
                return scaleBitmap(origin, scaleWidth, scaleHeight, width, height);
            }
        }
        return origin;
    }

    @NonNull
    public static Bitmap scaleBitmap(Bitmap origin, float scaleWidth, float scaleHeight, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The source rectangle is the whole origin, so width and height must match it. filter=true
        // smooths the resampled pixels.
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

}
