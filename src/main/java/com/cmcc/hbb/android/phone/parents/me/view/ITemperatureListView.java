/*
 * Three outcomes of one statistics request: the data, the error that stopped it, or nothing to
 * show.
 */
package com.cmcc.hbb.android.phone.parents.me.view;

import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;

/**
 * Callback for the temperature statistics (line and counters) of a date range.
 */
public interface ITemperatureListView {
    void onSuccess(TemperatureDataEntity entity);

    void onFail(Throwable e);

    void onEmpty();
}
