/*
 * Holds one moment in full: the server moment_id and pos, the creator's id, name, avatar and role,
 * text, image lists and video, read counts, likes, gifts and comments, review fields, and a
 * numeric _id with a failed_count. Nested lists and the video map are stored and returned by
 * reference, so changes made through a getter reach this object. Primitive fields read 0 or false
 * until set, and boxed ones read null.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.Map;

import java.io.Serializable;

import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.List;

/**
 * A class moment as the screens show it: content, media, likes, gifts and comments.
 */
public class MomentEntity {
    private String moment_id;
    /**
     * A primitive long, 0 until set.
     */
    private long pos;
    private List<ThumbupEntity> thumbups;
    /**
     * A primitive int, 0 until set; this class defines no label values.
     */
    private int label_type;
    /**
     * images_source, images and nativeImages are three independent lists; setting one does not
     * update the others.
     */
    private List<ImagesSourceEntity> images_source;
    private String content;
    private int resource_type;
    /**
     * A String, while already_thumbup and already_sent_gift are booleans.
     */
    private String already_read;
    /**
     * readers_count and unreaders_count are stored separately; nothing keeps them consistent with
     * each other.
     */
    private int readers_count;
    private int unreaders_count;
    private List<String> nativeImages;
    private List<String> images;
    /**
     * A map of string keys to string values; this class defines no keys.
     */
    private Map<String, String> video;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * A primitive int, 0 until set.
     */
    private int creator_role;
    private long created_at;
    /**
     * A boxed Boolean, so it is null until set; unboxing an unset value into a boolean throws
     * NullPointerException.
     */
    private Boolean is_owner;
    /**
     * Primitive booleans default to false, so an unset like or gift flag reads as not done.
     */
    private boolean already_thumbup;
    private boolean already_sent_gift;
    /**
     * A primitive int, 0 until set; no status values are defined here.
     */
    private int status;
    private String approver;
    /**
     * approver and suggestion are Strings, and approval_at is a long that reads 0 until set.
     */
    private long approval_at;
    private String suggestion;
    private List<GiftEntity> gifts;
    private List<CommentEntity> comments;
    /**
     * A boxed Long, null until assigned; it is kept apart from the String moment_id.
     */
    private Long _id;
    /**
     * A primitive int that starts at 0; nothing in this class increments it.
     */
    private int failed_count;
    /**
     * Null unless set.
     */
    private MomentEntity.RelationHomeActivity relationHomeActivity;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public List<ThumbupEntity> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupEntity> thumbups) {
        this.thumbups = thumbups;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public List<ImagesSourceEntity> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<ImagesSourceEntity> images_source) {
        this.images_source = images_source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getAlready_read() {
        return already_read;
    }

    public void setAlready_read(String already_read) {
        this.already_read = already_read;
    }

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public List<String> getNativeImages() {
        return nativeImages;
    }

    public void setNativeImages(List<String> nativeImages) {
        this.nativeImages = nativeImages;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Map<String, String> getVideo() {
        return video;
    }

    public void setVideo(Map<String, String> video) {
        this.video = video;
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

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /**
     * May return null when is_owner was never set.
     */
    public Boolean getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(Boolean is_owner) {
        this.is_owner = is_owner;
    }

    public boolean isAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(boolean already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    /**
     * Named get rather than is, unlike isAlready_thumbup.
     */
    public boolean getAlready_sent_gift() {
        return already_sent_gift;
    }

    public void setAlready_sent_gift(boolean already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public List<GiftEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftEntity> gifts) {
        this.gifts = gifts;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    /**
     * Returns null until _id is assigned, so unboxing the result needs a null check first.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public MomentEntity.RelationHomeActivity getRelationHomeActivity() {
        return relationHomeActivity;
    }

    public void setRelationHomeActivity(MomentEntity.RelationHomeActivity relationHomeActivity) {
        this.relationHomeActivity = relationHomeActivity;
    }

    /** The activity a moment was posted from: its id and type ("1" is a family activity). */
    public static class RelationHomeActivity implements java.io.Serializable {
        private String id;
        /**
         * type is text, so compare it with equals rather than ==.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
