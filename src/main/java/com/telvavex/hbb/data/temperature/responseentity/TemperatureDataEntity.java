/*
 * Plain holder for the statistics payload: a list of TemperatureLineEntity items and a
 * TemperatureStatistics summary. The getters and setters do no checks, so either field may be
 * null.
 */
package com.telvavex.hbb.data.temperature.responseentity;

import java.util.List;

public class TemperatureDataEntity {
    private List<TemperatureLineEntity > line;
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
