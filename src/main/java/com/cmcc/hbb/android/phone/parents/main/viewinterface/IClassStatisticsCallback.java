/*
 * Callback with a single success method that receives one ClassStatisticsEntity.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;

public interface IClassStatisticsCallback {
    void onSuccess(ClassStatisticsEntity data);
}
