/*
 * Holds the feature switches for the parent's personal area, twelve DynamicConfigFeatureEntity
 * fields covering items such as temperature, collection, attendance, video monitoring and
 * vehicles. Each field is read through its getter and then checked for its viewable text and
 * strategy; all of them are null until something assigns them. The accessors appear in a different
 * order from the fields, so finding a pair means searching by name rather than position.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.parents.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentMineModuleConfigEntity {
    /**
     * temperature : {"label":"我的体温","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * collection : {"label":"我的收藏","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * attendance : {"label":"考勤记录","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * member_business:会员业务
     * baby_grow:宝宝成长
     * healthy_children:健康儿童
     * safe_car：车辆
     * smart_lab_wearable_device:智慧实验室穿戴设备
     * video_monitor:视频监控
     * home_activity_reply：家园互动回复
     */

    private DynamicConfigFeatureEntity temperature;
    /**
     * The class comment gives sample JSON for the first three fields and names six more;
     * principal_mailbox and behavior_records_view appear only in their inline notes.
     */
    private DynamicConfigFeatureEntity collection;
    private DynamicConfigFeatureEntity attendance;
    private DynamicConfigFeatureEntity member_business;
    private DynamicConfigFeatureEntity baby_grow;
    private DynamicConfigFeatureEntity healthy_children;
    private DynamicConfigFeatureEntity principal_mailbox; //校长信箱
    /**
     * Stored as a whole DynamicConfigFeatureEntity like the rest, so its visibility is read from
     * the viewable text rather than from a boolean.
     */
    private DynamicConfigFeatureEntity behavior_records_view;//查看行为记录
    private DynamicConfigFeatureEntity video_monitor; //视频监控
    private DynamicConfigFeatureEntity smart_lab_wearable_device; //智慧实验室穿戴设备
    private DynamicConfigFeatureEntity home_activity_reply;//家园互动活动回复
    private DynamicConfigFeatureEntity safe_car;//车辆

    /**
     * Accessor names copy the field names with their underscores, for example getHealthy_children
     * for healthy_children; renaming a field means renaming its pair too.
     */
    public DynamicConfigFeatureEntity getHealthy_children() {
        return healthy_children;
    }

    public void setHealthy_children(DynamicConfigFeatureEntity healthy_children) {
        this.healthy_children = healthy_children;
    }


    public DynamicConfigFeatureEntity getSafe_car() {
        return safe_car;
    }

    public void setSafe_car(DynamicConfigFeatureEntity safe_car) {
        this.safe_car = safe_car;
    }

    public DynamicConfigFeatureEntity getHome_activity_reply() {
        return home_activity_reply;
    }

    public void setHome_activity_reply(DynamicConfigFeatureEntity home_activity_reply) {
        this.home_activity_reply = home_activity_reply;
    }


    public DynamicConfigFeatureEntity getSmart_lab_wearable_device() {
        return smart_lab_wearable_device;
    }

    public void setSmart_lab_wearable_device(DynamicConfigFeatureEntity smart_lab_wearable_device) {
        this.smart_lab_wearable_device = smart_lab_wearable_device;
    }

    public DynamicConfigFeatureEntity getVideo_monitor() {
        return video_monitor;
    }

    public void setVideo_monitor(DynamicConfigFeatureEntity video_monitor) {
        this.video_monitor = video_monitor;
    }

    public DynamicConfigFeatureEntity getBehavior_records_view() {
        return behavior_records_view;
    }

    public void setBehavior_records_view(DynamicConfigFeatureEntity behavior_records_view) {
        this.behavior_records_view = behavior_records_view;
    }

    public DynamicConfigFeatureEntity getPrincipal_mailbox() {
        return principal_mailbox;
    }

    public void setPrincipal_mailbox(DynamicConfigFeatureEntity principal_mailbox) {
        this.principal_mailbox = principal_mailbox;
    }

    /**
     * Returns null when the temperature feature was never assigned; callers handle that case
     * themselves rather than assume a default.
     */
    public DynamicConfigFeatureEntity getTemperature() {
        return temperature;
    }

    public void setTemperature(DynamicConfigFeatureEntity temperature) {
        this.temperature = temperature;
    }

    public DynamicConfigFeatureEntity getCollection() {
        return collection;
    }

    public void setCollection(DynamicConfigFeatureEntity collection) {
        this.collection = collection;
    }

    public DynamicConfigFeatureEntity getAttendance() {
        return attendance;
    }

    public void setAttendance(DynamicConfigFeatureEntity attendance) {
        this.attendance = attendance;
    }

    /**
     * Like every getter here it returns the stored reference directly, so changes made through it
     * are seen by every holder of this entity.
     */
    public DynamicConfigFeatureEntity getMember_business() {
        return member_business;
    }

    public void setMember_business(DynamicConfigFeatureEntity member_business) {
        this.member_business = member_business;
    }

    public DynamicConfigFeatureEntity getBaby_grow() {
        return baby_grow;
    }

    public void setBaby_grow(DynamicConfigFeatureEntity baby_grow) {
        this.baby_grow = baby_grow;
    }
}
