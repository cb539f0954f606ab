/*
 * Holds one result record with its id, String label code, text, creation time, creator details,
 * images, video and relation data. It also defines String constants for the label codes and for
 * two top-level types. Every accessor passes a field straight through, so nothing here parses
 * label_type or checks it against the constants. Unlike ClassGroupEntity, it does not implement
 * Serializable, and it stores label_type as a String.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

public class SearchResultEntity {
    /**
     * label_type : "0"全部、"1_0_1"精彩瞬间(家长老师互动) 、"1_2"精彩瞬间(园长主任分享)、"2_0_1"通知(家长老师互动)、"2_2" 通知(园长主任发布)、"3"课程表、"4"食谱
     */

    public static final String LABEL_TYPE_ALL = "0";
    /**
     * The codes are Strings, so compare them with equals; == on a String obtained elsewhere can be
     * false even when the text matches.
     */
    public static final String LABEL_TYPE_EXCITING_MOMENT_PARENTS_TEACHER = "1_0_1";
    public static final String LABEL_TYPE_EXCITING_MOMENT_PRINCIPAL = "1_2";
    public static final String LABEL_TYPE_COURSE_PLAN = "3";
    public static final String LABEL_TYPE_WEEKLY_COOKBOOK = "4";
    public static final String LABEL_TYPE_NOTIFICATION_CLASS = "2_0_1";
    public static final String LABEL_TYPE_NOTIFICATION_PRINCIPAL = "2_2";

    /**
     * These equal the part before the first underscore in the compound codes: "1_0_1" and "1_2"
     * start with "1", and "2_0_1" and "2_2" start with "2". The class itself never splits one into
     * the other or derives either from the other.
     */
    public static final String TYPE_EXCITING_MOMENT = "1";
    public static final String TYPE_NOTIFICATION = "2";



    private String _id;
    private String label_type;
    private String content;
    private long created_at;
    private String creator_display_name;
    private String creator_avatar;
    private String creator_id;
    private int creator_role;

    /**
     * resource_type is an int, as in ClassGroupEntity, where 0 and 1 are named
     * RESOURCE_TYPE_IMG_TEXT and RESOURCE_TYPE_VIDEO. This class defines no constants for it, and
     * a value that was never set reads 0.
     */
    private int resource_type;

    /**
     * relation_obj and relation are separate fields with nothing keeping them in step, and either
     * may be null.
     */
    private RelationEntity relation_obj;

    private int source;

    private String relation;




    private List<String> images;

    private VideoEntity video;



    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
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

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * Returns the stored list rather than a copy, so edits made through it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public RelationEntity getRelation_obj() {
        return relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
