/*
 * One temperature reading: a double value and the time it was taken, kept as a string.
 */
package com.telvavex.hbb.data.temperature.responseentity;

public class TemperatureEntity {
    /**
     * A double here, while TemperatureLineEntity uses a float for the same quantity.
     */
    private double temperature;
    private String time;

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
