/*
 * Holds one settings row's title, optional subtitle and value, and its sign; only value can change
 * after construction, which lets a screen update a row in place.
 */
package com.cmcc.hbb.android.phone.parents.settings.model;

/**
 * Row data for the settings screen. The sign names the row and is what a click reports back;
 * sign 2 is the "no disturb" row with a switch.
 */
public class SettingModel {
    private String title;
    private String subTitle;
    private String value;
    private int sign;

    public SettingModel(String title, String subTitle, String value, int sign) {
        this.title = title;
        this.subTitle = subTitle;
        this.value = value;
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSign() {
        return sign;
    }
}
