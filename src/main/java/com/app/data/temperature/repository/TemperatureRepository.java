/*
 * Data source contract for today's temperatures and for temperature statistics.
 */
package com.app.data.temperature.repository;

import java.util.Map;

import rx.Observable;

public interface TemperatureRepository {
    Observable getTemperatureToday();

    Observable getTemperatureStatistics(Map<String, String> map);
}
