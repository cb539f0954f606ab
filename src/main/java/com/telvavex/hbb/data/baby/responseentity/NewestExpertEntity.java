/*
 * Plain data holder for one expert entry with four string fields, each read and written through
 * its own accessor pair. No setter checks its value.
 */
package com.telvavex.hbb.data.baby.responseentity;

/**
 * Nothing has a default value, so every getter returns null until the matching setter has run.
 */
public class NewestExpertEntity {
    private String name;
    private String avatar;
    private String title;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
