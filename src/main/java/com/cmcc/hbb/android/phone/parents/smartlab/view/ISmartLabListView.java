/*
 * Callback for the device list: failure without detail, an empty result, or the device wrappers.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

public interface ISmartLabListView {

    void onFail();

    void onEmpty();

    void onSuccess(List<DeviceWrapper> list);
}
