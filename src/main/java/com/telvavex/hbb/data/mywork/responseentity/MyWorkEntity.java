/*
 * One work item from the work-list response, as filled in by JSON parsing. It holds creator
 * details, content, a label and status, image lists, attachments, the users who can see it, and an
 * optional video. After parsing, the repository replaces creator_avatar and images with full URLs
 * through the setters. All other fields keep the values parsed from the response.
 */
package com.telvavex.hbb.data.mywork.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

public class MyWorkEntity {
    private String creator_display_name;
    private String creator_id;
    /**
     * Creation time as a long number from the server.
     */
    private long created_at;
    /**
     * Server identifier of the item, used as the key of the list entry.
     */
    private String _id;
    /**
     * An int here, although MyWorkParam sends label as a String.
     */
    private int label;
    private String content;
    /**
     * Arrives as a path and is replaced with a full URL by the repository.
     */
    private String creator_avatar;
    private String resource_type;
    private int status;

    /**
     * GenericType names ArrayList as the concrete class for this list field. The same holds for
     * the other annotated lists below.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<ImagesSourceEntity> images_source;

    @GenericType(instantiate = ArrayList.class)
    private List<AttachmentEntity> attachments;

    @GenericType(instantiate = ArrayList.class)
    private List<VisibleUserEntity> visible_user_list;
    /**
     * Image references, rewritten as a whole list into full URLs by the repository.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<String> images;

    /**
     * A single video object rather than a list.
     */
    private VideoEntity video;

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getLabel() {
        return label;
    }

    public List<VisibleUserEntity> getVisible_user_list() {
        return visible_user_list;
    }

    public void setVisible_user_list(List<VisibleUserEntity> visible_user_list) {
        this.visible_user_list = visible_user_list;
    }

    public List<AttachmentEntity> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentEntity> attachments) {
        this.attachments = attachments;
    }

    public void setLabel(int label) {
        this.label = label;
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

    /**
     * Read by the repository, which passes the list to FileUrlUtils.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Called by the repository with the list converted to full URLs.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ImagesSourceEntity> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<ImagesSourceEntity> images_source) {
        this.images_source = images_source;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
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

    /**
     * The repository reads the raw path here before rewriting it.
     */
    public String getCreator_avatar() {
        return creator_avatar;
    }

    /**
     * The repository stores the full URL here.
     */
    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
