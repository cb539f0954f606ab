/*
 * Single callback that delivers a loaded list of PushMessageEntity items.
 */
package com.app.android.parents.msgcenter.viewinterface;

import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterListCallback {
    void onSuccess(List<PushMessageEntity> data);
}
