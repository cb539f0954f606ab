/*
 * Collects the fields for sending one feedback. The token, class, school and user identity fields
 * are set through setters, while is_anonymous and content are fixed by the only constructor.
 */
package com.telvavex.hbb.data.mailfeedback.requestentity;

public class MailFeedbackPushParam {
    private String access_token;
    private String class_id;
    /**
     * current_user_id and user_id are separate fields, and setting one leaves the other as it was.
     */
    private String current_user_id;
    private String school_id;
    private String user_avatar;
    private String user_display_name;
    private String user_id;
    /**
     * is_anonymous is a String, like the one in MailFeedbackModel and unlike the boolean in
     * MailFeedbackEntity.
     */
    private String is_anonymous;
    private String content;

    /**
     * There is no no-argument constructor, so every instance must be given is_anonymous and
     * content. Neither field has a getter or setter, so this class offers no way to read or change
     * them afterwards.
     */
    public MailFeedbackPushParam(String is_anonymous, String content) {
        this.is_anonymous = is_anonymous;
        this.content = content;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
