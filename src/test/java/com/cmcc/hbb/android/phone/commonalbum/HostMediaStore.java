/*
 * A content provider registered under the MediaStore authority that answers every query from a
 * list of picture rows kept in static memory. install empties that list and registers the
 * provider, while put registers it again without emptying. picture writes a real PNG file, then
 * add records its path at the head of the list. Because ROWS is static, every registered instance
 * and every test sees the same rows until the next install.
 */
package com.cmcc.hbb.android.phone.commonalbum;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store as the host keeps it: the pictures put on the device, newest first,
 * answered to the app's MediaStore queries (Robolectric has no media provider of its own).
 */
public class HostMediaStore extends ContentProvider {
    /**
     * Each row is {absolute path, date added in seconds}, and index 0 is the newest.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Registers the media store with an empty picture list. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    /** The start's step "picture FOLDER NAME": the media store (keeping its pictures) gets one more. */
    public static void put(String folder, String name) {
        // Registering again leaves ROWS as they are, so earlier pictures stay listed.
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
        try {
            picture(folder, name);
        } catch (IOException e) {
            // Rethrows the checked IOException as an unchecked one, so callers need no throws
            // clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Puts a small picture file into FOLDER of the device's shared storage and adds it to the media store. */
    public static String picture(String folder, String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // The mkdirs result is ignored. If the folder cannot be made, opening the file stream
        // below fails with an IOException.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Writes a 40 by 30 blank PNG so the file holds real image bytes. The stream is closed
            // even if compression throws.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        add(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /** Adds a path (existing or not) as the newest row of the media store. */
    public static void add(String path) {
        // Adding the current row count keeps dates strictly rising within one second. Three adds
        // at second T get T, T+1 and T+2, so the path added last always has the newest date.
        ROWS.add(0, new Object[]{path, System.currentTimeMillis() / 1000 + ROWS.size()});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored, so every query gets all rows in list
        // order, newest first.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION});
        for (Object[] row : ROWS) {
            // The duration column is always 0.
            cursor.addRow(new Object[]{row[0], row[1], 0L});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The remaining provider operations return null or 0 and leave ROWS unchanged.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
