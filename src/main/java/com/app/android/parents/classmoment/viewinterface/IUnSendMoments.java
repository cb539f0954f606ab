/*
 * Callback that receives a list of moment entities on success.
 */
package com.app.android.parents.classmoment.viewinterface;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.List;

public interface IUnSendMoments {
    public void onSuccess(List<MomentEntity> entities);
}
