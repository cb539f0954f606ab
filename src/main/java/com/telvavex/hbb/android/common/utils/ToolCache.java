/*
 * Walks a file tree recursively, either summing the sizes of its files or deleting its files. Both
 * methods recurse into each child of a directory and act only on non-directory entries, so
 * directories themselves are neither counted nor removed.
 */
package com.telvavex.hbb.android.common.utils;

import java.io.File;

/**
 * description: 获取文件夹大小的工具类
 */
public class ToolCache {
    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    public static int getFileSize(File file) {
        boolean exists = file.exists();

        int size = 0;

        if (!exists) {
            // A missing path counts as 0 bytes.
            return 0;
        } else
            // 判断是否为一个文件夹
            if (file.isDirectory()) {
                File f[] = file.listFiles();// 得到文件夹下面所有的文件
                for (int i = 0; i < f.length; i++)// 循环将所有文件的大小相加
                    size += getFileSize(f[i]);
            } else// 如果不是文件夹
                size += file.length();

        return size;

    }

    // 删除指定目录下的所有文件(保留文件夹)
    public static void clearCache(File file) {
        // A missing path is ignored; for a directory every child is visited, and the result of
        // each delete is not checked.
        if (!file.exists()) {
            return;
        }
        // 如果是文件夹
        if (file.isDirectory()) {
            File f[] = file.listFiles();// 得到文件夹下面所有的文件
            for (int i = 0; i < f.length; i++) {
                clearCache(f[i]);
            }
        } else {
            // 执行删除
            file.delete();
        }
    }
}
