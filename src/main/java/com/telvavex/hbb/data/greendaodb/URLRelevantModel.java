/*
 * Pairs a source_url with a jump_url, display text and an int type, as a mutable record whose
 * accessors only read and assign.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "URLRELEVANT_MODEL" (the entity that URLRelevantModelDao reads and writes). */
public class URLRelevantModel {

    /**
     * Boxed Long that is null on a new instance; the getter and setter keep the field's name as it
     * stands.
     */
    private Long url_relevant_model_model_db_id;
    /**
     * type defaults to 0, and setType accepts any int.
     */
    private int type;
    /**
     * source_url and jump_url are independent Strings; nothing here checks their format or that
     * they differ.
     */
    private String source_url;
    private String jump_url;
    private String title;
    private String sub_title;
    private String content;

    public URLRelevantModel() {
    }

    public Long getUrl_relevant_model_model_db_id() {
        return url_relevant_model_model_db_id;
    }

    public void setUrl_relevant_model_model_db_id(Long url_relevant_model_model_db_id) {
        this.url_relevant_model_model_db_id = url_relevant_model_model_db_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
