/*
 * Holds one home-contact record: identity and flag fields, the posting user with name and avatar,
 * the creation date and time, the text content and its comments. Every value is kept exactly as
 * set, with no parsing or checks, and all but the comments are plain strings.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;
import com.telvavex.hbb.domain.homecontact.HomeContactCommentEntity;

import java.util.List;

public class RecordEntity {

    private String _id;
    /**
     * Kept as a string like every scalar field here; the class defines no set of allowed values.
     */
    private String is_record;
    private String behaviour_type;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Date and time are held as two separate strings; the class never combines or parses them.
     */
    private String created_date;
    private String created_time;
    private String content;
    /**
     * Marked with the same annotation value as the data list in StudentActivitiesRecordRespEn, so
     * both nested lists carry the same marking.
     */
    @NotConvert(ConvertRange.NOT_TO_ALL)
    private List<HomeContactCommentEntity> comments;

    public List<HomeContactCommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<HomeContactCommentEntity> comments) {
        this.comments = comments;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setIs_record(String is_record) {
        this.is_record = is_record;
    }

    public void setBehaviour_type(String behaviour_type) {
        this.behaviour_type = behaviour_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }
    /**
     * Prints every field except comments, so log output shows no comment entries.
     */
    @Override
    public String toString() {
        return "RecordEntity{" +
                "_id='" + _id + '\'' +
                ", is_record='" + is_record + '\'' +
                ", behaviour_type='" + behaviour_type + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_display_name='" + user_display_name + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", created_date='" + created_date + '\'' +
                ", created_time='" + created_time + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String get_id() {
        return _id;
    }

    public String getIs_record() {
        return is_record;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getContent() {
        return content;
    }

}
