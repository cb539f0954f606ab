/*
 * Contract for the two temperature lookups, each returned as an untyped Rx Observable.
 */
package com.telvavex.hbb.data.temperature.repository;

import java.util.Map;

import rx.Observable;

public interface TemperatureRepository {
    Observable getTemperatureToday();
    Observable getTemperatureStatistics(Map<String,String> params);

}
