/*
 * Holds one receipt row of RECEIPTS_MODEL: a local database key, the key of the owning class-group
 * row, a separate string id, student details, a confirmation time and a status. It is Serializable
 * with a fixed version id, so serialized copies stay readable as long as the fields stay
 * unchanged.
 */
package com.telvavex.hbb.data.greendaodb;

import java.io.Serializable;

public class ReceiptsModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    static final long serialVersionUID = 42L;
    /**
     * Null until the row is inserted, after which it holds the database-assigned _id.
     */
    private Long receipts_model_db_id;
    /**
     * Primitive, so it defaults to 0 when unset; ReceiptsModelDao looks up a class group's
     * receipts by this value.
     */
    private long class_group_model_db_id; // 班级的model的id
    private String _id; // 这是接口对这个的定位
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private long confirm_time; // 确认的时间
    private int status;

    public Long getReceipts_model_db_id() {
        return receipts_model_db_id;
    }

    public void setReceipts_model_db_id(Long receipts_model_db_id) {
        this.receipts_model_db_id = receipts_model_db_id;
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

    public long getClass_group_model_db_id() {
        return class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }
}
