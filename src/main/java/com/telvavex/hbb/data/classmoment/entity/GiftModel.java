/*
 * Maps one gift given on a class moment to a row of the ActiveAndroid table "Gifts". The row is
 * linked to its moment row, and the giver's id, display name, avatar, the gift_type and the
 * creation time are stored as text. The public fields are the columns themselves, so the accessors
 * and direct field access read and write the same values.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Gifts")
public class GiftModel extends Model {
    /**
     * Stored in the column "Moment" as a reference to a MomentModel row. Because of CASCADE on
     * delete and update, deleting or re-keying that moment row deletes or updates its gifts as
     * well.
     */
    @Column(name = "Moment", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    public MomentModel momentModel;
    /**
     * gift_id is a plain string column of its own, separate from the numeric row id that the Model
     * base class manages. Nothing here makes it unique, so saving the same gift twice gives two
     * rows.
     */
    @Column
    public String gift_id;
    @Column
    public String user_id;
    @Column
    public String user_display_name;
    @Column
    public String user_avatar;
    @Column
    public String gift_type;
    /**
     * created_at is a text column, so sorting on it in SQL compares strings, not times.
     */
    @Column
    public String created_at;

    public MomentModel getMomentModel() {
        return momentModel;
    }

    public void setMomentModel(MomentModel momentModel) {
        this.momentModel = momentModel;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
