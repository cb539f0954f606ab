/*
 * Holds the fields of a request to post a class moment: user, school and class ids, creator
 * details, text, images with their EXIF info, a VideoEntity, a notice list, and progress and size
 * totals. It is a plain mutable bean with no logic. Each setter stores the given reference, so
 * lists are shared with the caller and not copied. Annotations from the commondata transformer
 * mark how some fields are handled when the object is converted.
 */
package com.app.domain.classmoment.requestentity;

import com.app.cmandroid.commondata.transformer.anno.ConvertRange;
import com.app.cmandroid.commondata.transformer.anno.GenericType;
import com.app.cmandroid.commondata.transformer.anno.NotConvert;

import java.util.ArrayList;
import java.util.List;

public class MomentRequestEntity {

    private String user_id;

    private String school_id;
 /**
  * images, imageInfos and notice_list carry GenericType with ArrayList as the instantiate class,
  * while originList does not carry it.
  */
 @GenericType(instantiate = ArrayList.class)
    private List<String> images;

    private List<String> originList;
 @GenericType(instantiate = ArrayList.class)
    private List<ImageExifInfo> imageInfos;
    private int resource_type;

    private int label_type;
    /**
     * totalProgress and totalSize are public as well as having accessors, so code may change them
     * without the setters; both start at 0.
     */
    public long totalProgress;
    public long totalSize;

    private VideoEntity video;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    /**
     * class_id and the other fields read by the accessors from here down are declared further
     * below; Java allows this, so field order does not affect access.
     */
    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }



    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOriginList() {
        return originList;
    }

    public void setOriginList(List<String> originList) {
        this.originList = originList;
    }

    public List<ImageExifInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageExifInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * creator_role is a long and need_send_sms a String; neither is checked against a set of
     * allowed values here.
     */
    public long getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(long creator_role) {
        this.creator_role = creator_role;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }
    public List<String> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<String> notice_list) {
        this.notice_list = notice_list;
    }

    public String getNeed_send_sms() {
        return need_send_sms;
    }

    public void setNeed_send_sms(String need_send_sms) {
        this.need_send_sms = need_send_sms;
    }
    private String class_id;

    private String content;

    private long creator_role;

    private String creator_id;

    private String creator_display_name;

    private String creator_avatar;
 @GenericType(instantiate = ArrayList.class)
    private List<String> notice_list;

    private String need_send_sms;
    /**
     * created_at is the only field marked NotConvert with ConvertRange.NOT_TO_MAP.
     */
    @NotConvert(ConvertRange.NOT_TO_MAP)
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns null until setVideo is called; nothing here ties video to resource_type, so callers
     * keep the two consistent.
     */
    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

}
