/*
 * Request body carrying the moment_id of the moment a thumbs-up applies to.
 */
package com.telvavex.hbb.data.main.requestentity;

public class ThumbupsParam {
    private String moment_id;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }
}
