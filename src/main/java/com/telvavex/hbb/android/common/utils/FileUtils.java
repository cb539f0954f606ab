/*
 * Finds and prepares working folders under the app's external files folder, falling back to the
 * internal files folder, and creates fresh empty files inside them.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * The app's working folders and files.
 */
public class FileUtils {

    /**
     * Folder of the given name under the app's external files (internal when no card is
     * mounted); made when missing.
     */
    public static File getFilePath(Context context, String dirName) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even while storage is mounted; the fallback
            // below covers that case.
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new empty file of the given name in the folder dirName; an existing one is replaced.
     */
    public static File createFile(Context context, String dirName, String fileName) {
        File file = new File(getFilePath(context, dirName), fileName);
        try {
            if (file.exists()) {
                // Deleting first makes createNewFile produce an empty file rather than return
                // false on an existing one.
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            // Errors are logged, not thrown, and the File object is returned either way.
            KLog.e("FileUtils", e.getMessage());
        }
        return file;
    }
}
