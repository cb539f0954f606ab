/*
 * Holds the one sign-up feature switch, fulfill_account_detail, as a DynamicConfigFeatureEntity;
 * it is null until the setter stores a value, so callers check it before reading its fields.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.parents.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentSignUpModuleConfigEntity {

    /**
     * fulfill_account_detail : {"label":"FulfillAccountDetail","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     */

    private DynamicConfigFeatureEntity fulfill_account_detail;

    public DynamicConfigFeatureEntity getFulfill_account_detail() {
        return fulfill_account_detail;
    }

    public void setFulfill_account_detail(DynamicConfigFeatureEntity fulfill_account_detail) {
        this.fulfill_account_detail = fulfill_account_detail;
    }
}
