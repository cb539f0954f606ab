/*
 * Clears either all application data through DataCleanManager or only the internal and external
 * cache folders. The cache clear keeps files still listed as unsent moments.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.DataCleanManager;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDataUtils {

    public static void clearAllCacheData(Context context) {
        DataCleanManager.cleanApplicationData(context);
    }

    public static void clearFileCacheData(Context context) {
        List<String> files = CacheModelDBHelper.getAllUnSendMomentFiles();
        List<String> keepFiles = new ArrayList<>();
        keepFiles.addAll(files);

        // Both caches get the same keep list, and each call takes its own current-time reading.
        IOUtil.clearCacheFolder(context.getCacheDir(), keepFiles, System.currentTimeMillis());
        IOUtil.clearCacheFolder(context.getExternalCacheDir(), keepFiles, System.currentTimeMillis());

    }
}
