/*
 * Plain holder for one tag name and its score; the score is kept as a string, as the sample in the
 * comment below shows, so any numeric use needs parsing by the caller.
 */
package com.telvavex.hbb.domain.homecontact.model;

public class TagsEntity {
    /**
     * tag_name : 追求卓越
     * score : 4
     */

    private String tag_name;
    private String score;

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getScore() {
        return score;
    }
}
