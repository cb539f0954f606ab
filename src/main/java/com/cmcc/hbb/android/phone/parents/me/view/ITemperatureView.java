/*
 * Three outcomes of loading today's readings: a non-empty list, the error that stopped the load,
 * or no readings.
 */
package com.cmcc.hbb.android.phone.parents.me.view;

import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;

import java.util.List;

/**
 * Callback for today's temperature readings. An empty result is reported through onEmpty.
 */
public interface ITemperatureView {
    void onSuccess(List<TemperatureEntity> list);

    void onFail(Throwable e);

    void onEmpty();
}
