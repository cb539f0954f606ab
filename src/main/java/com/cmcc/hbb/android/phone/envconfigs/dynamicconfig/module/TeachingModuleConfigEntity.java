/*
 * Holds the single feature setting of the teaching module; the field stays null until set, so
 * callers check it before reading its strategy.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class TeachingModuleConfigEntity {
    public static final String TAG = "TeachingModuleConfigEntity";

    private DynamicConfigFeatureEntity publish_family_activities;//老师端-教学-家园活动-发布家园活动

    public DynamicConfigFeatureEntity getPublish_family_activities() {
        return publish_family_activities;
    }

    public void setPublish_family_activities(DynamicConfigFeatureEntity publish_family_activities) {
        this.publish_family_activities = publish_family_activities;
    }
}
