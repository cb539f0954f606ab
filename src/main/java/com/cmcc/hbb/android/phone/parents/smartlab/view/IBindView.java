/*
 * Callback for binding a device: the bind response on success, or the error.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;

public interface IBindView {
    void onSuccess(BindDeviceEntity bindDeviceEntity);

    void onFail(Throwable throwable);
}
