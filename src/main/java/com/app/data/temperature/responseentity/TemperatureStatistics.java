/*
 * Holds three integer tallies named normal, fever and low_temperature, with plain getters and
 * setters. An unset tally reads as 0, the default for int fields.
 */
package com.app.data.temperature.responseentity;

public class TemperatureStatistics {
    private int normal;
    private int fever;
    private int low_temperature;

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getFever() {
        return fever;
    }

    public void setFever(int fever) {
        this.fever = fever;
    }

    public int getLow_temperature() {
        return low_temperature;
    }

    public void setLow_temperature(int low_temperature) {
        this.low_temperature = low_temperature;
    }
}
