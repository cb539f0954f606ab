/*
 * Holds one feedback item with snake_case field names: creator fields, class_name, content,
 * created_at and is_anonymous, all read and assigned directly.
 */
package com.telvavex.hbb.data.mailfeedback.model;

public class MailFeedbackModel {
    /**
     * created_at is a primitive long, so a missing value reads 0 rather than null.
     */
    private long created_at;
    private String creator_avatar;
    private String creator_display_name;
    private String class_name;
    private String content;
    /**
     * is_anonymous is a String here but a boolean in MailFeedbackEntity, so moving the value
     * between the two types needs a conversion rather than a plain copy.
     */
    private String is_anonymous;

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }
}
