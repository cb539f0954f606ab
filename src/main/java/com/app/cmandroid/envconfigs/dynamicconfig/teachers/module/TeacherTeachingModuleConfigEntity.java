/*
 * Holds the single feature setting of the teacher teaching module, publish_family_activities,
 * which stays null until its setter stores a DynamicConfigFeatureEntity.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.teachers.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class TeacherTeachingModuleConfigEntity {

    private DynamicConfigFeatureEntity publish_family_activities;

    public DynamicConfigFeatureEntity getPublish_family_activities() {
        return publish_family_activities;
    }

    public void setPublish_family_activities(DynamicConfigFeatureEntity publish_family_activities) {
        this.publish_family_activities = publish_family_activities;
    }
}
