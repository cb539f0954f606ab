/*
 * Holds three feature settings for the class_monments module, each a DynamicConfigFeatureEntity
 * reference: notice_push, zambia and publish.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.teachers.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class TeacherClassMonmentsModuleConfigEntity {
    /**
     * Like its siblings, this field stays null until setNotice_push runs, and the setter stores
     * the given reference without any check.
     */
    private DynamicConfigFeatureEntity notice_push;

    private DynamicConfigFeatureEntity zambia;

    private DynamicConfigFeatureEntity publish;

    public DynamicConfigFeatureEntity getNotice_push() {
        return notice_push;
    }

    public void setNotice_push(DynamicConfigFeatureEntity notice_push) {
        this.notice_push = notice_push;
    }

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
