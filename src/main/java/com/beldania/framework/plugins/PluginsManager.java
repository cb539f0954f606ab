/*
 * Holds plugins in the order they were added and passes each lifecycle call to every plugin in
 * that order. Duplicates are not filtered, so a plugin added twice receives each event twice.
 */
package com.beldania.framework.plugins;

import java.util.ArrayList;
import java.util.List;

public class PluginsManager {

    private List<BasePlugin> list;

    public PluginsManager() {
        list = new ArrayList<>();
    }

    public void addPlugins(BasePlugin plugin) {
        list.add(plugin);
    }

    /**
     * BaseActivity already calls each plugin's onCreate when it registers it, so calling this as
     * well would run onCreate a second time.
     */
    public void onCreate() {
        for (BasePlugin plugin : list) {
            plugin.onCreate();
        }
    }

    public void onResume() {
        for (BasePlugin plugin : list) {
            plugin.onResume();
        }
    }

    public void onPause() {
        for (BasePlugin plugin : list) {
            plugin.onPause();
        }
    }

    public void onStop() {
        for (BasePlugin plugin : list) {
            plugin.onStop();
        }
    }

    public void onDestroy() {
        for (BasePlugin plugin : list) {
            plugin.onDestroy();
        }
    }

    public void onActive(boolean isActive) {
        for (BasePlugin plugin : list) {
            plugin.onActive(isActive);
        }
    }

}
