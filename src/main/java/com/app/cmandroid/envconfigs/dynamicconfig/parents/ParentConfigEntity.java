/*
 * Bundles the parent-side configuration into three module entities, one each for sign-up, class
 * moments and the personal area, and each of those holds one DynamicConfigFeatureEntity per
 * feature. A caller walks from this object to a module getter, then to a feature getter, then to
 * its viewable text or strategy, and any step of that chain can return null.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.parents;

import com.app.cmandroid.envconfigs.dynamicconfig.parents.module.ParentClassMonmentsModuleConfigEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.parents.module.ParentMineModuleConfigEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.parents.module.ParentSignUpModuleConfigEntity;

public class ParentConfigEntity {


    /**
     * sign_up : {"fulfill_account_detail":{"label":"FulfillAccountDetail","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}}
     * mine : {"temperature":{"label":"我的体温","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"collection":{"label":"我的收藏","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"attendance":{"label":"考勤记录","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}}
     * class_monments : {"highlight_save_picture":{"label":"保存精彩瞬间图片","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"notice_send_sms":{"label":"群发短信","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"send_video_msg":{"label":"发送视频留言","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"publish":{"label":"发布班级圈动态","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}},"zambia":{"label":"Zambia In One Sentence","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}}
     */

    private ParentSignUpModuleConfigEntity sign_up;
    /**
     * Named class_monments exactly as the key in the sample JSON above; the accessor names carry
     * the same spelling.
     */
    private ParentClassMonmentsModuleConfigEntity class_monments;
    /**
     * The three module fields are independent: setting one leaves the other two untouched, and
     * none is created automatically.
     */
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

    public void setMine(ParentMineModuleConfigEntity mine) {
        this.mine = mine;
    }
}
