/*
 * Holds one address string per service endpoint, with a getter and setter for each field. There is
 * no constructor logic, validation or derivation. Each field reads null until its setter runs, a
 * setter accepts null or empty text as given, and a later call replaces the earlier value. Fields
 * are independent of one another, so callers that need several endpoints must read each one and
 * handle a missing value themselves.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class EnvConfigEntity {

    /**
     * Shares its name with ServerConfigEntity's api_endpoint, but the two are separate fields, and
     * setting one leaves the other as it was.
     */
    private String api_endpoint;

    /**
     * Kept apart from qiniu_fileurl_endpoint below, and the class never builds one from the other,
     * so both must be set.
     */
    private String qiniu_api_endpoint;

    private String qiniu_fileurl_endpoint;

    private String moments_search_endpoint;

    /**
     * Download and upload addresses are stored separately and may hold the same or different text,
     * since nothing here links them.
     */
    private String zimg_download_endpoint;
    private String zimg_upload_endpoint;
    /**
     * Parent and teacher variants sit side by side with no selector method, so the caller picks
     * which getter to use by role.
     */
    private String parent_cms_endpoint;
    private String teacher_cms_endpoint;

    /**
     * Same parent and teacher split as the cms pair, whereas ServerConfigEntity keeps one
     * czda_endpoint.
     */
    private String parent_czda_endpoint;
    private String teacher_czda_endpoint;

    private String package_payment_endpoint;
    private String parent_activity_endpoint;

    /**
     * These accessors sit above the field they read, and Java resolves fields by name regardless
     * of order, so moving the declaration changes nothing.
     */
    public String getBrand_equipment_url() {
        return brand_equipment_url;
    }

    public void setBrand_equipment_url(String brand_equipment_url) {
        this.brand_equipment_url = brand_equipment_url;
    }

    /**
     * Named with a _url suffix rather than _endpoint, but stored and returned like every other
     * address here.
     */
    private String brand_equipment_url;

    /**
     * Same layout as brand_equipment_url, with the accessors first and then the field they use.
     */
    public String getParent_attention_endpoint() {
        return parent_attention_endpoint;
    }

    public void setParent_attention_endpoint(String parent_attention_endpoint) {
        this.parent_attention_endpoint = parent_attention_endpoint;
    }

    /**
     * Declared after its accessors, and the field still starts as null like all others.
     */
    private String parent_attention_endpoint;

    private String hbb_share_url_endpoint;
    private String school_introduction_endpoint;
    private String function_introduction_endpoint;

    /**
     * File transfer addresses are separate from the attachment pair below, so setting one pair
     * does not fill the other.
     */
    private String file_downlaod_endpoint;
    private String file_upload_endpoint;

    private String attachment_upload_endpoint;
    private String attachment_download_endpoint;

    private String school_statics_endpoint;

    private String behavior_score_endpoint;

    private String join_class_endpoint;

    private String he_live_endpoint;

    private String attendance_clock_in_endpoint;

    private String day_of_regular_endpoint;

    /**
     * Each endpoint from here down has its accessors further below, in the same order as the
     * fields.
     */
    private String feedback_endpoint;

    private String teaching_weekly_endpoint;

    // 家长端营养体检
    private String health_reports_endpoint;

    // 家长端过敏档案
    private String allergy_records_endpoint;

    // 教养知识身份通
    private String parenting_topic_endpoint;
    // 教育建议身份通
    private String parenting_recommend_endpoint;


    /**
     * Returns the stored reference unchanged, or null if setApi_endpoint has not been called.
     */
    public String getApi_endpoint() {
        return api_endpoint;
    }

    /**
     * Stores the argument as is, so a second call replaces the first value and passing null clears
     * it.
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

    public String getMoments_search_endpoint() {
        return moments_search_endpoint;
    }

    public void setMoments_search_endpoint(String moments_search_endpoint) {
        this.moments_search_endpoint = moments_search_endpoint;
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

    /**
     * Reads only the parent address, since the teacher one is a separate field with its own
     * getter.
     */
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

    /**
     * Returns the parent activity address, and although SwitchConfigEntity holds a
     * parent_activity_switcher string, nothing in this class reads it.
     */
    public String getParent_activity_endpoint() {
        return parent_activity_endpoint;
    }

    public void setParent_activity_endpoint(String parent_activity_endpoint) {
        this.parent_activity_endpoint = parent_activity_endpoint;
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

    /**
     * Returns the value set by the matching setter below, and getter and setter names repeat the
     * field name exactly, underscores included.
     */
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

    /**
     * No trimming or normalizing is applied, so whatever text was set, including trailing slashes
     * or spaces, is returned exactly.
     */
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

    public String getHe_live_endpoint() {
        return he_live_endpoint;
    }

    public void setHe_live_endpoint(String he_live_endpoint) {
        this.he_live_endpoint = he_live_endpoint;
    }

    public String getAttendance_clock_in_endpoint() {
        return attendance_clock_in_endpoint;
    }

    public void setAttendance_clock_in_endpoint(String attendance_clock_in_endpoint) {
        this.attendance_clock_in_endpoint = attendance_clock_in_endpoint;
    }

    public String getDay_of_regular_endpoint() {
        return day_of_regular_endpoint;
    }

    public void setDay_of_regular_endpoint(String day_of_regular_endpoint) {
        this.day_of_regular_endpoint = day_of_regular_endpoint;
    }

    public String getFeedback_endpoint() {
        return feedback_endpoint;
    }

    public void setFeedback_endpoint(String feedback_endpoint) {
        this.feedback_endpoint = feedback_endpoint;
    }

    public String getTeaching_weekly_endpoint() {
        return teaching_weekly_endpoint;
    }

    public void setTeaching_weekly_endpoint(String teaching_weekly_endpoint) {
        this.teaching_weekly_endpoint = teaching_weekly_endpoint;
    }

    /**
     * Pairs with the health reports field commented above and, like the others, has no default
     * value.
     */
    public String getHealth_reports_endpoint() {
        return health_reports_endpoint;
    }

    public void setHealth_reports_endpoint(String health_reports_endpoint) {
        this.health_reports_endpoint = health_reports_endpoint;
    }

    public String getAllergy_records_endpoint() {
        return allergy_records_endpoint;
    }

    public void setAllergy_records_endpoint(String allergy_records_endpoint) {
        this.allergy_records_endpoint = allergy_records_endpoint;
    }
    /**
     * Topic and recommend endpoints are separate fields, so a caller needing both must set and
     * read each one.
     */
    public String getParenting_topic_endpoint() {
        return parenting_topic_endpoint;
    }

    public void setParenting_topic_endpoint(String parenting_topic_endpoint) {
        this.parenting_topic_endpoint = parenting_topic_endpoint;
    }

    public String getParenting_recommend_endpoint() {
        return parenting_recommend_endpoint;
    }

    /**
     * This is the last setter in the class, which has no equals, hashCode or toString, so two
     * instances with the same values compare unequal by default.
     */
    public void setParenting_recommend_endpoint(String parenting_recommend_endpoint) {
        this.parenting_recommend_endpoint = parenting_recommend_endpoint;
    }
}
