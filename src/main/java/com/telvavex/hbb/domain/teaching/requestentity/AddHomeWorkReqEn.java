/*
 * Request body for handing in homework on a family activity. It holds the text content, two image
 * lists, a video string, a resource type and a sync_to_moment value, plus the class, student,
 * school and activity ids. SubmitHomeworkCase passes it unchanged to TeachingRepo.addHomework.
 * Every field starts null, and nothing here checks that they fit together.
 */
package com.telvavex.hbb.domain.teaching.requestentity;

import java.util.List;

public class AddHomeWorkReqEn {
    /**
     * images and originList are separate lists, and nothing here keeps them the same length or in
     * matching order.
     */
    private List<String> images;
    private List<String> originList;
    private String class_id;
    private String student_id;
    private String school_id;
    private String activity_id;
    private String content;
    /**
     * A free string, and nothing here ties it to whether images or video are set.
     */
    private String resource_type;
    /**
     * A String and not a boolean, so the receiver decides which values it accepts.
     */
    private String sync_to_moment;
    private String video;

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

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getSync_to_moment() {
        return sync_to_moment;
    }

    public void setSync_to_moment(String sync_to_moment) {
        this.sync_to_moment = sync_to_moment;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
