/*
 * Plain data holder for one thumbs-up row under a growth timeline entry, persisted by
 * GrowupTimelineThumbupsModelDao; its private fields are reached only through unchecked getters
 * and setters.
 */
package com.telvavex.hbb.data.greendaodb;

/**
 * 点赞
 */
public class GrowupTimelineThumbupsModel {

    /**
     * 自增主键
     */
    private Long growup_timeline_thumbups_model_db_id;

    /**
     * 每个成长日记有多个点赞
     */
    private long growup_timeline_model_db_id;

    /**
     * Stored in column growup_timeline_thumbups_id; unlike the receipt table, no unique index
     * covers this value, so duplicates are accepted.
     */
    private String _id;

    /**
     * A string id kept alongside the numeric growup_timeline_model_db_id; the DAO's unique index
     * pairs the numeric one with creator_id and ignores this value.
     */
    private String moment_id;           //关联日记ID

    private String school_id;           //所属幼儿园
    private String class_id;            //所属班级

    /**
     * 与 growup_timeline_model_db_id 组成联合唯一索引
     */
    private String creator_id;      //创建者ID

    private String creator_display_name;      //创建者显示昵称

    private String creator_avatar;      //创建者头像

    /**
     * Primitive long in a NOT NULL column, so an unset time is stored as 0.
     */
    private long created_at;


    /**
     * Null until the entity has been inserted, after which the DAO sets the assigned row id.
     */
    public Long getGrowup_timeline_thumbups_model_db_id() {
        return growup_timeline_thumbups_model_db_id;
    }

    public void setGrowup_timeline_thumbups_model_db_id(Long growup_timeline_thumbups_model_db_id) {
        this.growup_timeline_thumbups_model_db_id = growup_timeline_thumbups_model_db_id;
    }

    public long getGrowup_timeline_model_db_id() {
        return growup_timeline_model_db_id;
    }

    public void setGrowup_timeline_model_db_id(long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    /**
     * Changing the creator of a stored row to one that already has a row under the same timeline
     * entry makes the update fail on the unique index.
     */
    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
