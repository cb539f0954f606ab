/*
 * Carries the arguments for creating, renaming or deleting a tag, and extends BaseParam. Each of
 * the three argument constructors fills only the fields its operation uses. The create constructor
 * (four strings) and the rename constructor (three strings) both take parent_tag_id and tag_name.
 * Rename leaves type and tag_score null, and create leaves tag_id null.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 创建表彰：parent_tag_id + type + tag_name + tag_score
 * 修改表彰：parent_tag_id + tag_id + tag_name
 * 删除表彰：tag_id
 */

public class TagParam extends BaseParam {
    /*创建表彰参数*/
    private String tag_score;//积分

    /*创建和修改表彰参数*/
    private String parent_tag_id;
    private String tag_name;
    private String type;

    /*删除表彰参数*/
    private String tag_id;

    /**
     * Every field stays null, so setters must supply whatever the target operation needs.
     */
    public TagParam() {
    }

    /*创建表彰参数*/
    public TagParam(String parent_tag_id, String type, String tag_name, String tag_score) {
        this.parent_tag_id = parent_tag_id;
        this.type = type;
        this.tag_name = tag_name;
        this.tag_score = tag_score;
    }

    /*修改表彰参数*/
    public TagParam(String parent_tag_id, String tag_id, String tag_name) {
        this.parent_tag_id = parent_tag_id;
        this.tag_id = tag_id;
        this.tag_name = tag_name;
    }

    /*删除表彰参数*/
    public TagParam(String tag_id) {
        // Only tag_id is set; every other field stays null for a delete.
        this.tag_id = tag_id;
    }

    /*创建和修改表彰要用*/
    public String getParent_tag_id() {
        return parent_tag_id;
    }

    public void setParent_tag_id(String parent_tag_id) {
        this.parent_tag_id = parent_tag_id;
    }

    /*创建表彰要用*/
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /*删除和修改表彰要用*/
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

    /**
     * The score is kept as a string, not a number, and only the create constructor or setTag_score
     * fills it.
     */
    public String getTag_score() {
        return tag_score;
    }

    public void setTag_score(String tag_score) {
        this.tag_score = tag_score;
    }
}
