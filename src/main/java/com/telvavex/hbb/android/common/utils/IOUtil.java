/*
 * Closes streams while swallowing errors, and prunes a cache folder recursively by a last-modified
 * cutoff, keeping the names or paths the caller lists.
 */
package com.telvavex.hbb.android.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * File and stream helpers.
 */
public class IOUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Any IOException from close is swallowed, and a null argument does nothing.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes the files under dir last modified before numDays (a time in milliseconds), except
     * those whose names or paths are in keepFiles. Returns the number of files deleted.
     */
    public static int clearCacheFolder(File dir, List<String> keepFiles, long numDays) {
        int deletedFiles = 0;
        if (dir == null || !dir.isDirectory()) {
            return deletedFiles;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return deletedFiles;
        }
        for (File child : children) {
            // A kept entry is skipped whole, so a kept folder is neither cleared nor deleted.
            if (keepFiles != null && (keepFiles.contains(child.getName()) || keepFiles.contains(child.getAbsolutePath()))) {
                continue;
            }
            if (child.isDirectory()) {
                deletedFiles += clearCacheFolder(child, keepFiles, numDays);
            }
            // A folder is deleted only if clearing it left it empty, because File.delete fails on
            // a non-empty folder. Only successful deletions are counted.
            if (child.lastModified() < numDays && child.delete()) {
                deletedFiles++;
            }
        }
        return deletedFiles;
    }
}
