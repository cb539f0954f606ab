/*
 * One point on a temperature line: date, time and a float temperature.
 */
package com.telvavex.hbb.data.temperature.responseentity;

public class TemperatureLineEntity {
    private String date;
    /**
     * A float, unlike TemperatureEntity's double, so copying a reading across loses precision.
     */
    private float temperature;
    private String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
