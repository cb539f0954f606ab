/*
 * Request parameters for acting on one card, naming the card number and the user; this class
 * requires neither.
 */
package com.telvavex.hbb.data.timecard.requestentity;

public class TimecardOptParam {
    private String card_no;
    private String user_id;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
