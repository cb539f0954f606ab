/*
 * A plain mutable holder whose fields stay 0 and null until set.
 */
package com.telvavex.hbb.android.common.model;

/**
 * What a web page hands the app through its JavaScript bridge: type says what to do (1 closes
 * the page) and data carries its arguments.
 */
public class JSCallbackData {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
