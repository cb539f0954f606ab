/*
 * Reply to opening a video: a message, a number of seconds and an open flag.
 */
package com.telvavex.hbb.data.smartlab.responseentity;

public class VideoOpenEntity {
    private String msg;
    private int seconds;
    /**
     * open is a string rather than a boolean, so any check on it must compare text.
     */
    private String open;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
