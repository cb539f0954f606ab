/*
 * Wraps a single DynamicConfigFeatureEntity entry for the teaching module, held by
 * TeacherDynamicConfigEntity in its teaching field; a null module or a null entry both leave the
 * caller with nothing to read.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * desc   :教学
 */

public class TeacherTeachingModuleConfigEntity {


    /**
     * 发布家园活动
     */
    private DynamicConfigFeatureEntity publish_family_activities;

    public DynamicConfigFeatureEntity getPublish_family_activities() {
        return publish_family_activities;
    }

    public void setPublish_family_activities(DynamicConfigFeatureEntity publish_family_activities) {
        this.publish_family_activities = publish_family_activities;
    }
}
