/*
 * Holds the single feature setting of the parent sign-up module; it is null until set, so callers
 * check it before reading label, viewable or strategy.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentSignUpModuleConfigEntity {

    private DynamicConfigFeatureEntity fulfill_account_detail;//注册

    public DynamicConfigFeatureEntity getFulfill_account_detail() {
        return fulfill_account_detail;
    }

    public void setFulfill_account_detail(DynamicConfigFeatureEntity fulfill_account_detail) {
        this.fulfill_account_detail = fulfill_account_detail;
    }
}
