/*
 * A plain record of ten values: a title, content and tag; a separate notification_title and
 * notification_content; jump_url and logo_url; item_id; prompt_mode; and the operated_at time. All
 * fields are mutable and unchecked.
 */
package com.telvavex.hbb.domain.classmoment.models;

public class BusinessExeciseEntity {
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String jump_url;
    /**
     * A primitive long, so it reads 0 when it was never set.
     */
    private long operated_at;
    private String title;
    private String content;
    private String tag;
    private String logo_url;
    /**
     * Independent of title and content; setting one pair leaves the other pair untouched.
     */
    private String notification_title;
    private String notification_content;
    private String item_id;
    /**
     * Kept as a String; this class does not limit it to any set of values.
     */
    private String prompt_mode;

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public long getOperated_at() {
        return operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public void setNotification_title(String notification_title) {
        this.notification_title = notification_title;
    }

    public String getNotification_content() {
        return notification_content;
    }

    public void setNotification_content(String notification_content) {
        this.notification_content = notification_content;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getPrompt_mode() {
        return prompt_mode;
    }

    public void setPrompt_mode(String prompt_mode) {
        this.prompt_mode = prompt_mode;
    }
}
