/*
 * Stores twenty-three endpoint strings, each with a getter and a setter that only read or write
 * that field. No value is checked, trimmed, joined with a path or given a default here, so callers
 * get back exactly the string that was set, or null if none was. An instance sits in
 * ConfigDataEntity as its env_configs section.
 */
package com.app.cmandroid.envconfigs.entity;

public class EnvConfigEntity {
    /**
     * Kept as a raw string, so a caller that appends a path must know for itself how the value
     * ends.
     */
    private String api_endpoint;
    /**
     * The two qiniu values are separate fields that can hold different strings, and setting one
     * leaves the other unchanged.
     */
    private String qiniu_api_endpoint;
    private String qiniu_fileurl_endpoint;
    /**
     * The zimg download and upload values are separate, so a caller that needs both must read both
     * getters; neither is derived from the other here.
     */
    private String zimg_download_endpoint;
    private String zimg_upload_endpoint;
    /**
     * The cms and czda values come in parent and teacher pairs, and each of the four is set on its
     * own, so filling one side leaves its partner null.
     */
    private String parent_cms_endpoint;
    private String teacher_cms_endpoint;
    private String parent_czda_endpoint;
    private String teacher_czda_endpoint;
    private String package_payment_endpoint;
    private String parent_activity_endpoint;
    /**
     * Unlike its neighbours, this name ends in _url rather than _endpoint, and
     * getBrand_equipment_url and setBrand_equipment_url keep that ending.
     */
    private String brand_equipment_url;
    private String parent_attention_endpoint;
    /**
     * The name holds both url and endpoint, as does getHbb_share_url_endpoint, and callers must
     * use it as it stands.
     */
    private String hbb_share_url_endpoint;
    private String school_introduction_endpoint;
    private String function_introduction_endpoint;
    /**
     * The spelling file_downlaod is carried into getFile_downlaod_endpoint and
     * setFile_downlaod_endpoint, so code that refers to this value by name must use the same
     * spelling, and renaming it touches every caller.
     */
    private String file_downlaod_endpoint;
    private String file_upload_endpoint;
    /**
     * The attachment upload and download values are stored apart from the file upload and download
     * fields above, so the two pairs can hold different strings.
     */
    private String attachment_upload_endpoint;
    private String attachment_download_endpoint;
    /**
     * The spelling school_statics is likewise part of both accessor names.
     */
    private String school_statics_endpoint;
    private String behavior_score_endpoint;
    private String join_class_endpoint;

    /**
     * Each getter returns the stored reference directly. A value that was never set comes back as
     * null, and no other endpoint is tried in its place.
     */
    public String getApi_endpoint() {
        return api_endpoint;
    }

    /**
     * Each setter overwrites the field without checking, so passing null clears a value that was
     * set earlier.
     */
    public void setApi_endpoint(String api_endpoint) {
        this.api_endpoint = api_endpoint;
    }

    public String getQiniu_api_endpoint() {
        return qiniu_api_endpoint;
    }

    public void setQiniu_api_endpoint(String qiniu_api_endpoint) {
        this.qiniu_api_endpoint = qiniu_api_endpoint;
    }

    public String getQiniu_fileurl_endpoint() {
        return qiniu_fileurl_endpoint;
    }

    public void setQiniu_fileurl_endpoint(String qiniu_fileurl_endpoint) {
        this.qiniu_fileurl_endpoint = qiniu_fileurl_endpoint;
    }

    public String getZimg_download_endpoint() {
        return zimg_download_endpoint;
    }

    public void setZimg_download_endpoint(String zimg_download_endpoint) {
        this.zimg_download_endpoint = zimg_download_endpoint;
    }

    public String getZimg_upload_endpoint() {
        return zimg_upload_endpoint;
    }

    public void setZimg_upload_endpoint(String zimg_upload_endpoint) {
        this.zimg_upload_endpoint = zimg_upload_endpoint;
    }

    public String getParent_cms_endpoint() {
        return parent_cms_endpoint;
    }

    public void setParent_cms_endpoint(String parent_cms_endpoint) {
        this.parent_cms_endpoint = parent_cms_endpoint;
    }

    public String getTeacher_cms_endpoint() {
        return teacher_cms_endpoint;
    }

    public void setTeacher_cms_endpoint(String teacher_cms_endpoint) {
        this.teacher_cms_endpoint = teacher_cms_endpoint;
    }

    public String getParent_czda_endpoint() {
        return parent_czda_endpoint;
    }

    public void setParent_czda_endpoint(String parent_czda_endpoint) {
        this.parent_czda_endpoint = parent_czda_endpoint;
    }

    public String getTeacher_czda_endpoint() {
        return teacher_czda_endpoint;
    }

    public void setTeacher_czda_endpoint(String teacher_czda_endpoint) {
        this.teacher_czda_endpoint = teacher_czda_endpoint;
    }

    public String getPackage_payment_endpoint() {
        return package_payment_endpoint;
    }

    public void setPackage_payment_endpoint(String package_payment_endpoint) {
        this.package_payment_endpoint = package_payment_endpoint;
    }

    public String getParent_activity_endpoint() {
        return parent_activity_endpoint;
    }

    public void setParent_activity_endpoint(String parent_activity_endpoint) {
        this.parent_activity_endpoint = parent_activity_endpoint;
    }

    public String getBrand_equipment_url() {
        return brand_equipment_url;
    }

    public void setBrand_equipment_url(String brand_equipment_url) {
        this.brand_equipment_url = brand_equipment_url;
    }

    public String getParent_attention_endpoint() {
        return parent_attention_endpoint;
    }

    public void setParent_attention_endpoint(String parent_attention_endpoint) {
        this.parent_attention_endpoint = parent_attention_endpoint;
    }

    public String getHbb_share_url_endpoint() {
        return hbb_share_url_endpoint;
    }

    public void setHbb_share_url_endpoint(String hbb_share_url_endpoint) {
        this.hbb_share_url_endpoint = hbb_share_url_endpoint;
    }

    public String getSchool_introduction_endpoint() {
        return school_introduction_endpoint;
    }

    public void setSchool_introduction_endpoint(String school_introduction_endpoint) {
        this.school_introduction_endpoint = school_introduction_endpoint;
    }

    public String getFunction_introduction_endpoint() {
        return function_introduction_endpoint;
    }

    public void setFunction_introduction_endpoint(String function_introduction_endpoint) {
        this.function_introduction_endpoint = function_introduction_endpoint;
    }

    public String getFile_downlaod_endpoint() {
        return file_downlaod_endpoint;
    }

    public void setFile_downlaod_endpoint(String file_downlaod_endpoint) {
        this.file_downlaod_endpoint = file_downlaod_endpoint;
    }

    public String getFile_upload_endpoint() {
        return file_upload_endpoint;
    }

    public void setFile_upload_endpoint(String file_upload_endpoint) {
        this.file_upload_endpoint = file_upload_endpoint;
    }

    public String getAttachment_upload_endpoint() {
        return attachment_upload_endpoint;
    }

    public void setAttachment_upload_endpoint(String attachment_upload_endpoint) {
        this.attachment_upload_endpoint = attachment_upload_endpoint;
    }

    public String getAttachment_download_endpoint() {
        return attachment_download_endpoint;
    }

    public void setAttachment_download_endpoint(String attachment_download_endpoint) {
        this.attachment_download_endpoint = attachment_download_endpoint;
    }

    public String getSchool_statics_endpoint() {
        return school_statics_endpoint;
    }

    public void setSchool_statics_endpoint(String school_statics_endpoint) {
        this.school_statics_endpoint = school_statics_endpoint;
    }

    public String getBehavior_score_endpoint() {
        return behavior_score_endpoint;
    }

    public void setBehavior_score_endpoint(String behavior_score_endpoint) {
        this.behavior_score_endpoint = behavior_score_endpoint;
    }

    public String getJoin_class_endpoint() {
        return join_class_endpoint;
    }

    public void setJoin_class_endpoint(String join_class_endpoint) {
        this.join_class_endpoint = join_class_endpoint;
    }
}
