/*
 * A plain bean of three Strings with no checks. Each stays null until set, so display code must
 * allow for a missing text, jump_url or item id.
 */
package com.cmcc.hbb.android.phone.parents.base.model;

/**
 * An activity prompt from a push: its text, the H5 page it opens and its item id. Shown in the
 * top pop-up and posted on the event bus when tapped.
 */
public class BusinessExeciseModel {
    private String content;
    private String jump_url;
    private String item_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
