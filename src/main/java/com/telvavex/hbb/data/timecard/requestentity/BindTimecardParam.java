/*
 * Request parameters for binding a card: a school id, a user id, a title and the card number. All
 * four are plain strings with no checks, and each setter stores whatever it is given, null
 * included.
 */
package com.telvavex.hbb.data.timecard.requestentity;

public class BindTimecardParam {
    private String school_id;
    private String user_id;
    private String title;
    /**
     * Kept as text, so leading zeros in a card number are preserved.
     */
    private String card_no;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
