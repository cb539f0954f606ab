/*
 * Plain data holder for one receipt row tied to a growth timeline entry, read and written column
 * by column by GrowupTimelineReceiptsModelDao; each field has a matching getter and setter with no
 * checks or conversions.
 */
package com.telvavex.hbb.data.greendaodb;

/**
 * 收条
 */
public class GrowupTimelineReceiptsModel {
    /**
     * Local row id, mapped to the table's "_id" INTEGER PRIMARY KEY; it stays null on a new
     * object, so the DAO leaves it unbound, SQLite assigns one, and the DAO writes it back here
     * after insert.
     */
    private Long growup_timeline_receipts_model_db_id;

    /**
     * 每个成长日记有多个收条
     */
    private long growup_timeline_model_db_id;

    /**
     * Stored in column growup_timeline_receipt_id, which has a unique index, so two stored
     * receipts cannot share the same non-null value.
     */
    private String _id;

    private String student_id;
    private String student_name;
    private String student_avatar;

    private String phone;

    /**
     * Primitive long backed by a NOT NULL column, so an unset value is stored as 0 rather than
     * NULL.
     */
    private long confirm_time;

    /**
     * Also NOT NULL; the DAO binds this int as a long and reads it back with getInt.
     */
    private int status;

    public Long getGrowup_timeline_receipts_model_db_id() {
        return growup_timeline_receipts_model_db_id;
    }

    public void setGrowup_timeline_receipts_model_db_id(Long growup_timeline_receipts_model_db_id) {
        this.growup_timeline_receipts_model_db_id = growup_timeline_receipts_model_db_id;
    }

    public long getGrowup_timeline_model_db_id() {
        return growup_timeline_model_db_id;
    }

    public void setGrowup_timeline_model_db_id(long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
