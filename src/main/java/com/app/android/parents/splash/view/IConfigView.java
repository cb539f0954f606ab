/*
 * Callbacks that report a loaded configuration entity or a failed load.
 */
package com.app.android.parents.splash.view;

import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;

public interface IConfigView {
    void onGetConfigSuccess(ConfigDataEntity configDataEntity);
    void onGetConfigFailed();
}
