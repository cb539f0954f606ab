/*
 * List-screen callbacks that receive the device list, an empty result, or a failure.
 */
package com.app.android.parents.smartlab.view;

import com.app.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

public interface ISmartLabListView {

    void onSuccess(List<DeviceWrapper> deviceWrappers);

    void onEmpty();

    void onFail();
}
