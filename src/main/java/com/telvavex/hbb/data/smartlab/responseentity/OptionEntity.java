/*
 * A time window with start and end kept as strings; it is Serializable, which VideoListEntity
 * needs because it holds a list of these.
 */
package com.telvavex.hbb.data.smartlab.responseentity;

import java.io.Serializable;

public class OptionEntity implements Serializable {
    /**
     * This class enforces no format and does not check that start_at comes before end_at.
     */
    private String start_at;
    private String end_at;

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }
}
