/*
 * Lists the feature switches for the parent class-moments area, one DynamicConfigFeatureEntity per
 * feature, from saving highlight pictures to sending group text messages and video messages.
 * Callers take a feature through its getter and then inspect its viewable text and strategy; every
 * field is null until assigned, so each read needs a null check.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.parents.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentClassMonmentsModuleConfigEntity {
    /**
     * highlight_save_picture : {"label":"保存精彩瞬间图片","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * notice_send_sms : {"label":"群发短信","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * send_video_msg : {"label":"发送视频留言","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * publish : {"label":"发布班级圈动态","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     * zambia : {"label":"Zambia In One Sentence","viewable":"true","strategy":{"plan":0,"prompt":"","redirect_to":""}}
     */

    private DynamicConfigFeatureEntity highlight_save_picture;
    /**
     * The fields are independent of each other; hiding one feature in the payload does not affect
     * the others.
     */
    private DynamicConfigFeatureEntity notice_send_sms;
    private DynamicConfigFeatureEntity send_video_msg;
    private DynamicConfigFeatureEntity publish;
    /**
     * The name matches its key in the sample JSON, and the accessors are getZambia and setZambia.
     */
    private DynamicConfigFeatureEntity zambia;
    /**
     * This field and apply_join_class are not in the sample JSON above; they share the same shape
     * and stay null when nothing sets them.
     */
    private DynamicConfigFeatureEntity notice_receipt;
    private DynamicConfigFeatureEntity apply_join_class;

    public DynamicConfigFeatureEntity getHighlight_save_picture() {
        return highlight_save_picture;
    }

    public void setHighlight_save_picture(DynamicConfigFeatureEntity highlight_save_picture) {
        this.highlight_save_picture = highlight_save_picture;
    }

    public DynamicConfigFeatureEntity getNotice_send_sms() {
        return notice_send_sms;
    }

    public void setNotice_send_sms(DynamicConfigFeatureEntity notice_send_sms) {
        this.notice_send_sms = notice_send_sms;
    }

    public DynamicConfigFeatureEntity getSend_video_msg() {
        return send_video_msg;
    }

    public void setSend_video_msg(DynamicConfigFeatureEntity send_video_msg) {
        this.send_video_msg = send_video_msg;
    }

    public DynamicConfigFeatureEntity getPublish() {
        return publish;
    }

    public void setPublish(DynamicConfigFeatureEntity publish) {
        this.publish = publish;
    }

    public DynamicConfigFeatureEntity getZambia() {
        return zambia;
    }

    public void setZambia(DynamicConfigFeatureEntity zambia) {
        this.zambia = zambia;
    }

    public DynamicConfigFeatureEntity getNotice_receipt() {
        return notice_receipt;
    }

    public void setNotice_receipt(DynamicConfigFeatureEntity notice_receipt) {
        this.notice_receipt = notice_receipt;
    }

    public DynamicConfigFeatureEntity getApply_join_class() {
        return apply_join_class;
    }

    public void setApply_join_class(DynamicConfigFeatureEntity apply_join_class) {
        this.apply_join_class = apply_join_class;
    }
}
