/*
 * Base activity that passes its lifecycle events to a plugin manager created on first use, and
 * tracks whether the app as a whole has gone to the background. isActive starts true. onStop
 * clears it and calls onActive(false) once no process of this package reports foreground
 * importance. The next onResume sets it back and calls onActive(true) before the plugins'
 * onResume. getMetaData reads a string from this activity's manifest meta-data.
 */
package com.beldania.framework.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.beldania.framework.plugins.BasePlugin;
import com.beldania.framework.plugins.PluginsManager;

import java.util.List;

public class BaseActivity extends FragmentActivity {

    private boolean isActive = true;
    private PluginsManager pluginsManager;

    /**
     * The manager is created on the first registration, and the plugin's onCreate runs here at
     * once rather than with the activity's onCreate. So a plugin registered after resuming gets no
     * onResume until the next resume.
     */
    public void registerPlugin(BasePlugin plugin) {
        if (pluginsManager == null) {
            pluginsManager = new PluginsManager();
        }
        pluginsManager.addPlugins(plugin);
        plugin.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs before the plugins' onResume, so plugins learn the app is active again before
        // they resume.
        if (!isActive) {
            isActive = true;
            onActive(true);
        }
        if (pluginsManager != null) {
            pluginsManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pluginsManager != null) {
            pluginsManager.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The check runs after super.onStop, on every stop. Moving to another activity that keeps
        // this package's process in the foreground raises no inactive event.
        if (!isAppOnForeground()) {
            isActive = false;
            onActive(false);
        }
        if (pluginsManager != null) {
            pluginsManager.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pluginsManager != null) {
            pluginsManager.onDestroy();
        }
    }

    /**
     * 程序是否在前台运行
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list counts as not in the foreground, so the app is marked inactive.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses that override this must call super, or plugins stop receiving active and inactive
     * events.
     */
    public void onActive(boolean isActive) {
        if (pluginsManager != null) {
            pluginsManager.onActive(isActive);
        }
    }

    public String getMetaData(String name) {
        // If the activity declares no meta-data, info.metaData is null and the catch returns this
        // empty string. If the key is simply absent, getString returns null instead.
        String value = "";
        ActivityInfo info;
        try {
            info = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
            value = info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
