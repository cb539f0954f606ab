/*
 * Empties the app's cache, external cache, databases, shared-preferences and files folders through
 * one recursive helper, and cleanApplicationData runs all five in turn. Only the contents are
 * removed; each named folder itself stays in place.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's own data: caches, databases, shared preferences and files.
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    public static void cleanDatabases(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    public static void cleanExternalCache(Context context) {
        // The external cache is skipped while external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    public static void cleanApplicationData(Context context) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        // listFiles gives null on an I/O error or when the path can't be listed, and then nothing
        // is deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a non-empty folder;
                // any failed delete is ignored.
                deleteFilesByDirectory(child);
            }
            child.delete();
        }
    }
}
