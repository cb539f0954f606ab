/*
 * Holds seven class-moments feature settings, one DynamicConfigFeatureEntity per field, with
 * matching snake_case getter and setter names. Every field starts null and the setters accept
 * null. An absent feature therefore looks the same as one that was never loaded.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class ParentClassMonmentsModuleConfigEntity {

    private DynamicConfigFeatureEntity highlight_save_picture;//编辑回执-保留原图
    private DynamicConfigFeatureEntity notice_send_sms;//通知详情页--未识别家长--通知家长发短息
    private DynamicConfigFeatureEntity send_video_msg;//短信发送成功后，发送视频消息
    private DynamicConfigFeatureEntity publish;//新建一条班级圈按钮
    private DynamicConfigFeatureEntity zambia;//班级圈点赞
    private DynamicConfigFeatureEntity notice_receipt;//发通知--接收回执按钮
    private DynamicConfigFeatureEntity apply_join_class;//通讯录 通知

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

    /**
     * Like every getter here, this returns the stored entry with no fallback, so a missing entry
     * reaches the caller as null.
     */
    public DynamicConfigFeatureEntity getZambia() {
        return zambia;
    }

    public void setZambia(DynamicConfigFeatureEntity zambia) {
        this.zambia = zambia;
    }

    public DynamicConfigFeatureEntity getNotice_receipt() {
        return notice_receipt;
    }

    /**
     * Setters overwrite the field without validation. If the same entry is assigned to two fields,
     * both share one object, and a change to it shows through both getters.
     */
    public void setNotice_receipt(DynamicConfigFeatureEntity notice_receipt) {
        this.notice_receipt = notice_receipt;
    }

    public DynamicConfigFeatureEntity getApply_join_class() {
        return apply_join_class;
    }

    /**
     * A feature added to this class needs its own field, getter and setter in the same pattern
     * before outside code can reach it.
     */
    public void setApply_join_class(DynamicConfigFeatureEntity apply_join_class) {
        this.apply_join_class = apply_join_class;
    }

}
