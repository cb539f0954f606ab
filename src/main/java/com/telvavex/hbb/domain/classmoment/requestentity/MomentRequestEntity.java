/*
 * Carries everything needed to publish one class moment. That covers the creator and their role,
 * the text with its resource and label types, who to notify and whether to send SMS, the parent
 * and relation details, the target user, school and class, and the media as image lists, per-image
 * extra info or a VideoEntity. ClassMomentRepo.addOneClassMoment accepts it. Besides the request
 * fields, totalSize and totalProgress keep upload progress on the same object. Annotations from
 * the common_data transformer package mark the fields that need special handling.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.util.ArrayList;
import java.util.List;

public class MomentRequestEntity {
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String content;
    private int resource_type; //资源类型
    private int label_type; //标签类型
    @GenericType(instantiate = ArrayList.class)
    private List<String> notice_list;
    /**
     * Stored as a String, not a boolean, and nothing here limits which values it takes;
     * sync_to_class is the same.
     */
    private String need_send_sms;
    private String relation;
    private String parent_id;
    private String parent_name;
    private String parent_avatar;
    private String sync_to_class;
    @NotConvert(ConvertRange.NOT_TO_MAP)
    private long created_at;
    private int creator_role;
    private String user_id;
    private String school_id;
    @GenericType(instantiate = ArrayList.class)
    private List<String> images;
    @GenericType(instantiate = ArrayList.class)
    private List<ImageExifInfo> imageInfos; // 图片的额外信息
    //真正的照片list
    private List<String> originList;

    private String class_id;
    //发布方式
    private int publish_type;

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

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getSync_to_class() {
        return sync_to_class;
    }

    public void setSync_to_class(String sync_to_class) {
        this.sync_to_class = sync_to_class;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_avatar() {
        return parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Declared among the accessors, but field order has no effect. It holds the cover and video
     * addresses together with their separate upload progress.
     */
    private VideoEntity video;

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    /**
     * Both fields are public as well as having accessors, so progress can be written directly.
     * Both are longs, so a ratio such as 512 of 2048 gives 0 under integer division unless cast
     * first. totalSize also stays 0 until it is set, and dividing by it then throws
     * ArithmeticException.
     */
    public long totalSize;//本地视频文件大小
    public long totalProgress;//当前上传进度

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
     * class_id and publish_type come after the progress fields yet are ordinary request fields
     * like those at the top.
     */
    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }
}
