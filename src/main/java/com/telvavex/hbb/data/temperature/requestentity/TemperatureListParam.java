/*
 * Request body naming the date whose temperature readings should be listed.
 */
package com.telvavex.hbb.data.temperature.requestentity;

public class TemperatureListParam {
    private String date;

    /**
     * The empty constructor leaves date null until setDate is called.
     */
    public TemperatureListParam() {
    }

    public TemperatureListParam(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
