/*
 * Carries the same three parent module groups as ParentConfigEntity at its top level, plus a
 * parent_data field that holds a full ParentConfigEntity. The top-level fields and those inside
 * parent_data are independent objects. Setting one leaves the other untouched, and nothing here
 * chooses between them.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentClassMonmentsModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentMineModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentSignUpModuleConfigEntity;

public class ParentsDynamicConfigEntity {

    private ParentSignUpModuleConfigEntity sign_up;
    private ParentClassMonmentsModuleConfigEntity class_monments;
    private ParentMineModuleConfigEntity mine;
    /**
     * Nested copy of the three module groups; it may be null while the top-level fields are set,
     * or the other way round.
     */
    private ParentConfigEntity parent_data;

    public ParentSignUpModuleConfigEntity getSign_up() {
        return sign_up;
    }

    public void setSign_up(ParentSignUpModuleConfigEntity sign_up) {
        this.sign_up = sign_up;
    }

    public ParentClassMonmentsModuleConfigEntity getClass_monments() {
        return class_monments;
    }

    public void setClass_monments(ParentClassMonmentsModuleConfigEntity class_monments) {
        this.class_monments = class_monments;
    }

    public ParentMineModuleConfigEntity getMine() {
        return mine;
    }

    public void setMine(ParentMineModuleConfigEntity mine) {
        this.mine = mine;
    }

    public ParentConfigEntity getParent_data() {
        return parent_data;
    }

    public void setParent_data(ParentConfigEntity parent_data) {
        this.parent_data = parent_data;
    }


}
