/*
 * Keeps one card record for a user at a school as a mutable record with pass-through accessors and
 * no validation.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "TIMECARD_MODEL" (the entity that TimecardModelDao reads and writes). */
public class TimecardModel {

    /**
     * Boxed Long, so a new instance reads null here while cardStatus reads 0.
     */
    private Long timecard_model_db_id;
    private String school_id;
    private String user_id;
    /**
     * cardNo is a String, so leading zeros or other characters in a card number are kept exactly
     * as given.
     */
    private String cardNo;
    private String title;
    /**
     * setCardStatus does not check which int values it accepts.
     */
    private int cardStatus;

    public TimecardModel() {
    }

    public Long getTimecard_model_db_id() {
        return timecard_model_db_id;
    }

    public void setTimecard_model_db_id(Long timecard_model_db_id) {
        this.timecard_model_db_id = timecard_model_db_id;
    }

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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }
}
