/*
 * Gives each plugin its host activity and empty lifecycle hooks, so a subclass overrides only the
 * callbacks it needs; their order is set by whoever calls them.
 */
package com.beldania.framework.plugins;

import android.app.Activity;
import android.content.Context;

/**
 * A piece of behaviour attached to an activity that follows its lifecycle through
 * PluginsManager; each callback does nothing unless the plugin overrides it.
 */
public abstract class BasePlugin {

    private final Activity activity;

    public BasePlugin(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the same activity object typed as Context, not the application context.
     */
    public Context getContext() {
        return activity;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * @param isActive whether the app is in the foreground
     */
    public void onActive(boolean isActive) {
    }
}
