/*
 * Holds the payload of a temperature list reply: a list of line entries and a statistics object.
 * Both fields start null and are filled only through the setters.
 */
package com.app.data.temperature.responseentity;

import java.util.List;

public class TemperatureDataEntity {
    private List<TemperatureLineEntity> line;
    private TemperatureStatistics statistics;

    public List<TemperatureLineEntity> getLine() {
        return line;
    }

    public void setLine(List<TemperatureLineEntity> line) {
        this.line = line;
    }

    public TemperatureStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(TemperatureStatistics statistics) {
        this.statistics = statistics;
    }
}
