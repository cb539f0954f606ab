/*
 * Holds the settings for the parent-side mine page: twenty-four feature entries, each a
 * DynamicConfigFeatureEntity in its own field with a snake_case getter and setter pair. The object
 * is a passive container. Nothing is computed, every field starts null, and each getter returns
 * exactly what its setter last stored. A caller reaches a feature's strategy in two steps, getting
 * the entry and then its strategy, and checks for null at each step.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentMineModuleConfigEntity {

    /**
     * Nothing in this class depends on field order; features are reached only through their named
     * accessors.
     */
    private DynamicConfigFeatureEntity healthy_children;//我页面-我家娃的健康成长
    private DynamicConfigFeatureEntity safe_car;//我页面-儿童护照-安心平安车
    private DynamicConfigFeatureEntity home_activity_reply;//我页面-家园互动回复箱
    private DynamicConfigFeatureEntity smart_lab_wearable_device;//智慧实验室(可穿戴设备)
    private DynamicConfigFeatureEntity video_monitor;//视频监控
    private DynamicConfigFeatureEntity behavior_records_view;//表现记录查看
    private DynamicConfigFeatureEntity principal_mailbox;//校长信箱-我的页面
    private DynamicConfigFeatureEntity temperature;//体温上报-我的页面
    private DynamicConfigFeatureEntity collection;//我页面-儿童护照-收藏
    private DynamicConfigFeatureEntity attendance;//考勤记录页面-我的页面
    private DynamicConfigFeatureEntity member_business;//我页面-儿童护照-会员业务
    private DynamicConfigFeatureEntity baby_grow;//我页面-宝宝成长记
    private DynamicConfigFeatureEntity sign;//我页面-签到
    private DynamicConfigFeatureEntity attendance_card;//我页面-考勤卡
    private DynamicConfigFeatureEntity apply_for_leave;//考勤-请假
    private DynamicConfigFeatureEntity sync_to_class_circle;//考勤-发签到通知是否转发到班级圈
    private DynamicConfigFeatureEntity grow_archive;//成长档案-我的页面
    private DynamicConfigFeatureEntity famous_teacher_live;//名师直播
    private DynamicConfigFeatureEntity kinship_phone;//亲情电话-我的页面
    private DynamicConfigFeatureEntity baby_love_learning;//我页面-宝贝爱学习
    private DynamicConfigFeatureEntity live_classroom;//直播课堂
    private DynamicConfigFeatureEntity intelligence_laboratory;//智能实验室-我的(家长端)
    private DynamicConfigFeatureEntity business_open;//业务开通
    private DynamicConfigFeatureEntity payment_manage;//我页面-缴费管理

    /**
     * Returns null until setHealthy_children has stored an entry; there is no default entry to
     * fall back on.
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

    /**
     * Stores the reference as given, without copying, so later edits to that entry made through
     * another holder are seen here too.
     */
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

    /**
     * Reading this entry's strategy plan yields 0 when plan was never set, because plan is a
     * primitive int.
     */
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
     * Temperature and the other per-page entries are fetched separately; a caller that needs
     * several must fetch and null-check each one.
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

    /**
     * Attendance, attendance_card and apply_for_leave each have their own entry. Enabling one says
     * nothing about the others, and each needs its own null check.
     */
    public DynamicConfigFeatureEntity getAttendance() {
        return attendance;
    }

    public void setAttendance(DynamicConfigFeatureEntity attendance) {
        this.attendance = attendance;
    }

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

    public DynamicConfigFeatureEntity getSign() {
        return sign;
    }

    public void setSign(DynamicConfigFeatureEntity sign) {
        this.sign = sign;
    }

    public DynamicConfigFeatureEntity getAttendance_card() {
        return attendance_card;
    }

    public void setAttendance_card(DynamicConfigFeatureEntity attendance_card) {
        this.attendance_card = attendance_card;
    }

    public DynamicConfigFeatureEntity getApply_for_leave() {
        return apply_for_leave;
    }

    public void setApply_for_leave(DynamicConfigFeatureEntity apply_for_leave) {
        this.apply_for_leave = apply_for_leave;
    }

    /**
     * Sync_to_class_circle is an ordinary feature entry. Its viewable value is text, so code that
     * decides on it must compare strings rather than read a boolean.
     */
    public DynamicConfigFeatureEntity getSync_to_class_circle() {
        return sync_to_class_circle;
    }

    public void setSync_to_class_circle(DynamicConfigFeatureEntity sync_to_class_circle) {
        this.sync_to_class_circle = sync_to_class_circle;
    }

    public DynamicConfigFeatureEntity getGrow_archive() {
        return grow_archive;
    }

    public void setGrow_archive(DynamicConfigFeatureEntity grow_archive) {
        this.grow_archive = grow_archive;
    }

    public DynamicConfigFeatureEntity getFamous_teacher_live() {
        return famous_teacher_live;
    }

    public void setFamous_teacher_live(DynamicConfigFeatureEntity famous_teacher_live) {
        this.famous_teacher_live = famous_teacher_live;
    }

    /**
     * Like the other getters, this returns the entry as stored; two fields holding the same object
     * would change together.
     */
    public DynamicConfigFeatureEntity getKinship_phone() {
        return kinship_phone;
    }

    public void setKinship_phone(DynamicConfigFeatureEntity kinship_phone) {
        this.kinship_phone = kinship_phone;
    }

    public DynamicConfigFeatureEntity getBaby_love_learning() {
        return baby_love_learning;
    }

    public void setBaby_love_learning(DynamicConfigFeatureEntity baby_love_learning) {
        this.baby_love_learning = baby_love_learning;
    }

    /**
     * Live_classroom and famous_teacher_live are distinct fields; setting one does not fill the
     * other.
     */
    public DynamicConfigFeatureEntity getLive_classroom() {
        return live_classroom;
    }

    public void setLive_classroom(DynamicConfigFeatureEntity live_classroom) {
        this.live_classroom = live_classroom;
    }

    public DynamicConfigFeatureEntity getIntelligence_laboratory() {
        return intelligence_laboratory;
    }

    public void setIntelligence_laboratory(DynamicConfigFeatureEntity intelligence_laboratory) {
        this.intelligence_laboratory = intelligence_laboratory;
    }

    /**
     * Business_open and member_business are separate entries with their own accessors and are read
     * independently.
     */
    public DynamicConfigFeatureEntity getBusiness_open() {
        return business_open;
    }

    public void setBusiness_open(DynamicConfigFeatureEntity business_open) {
        this.business_open = business_open;
    }

    public DynamicConfigFeatureEntity getPayment_manage() {
        return payment_manage;
    }

    /**
     * Last of the twenty-four setters. A new feature on this page needs its own field, getter and
     * setter in the same pattern.
     */
    public void setPayment_manage(DynamicConfigFeatureEntity payment_manage) {
        this.payment_manage = payment_manage;
    }
}
