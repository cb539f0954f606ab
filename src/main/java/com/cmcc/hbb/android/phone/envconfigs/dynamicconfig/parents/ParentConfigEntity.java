/*
 * Bundles the three parent-side module groups, sign_up, class_monments and mine, each a separate
 * object reached through its getter. A null module means that whole group was not supplied, so a
 * caller checks it before asking for any feature inside it.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentClassMonmentsModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentMineModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module.ParentSignUpModuleConfigEntity;

public class ParentConfigEntity {

    private ParentSignUpModuleConfigEntity sign_up;
    private ParentClassMonmentsModuleConfigEntity class_monments;
    private ParentMineModuleConfigEntity mine;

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

    /**
     * Replaces the mine group wholesale; nothing is merged with the previous value.
     */
    public void setMine(ParentMineModuleConfigEntity mine) {
        this.mine = mine;
    }


}
