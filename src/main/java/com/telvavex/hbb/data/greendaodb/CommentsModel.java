/*
 * Holds one comment on a class moment: who wrote it, whom it replies to, its parent and its text,
 * plus ids for the moment, school and class and creation and update times. Its
 * class_group_model_db_id field is a long of the same kind as ClassGroupModel's row id.
 * ClassGroupModel passes its own row id when it loads its comments list, and cascadeDelete on a
 * moment deletes the comments in that list.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "COMMENTS_MODEL" (the entity that CommentsModelDao reads and writes). */
public class CommentsModel {

    /**
     * Row id of the comment itself, null until inserted.
     */
    private Long comments_model_db_id;
    /**
     * A primitive long, unlike the nullable Long key above, so it reads 0 until set rather than
     * null.
     */
    private long class_group_model_db_id;
    /**
     * A String id, separate from both numeric ids above.
     */
    private String _id;
    /**
     * moment_id is a String, not the numeric link above. The two are stored independently, and
     * nothing here checks that they point at the same moment.
     */
    private String moment_id;
    private String school_id;
    private String class_id;
    private String content;
    /**
     * The reply target's id and name are separate fields; setting one does not change the other.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * parent_id and parent_avatar are plain Strings with no link to another row in this class.
     */
    private String parent_id;
    private String parent_avatar;
    private long created_at;
    /**
     * Both times are primitive longs and read 0 when unset.
     */
    private long updated_at;
    /**
     * Status is a String here, while ClassGroupModel keeps its status as an int.
     */
    private String status;

    public CommentsModel() {
    }

    public Long getComments_model_db_id() {
        return comments_model_db_id;
    }

    public void setComments_model_db_id(Long comments_model_db_id) {
        this.comments_model_db_id = comments_model_db_id;
    }

    public long getClass_group_model_db_id() {
        return class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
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

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_avatar() {
        return parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
