/*
 * Reports the publish state of one item, keyed by unique_id, together with its publish type, class
 * sync value and upload status.
 */
package com.telvavex.hbb.data.classmoment.event;

public class PublishStatusEvent {
    /**
     * 开始或者修改状态
     */
    public static int onStartCode = 0;
    /**
     * 成功状态
     */
    public static int onSuccessCode = 1;

    /**
     * 失败状态
     */
    public static int onFailedCode = 2;

    public String unique_id;
    public int publish_type;
    public String sync_to_class;
    public int uploadStatus;
    /**
     * Meant to hold onStartCode, onSuccessCode or onFailedCode (0, 1 or 2); the constructor stores
     * any int exactly as given.
     */
    public int onCode;

    public PublishStatusEvent(String unique_id, int publish_type, String sync_to_class, int uploadStatus, int onCode) {
        this.unique_id = unique_id;
        this.publish_type = publish_type;
        this.sync_to_class = sync_to_class;
        this.uploadStatus = uploadStatus;
        this.onCode = onCode;
    }
}
