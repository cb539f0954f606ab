/*
 * One course item with a url, a title and an id; TeachingRepo.moveToCollection takes a whole
 * CourseEntity.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

public class CourseEntity {
    private String url;
    private String title;
    /**
     * Named id, not _id as in the activity entities, so the accessors differ as well.
     */
    private String id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
