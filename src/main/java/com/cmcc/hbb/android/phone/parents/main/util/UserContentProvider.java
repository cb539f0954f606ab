/*
 * Declares a content provider whose data methods all return empty results, plus a helper that
 * builds content URIs under its fixed authority.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public class UserContentProvider extends ContentProvider {
    private static final String AUTHORITY = "com.welririo.parents";
    private static final String SCHEME = "content";

    public static Uri getUri(String path) {
        // Example: getUri("img") gives a content URI with path "/img" under AUTHORITY; on Android,
        // File.separator supplies the leading slash.
        return new Uri.Builder().authority(AUTHORITY).path(File.separator + path).scheme(SCHEME).build();
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Deletes nothing and reports zero rows; insert, query and getType return null, and update
        // returns 0.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
