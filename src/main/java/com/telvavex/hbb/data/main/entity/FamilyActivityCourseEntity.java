/*
 * Holds a single url String with a plain getter and setter.
 */
package com.telvavex.hbb.data.main.entity;

public class FamilyActivityCourseEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
