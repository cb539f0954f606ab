/*
 * Callback interface that receives either the loaded check-in record list or the failure
 * Throwable.
 */
package com.app.android.parents.checkinnew.viewinterface;

import com.app.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

public interface IGetView {
    void onFailed(Throwable errorMsg);

    void onSuccess(List<CheckinRecordEntity> records);
}
