/*
 * Holds three DynamicConfigFeatureEntity entries for the class-circle module, reached from
 * TeacherDynamicConfigEntity through getClass_monments; each starts null and is set only through
 * its setter.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * desc   :班级圈模块
 */

public class TeacherClassMonmentsModuleConfigEntity {
    /**
     * 推送时效性
     */
    private DynamicConfigFeatureEntity notice_push;

    /**
     * 赞
     */
    private DynamicConfigFeatureEntity zambia;

    /**
     * 查看通知公告
     */
    private DynamicConfigFeatureEntity publish;

    public DynamicConfigFeatureEntity getNotice_push() {
        return notice_push;
    }

    public void setNotice_push(DynamicConfigFeatureEntity notice_push) {
        this.notice_push = notice_push;
    }

    /**
     * Field and accessor names must change together, since bean-style lookup derives the property
     * name zambia from getZambia and setZambia.
     */
    public DynamicConfigFeatureEntity getZambia() {
        return zambia;
    }

    public void setZambia(DynamicConfigFeatureEntity zambia) {
        this.zambia = zambia;
    }

    public DynamicConfigFeatureEntity getPublish() {
        return publish;
    }

    public void setPublish(DynamicConfigFeatureEntity publish) {
        this.publish = publish;
    }
}
