/*
 * Callback with a single success method receiving a list of TopAdEntity.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

public interface ITopAdCallback {
    void onSuccess(List<TopAdEntity> list);
}
