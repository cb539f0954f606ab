/*
 * Stores four DynamicConfigFeatureEntity entries for the teacher mine page, reached from
 * TeacherDynamicConfigEntity via getMine. Each field is independent, defaults to null and changes
 * only through its own setter.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * famous_teacher_live and live_classroom also appear in PrincipalMineModuleConfigEntity, but the
 * classes share no base type or state, so editing one field list does not carry over to the other.
 */
public class TeacherMineModuleConfigEntity {

    /**
     * 名师直播
     */
    private DynamicConfigFeatureEntity famous_teacher_live;

    /**
     * 直播课堂
     */
    private DynamicConfigFeatureEntity live_classroom;

    /**
     * 行为记录
     */
    private DynamicConfigFeatureEntity behavior_records_view;

    /**
     * 业务协同
     */
    private DynamicConfigFeatureEntity business_collaboration;



    public DynamicConfigFeatureEntity getFamous_teacher_live() {
        return famous_teacher_live;
    }

    public void setFamous_teacher_live(DynamicConfigFeatureEntity famous_teacher_live) {
        this.famous_teacher_live = famous_teacher_live;
    }

    public DynamicConfigFeatureEntity getLive_classroom() {
        return live_classroom;
    }

    public void setLive_classroom(DynamicConfigFeatureEntity live_classroom) {
        this.live_classroom = live_classroom;
    }

    public DynamicConfigFeatureEntity getBehavior_records_view() {
        return behavior_records_view;
    }

    public void setBehavior_records_view(DynamicConfigFeatureEntity behavior_records_view) {
        this.behavior_records_view = behavior_records_view;
    }

    public DynamicConfigFeatureEntity getBusiness_collaboration() {
        return business_collaboration;
    }

    public void setBusiness_collaboration(DynamicConfigFeatureEntity business_collaboration) {
        this.business_collaboration = business_collaboration;
    }
}
