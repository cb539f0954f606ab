/*
 * Holds the single teaching-module feature switch as a DynamicConfigFeatureEntity; the getter
 * returns null until the setter has stored a value, so callers check it before reading label or
 * viewable.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class TeachingModuleConfigEntity {
    public static final String TAG = "TeachingModuleConfigEntity";

    /**
     * publish_family_activities : {"label":"发布家长活动","viewable":"true"}
     */

    private DynamicConfigFeatureEntity publish_family_activities;

    public DynamicConfigFeatureEntity getPublish_family_activities() {
        return publish_family_activities;
    }

    public void setPublish_family_activities(DynamicConfigFeatureEntity publish_family_activities) {
        this.publish_family_activities = publish_family_activities;
    }
}
