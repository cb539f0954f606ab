/*
 * One tag entry with its id, display name and creation time.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

public class ChildTagsEntity {
    private String tag_id;
    private String tag_name;
    /**
     * This is a boxed Long, so a missing timestamp reads as null, and unboxing it into a long
     * without a check throws NullPointerException.
     */
    private Long created_at;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
