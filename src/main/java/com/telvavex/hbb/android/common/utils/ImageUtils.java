/*
 * Loads a picture file as a smaller, upright bitmap in two decoding passes. The first pass reads
 * only the size, calculateInSampleSize picks a power-of-two reduction from it, and the second pass
 * decodes the pixels at that reduction. readPictureDegree then reads the EXIF orientation; when it
 * is not zero, the bitmap is rotated into a new one.
 */
package com.telvavex.hbb.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Bitmap loading for upload: decoded at a reduced size and turned upright.
 */
public class ImageUtils {

    /**
     * The picture at path decoded with the largest power-of-two reduction that keeps it at
     * least maxWidth x maxHeight, rotated by its EXIF orientation; null when it can't be read.
     */
    public static Bitmap getSmallBitmap(String path, double maxWidth, double maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself, which must not be recycled; the original is
        // freed only when a distinct copy was made.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, double reqWidth, double reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // This halves only while both sides stay at or above the request. A 4000x3000 photo asked
        // for 1000x1000 gives 2 (2000x1500), because 4 would bring the height down to 750.
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations are treated as upright.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data can't be read is treated as upright.
            return 0;
        }
    }
}
