/*
 * Represents one activity record: its id, record flag, behaviour type code, author id, name and
 * avatar, creation date and time, text content, and a list of comments. Every value is stored
 * exactly as set, through plain setters and getters, with no validation or conversion in this
 * class. Instances are the items inside each ActivitiesEntity day group.
 */
package com.app.domain.homecontact.responseentity;

import com.app.cmandroid.commondata.transformer.anno.ConvertRange;
import com.app.cmandroid.commondata.transformer.anno.NotConvert;
import com.app.domain.homecontact.HomeContactCommentEntity;

import java.util.List;

public class RecordEntity {

    /**
     * _id : 678a82ab-9ede-4e18-97b8-ca5c08c345df
     * is_record : 1
     * behaviour_type : BTP009
     * user_id : 77712144-fbd9-4475-a0a0-daff7cb01b7f
     * user_display_name : teacher
     * user_avatar : 0
     * created_date : 20160823
     * created_time : 0700
     * content : news...
     */

    private String _id;
    /**
     * is_record holds a flag string such as "1" in the sample, so compare it as text rather than
     * treating it as a boolean.
     */
    private String is_record;
    private String behaviour_type;

    /**
     * This is the only field here with the NotConvert annotation, set to ConvertRange.NOT_TO_ALL;
     * the string fields carry no annotation.
     */
    @NotConvert(ConvertRange.NOT_TO_ALL)
    private List<HomeContactCommentEntity> comments;

    public List<HomeContactCommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<HomeContactCommentEntity> comments) {
        this.comments = comments;
    }

    private String user_id;
    private String user_display_name;
    /**
     * Stored as a string, although the sample payload gives user_avatar as the number 0.
     */
    private String user_avatar;
    /**
     * Date and time are separate strings, such as "0700" for the time, so ordering records
     * chronologically needs both fields, with the date compared first.
     */
    private String created_date;
    private String created_time;
    private String content;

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

    @Override
    public String toString() {
        // Leaves out the comments list, so logged records never show their comments.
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
