/*
 * Holds one timeline moment as returned by the timeline list call: content, creator, images,
 * audience flags, SMS settings, approval details and creation time. Every scalar field except
 * created_at is kept as a String, flags included. TimeLineRepoImpl.saveImageData fills
 * nativeImages from the received images and then replaces images with domain-qualified display
 * URLs. After loading, the two lists hold the same entries in the same order, in two forms.
 */
package com.telvavex.hbb.data.mine.responseentity;

import java.util.List;

public class TimeLineEntity {

    private String _id;
    private String content;
    private String creator_id;
    private String creator_avatar;
    private String creator_display_name;
    private String creator_role;
    /**
     * After saveImageData this holds the converted URLs, not the paths the server sent;
     * nativeImages keeps the originals.
     */
    private List<String> images;
    /**
     * Flags such as this are strings, so compare them as text, not as booleans or numbers.
     */
    private String is_for_class;
    private String is_for_school;
    private String label;
    private String need_send_sms;
    private String resource_type;
    private String school_id;
    private String sms_content;
    private String status;
    private String approver;
    private String approver_id;
    /**
     * A String, while created_at is a long, so the two times cannot be compared directly.
     */
    private String approval_at;
    private long created_at;
    private List<String> visible_user_list;
    private List<String> notice_list;
    private String suggestion;
    /**
     * Set by TimeLineRepoImpl.saveImageData to the image paths as they were before conversion.
     */
    private List<String> nativeImages;//说说上传的原生图片

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(String creator_role) {
        this.creator_role = creator_role;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the entity.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIs_for_school() {
        return is_for_school;
    }

    public void setIs_for_school(String is_for_school) {
        this.is_for_school = is_for_school;
    }

    public String getIs_for_class() {
        return is_for_class;
    }

    public void setIs_for_class(String is_for_class) {
        this.is_for_class = is_for_class;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNeed_send_sms() {
        return need_send_sms;
    }

    public void setNeed_send_sms(String need_send_sms) {
        this.need_send_sms = need_send_sms;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSms_content() {
        return sms_content;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public String getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(String approval_at) {
        this.approval_at = approval_at;
    }


    /**
     * After saveImageData has run, index i here matches index i of getImages.
     */
    public List<String> getNativeImages() {
        return nativeImages;
    }

    public void setNativeImages(List<String> nativeImages) {
        this.nativeImages = nativeImages;
    }

    public List<String> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<String> notice_list) {
        this.notice_list = notice_list;
    }

    public List<String> getVisible_user_list() {
        return visible_user_list;
    }

    public void setVisible_user_list(List<String> visible_user_list) {
        this.visible_user_list = visible_user_list;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
