/*
 * Groups four DynamicConfigFeatureEntity entries for the principal's mine page;
 * PrincipalDynamicConfigEntity holds one instance in its mine field. Each entry starts null and
 * changes only through its setter, with no validation.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.principal.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * @description:我的页面模块功能
 */
public class PrincipalMineModuleConfigEntity {
    /**
     * 名师直播
     */
    private DynamicConfigFeatureEntity famous_teacher_live;

    /***
     * 直播课堂
     */
    private DynamicConfigFeatureEntity live_classroom;

    //智能实验室
    private DynamicConfigFeatureEntity intelligence_laboratory;
    //视频巡检
    private DynamicConfigFeatureEntity video_monitor;

    /**
     * TeacherMineModuleConfigEntity also has a famous_teacher_live field, yet the two classes keep
     * independent references with no link between them.
     */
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

    public DynamicConfigFeatureEntity getIntelligence_laboratory() {
        return intelligence_laboratory;
    }

    public void setIntelligence_laboratory(DynamicConfigFeatureEntity intelligence_laboratory) {
        this.intelligence_laboratory = intelligence_laboratory;
    }

    public DynamicConfigFeatureEntity getVideo_monitor() {
        return video_monitor;
    }

    /**
     * Stores the reference as given; null leaves the entry unset, and a later call replaces the
     * earlier value.
     */
    public void setVideo_monitor(DynamicConfigFeatureEntity video_monitor) {
        this.video_monitor = video_monitor;
    }
}
