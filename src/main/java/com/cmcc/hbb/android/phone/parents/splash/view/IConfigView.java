/*
 * Receives the outcome of a config fetch: the loaded entity, or a failure.
 */
package com.cmcc.hbb.android.phone.parents.splash.view;

import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

public interface IConfigView {
    void onGetConfigSuccess(ConfigDataEntity entity);

    void onGetConfigFailed();
}
