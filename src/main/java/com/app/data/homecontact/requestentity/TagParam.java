/*
 * Carries evaluation-tag request fields on top of BaseParam. Each constructor fills a different
 * subset: parent id, type, name and score; parent id, tag id and name; or tag id alone. Any field
 * a constructor does not name stays null.
 */
package com.app.data.homecontact.requestentity;

import com.app.cmandroid.commondata.requestentity.BaseParam;

/**
 * 评价标签相关接口 param 集成 baseparam
 */
public class TagParam extends BaseParam {
    /**
     * 一级 id
     */
    private String parent_tag_id;
    /**
     * 老师、家长	（可用 通过此key判别首部icon）
     */
    private String type;
    /**
     * 二级父id、标签 id
     */
    private String tag_id;
    /**
     * 标签名
     */
    private String tag_name;
    /**
     * 分数 具现化
     */
    private String tag_score;

    public TagParam() {/*无参*/}

    /**
     * tag_id stays null here. The score is passed as a String, not a number.
     */
    public TagParam(String parent_tag_id, String type, String tag_name, String tag_score) {
        this.parent_tag_id = parent_tag_id;
        this.type = type;
        this.tag_name = tag_name;
        this.tag_score = tag_score;
    }

    /**
     * type and tag_score stay null, so this form carries no score.
     */
    public TagParam(String parent_tag_id, String tag_id, String tag_name) {
        this.parent_tag_id = parent_tag_id;
        this.tag_id = tag_id;
        this.tag_name = tag_name;
    }

    /**
     * Fills only tag_id, leaving the parent id, type, name and score null.
     */
    public TagParam(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getParent_tag_id() {
        return parent_tag_id;
    }

    public void setParent_tag_id(String parent_tag_id) {
        this.parent_tag_id = parent_tag_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getTag_score() {
        return tag_score;
    }

    public void setTag_score(String tag_score) {
        this.tag_score = tag_score;
    }
}
