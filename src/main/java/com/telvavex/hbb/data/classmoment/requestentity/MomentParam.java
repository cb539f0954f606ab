/*
 * Body of the notice requests: the repository turns it into JSON with JsonParser.toJson before
 * updateNotificationStatus or notificationAgain sends it.
 */
package com.telvavex.hbb.data.classmoment.requestentity;

/**
 * The notice a request is about: its moment id and the id of its creator.
 */
public class MomentParam {
    private String moment_id;
    private String creator_id;

    /**
     * Neither argument is checked, so a null id is sent as it is.
     */
    public MomentParam(String moment_id, String creator_id) {
        this.moment_id = moment_id;
        this.creator_id = creator_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }
}
