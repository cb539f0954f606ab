/*
 * Maps one comment on a class moment to a row of the ActiveAndroid table "Comments". The row links
 * to its moment row and also keeps moment_id as a separate string. It stores the creator's id,
 * name and avatar, the content, the time, an optional reply target and a school_id. Callers can
 * use the public fields and the accessors interchangeably.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Comments")
public class MomentCommentModel extends Model {
    /**
     * Foreign key to the MomentModel row, stored in the column "Moment". With CASCADE, removing or
     * re-keying that moment removes or updates every comment that points to it.
     */
    @Column(name = "Moment", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    public MomentModel momentModel;
    @Column
    public String _id;
    /**
     * moment_id is only a string column; nothing in this class keeps it in step with momentModel,
     * so a caller that changes one must set the other too.
     */
    @Column
    public String moment_id;
    @Column
    public String creator_id;
    @Column
    public String creator_display_name;
    @Column
    public String creator_avatar;
    @Column
    public String created_at;
    /**
     * reply_to_user_id and reply_to_user_name together name the user the comment answers. They are
     * ordinary columns that nothing requires, so a comment without a reply leaves both null.
     */
    @Column
    public String reply_to_user_id;
    @Column
    public String reply_to_user_name;
    @Column
    public String content;

    public MomentModel getMomentModel() {
        return momentModel;
    }

    public void setMomentModel(MomentModel momentModel) {
        this.momentModel = momentModel;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    /**
     * school_id is declared after the other accessors, but as an annotated field it is still a
     * column of the same table.
     */
    @Column
    public String school_id;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
