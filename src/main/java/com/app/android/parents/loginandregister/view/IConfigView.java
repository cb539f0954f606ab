/*
 * Receives fetched configuration data on success, or a bare failure signal with no error detail.
 */
package com.app.android.parents.loginandregister.view;

import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;

/**
 * 获取配置接口
 */
public interface IConfigView {
    void onGetConfigSuccess(ConfigDataEntity configDataEntity);

    void onGetConfigFailed();
}
