/*
 * Callback pair that the presenter's bindDevice uses to report a bind result or an error.
 */
package com.app.android.parents.smartlab.view;

import com.app.domain.smartlab.reponseentity.BindDeviceEntity;

public interface IBindView {

    /**
     * 连接成功
     * @param bindDeviceEntity
     */
    void onSuccess(BindDeviceEntity bindDeviceEntity);

    /**
     * 连接失败
     * @param e
     */
    void onFail(Throwable e);
}
