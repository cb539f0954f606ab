/*
 * Callbacks for fetching configuration: success delivers a ConfigDataEntity, and failure passes no
 * error detail.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

public interface IConfigView {
    void onGetConfigSuccess(ConfigDataEntity dataEntity);

    void onGetConfigFailed();
}
