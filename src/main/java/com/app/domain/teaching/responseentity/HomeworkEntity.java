/*
 * Data holder for one homework post: text content, a resource type, an optional video, the
 * poster's id, display name and avatar, a creation time kept as text, and two image lists. Every
 * field is set and read only through plain setters and getters, with no checks or conversion, so
 * unset fields stay null.
 */
package com.app.domain.teaching.responseentity;

import com.app.cmandroid.commondata.transformer.anno.GenericType;
import com.app.domain.common.responseentity.ImagesSourceEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业布置列表
 */

public class HomeworkEntity implements Serializable {
    private String _id;
    private String content;
    private String resource_type;
    private VideoEntity video;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String created_at;
    @GenericType(instantiate = ArrayList.class)
    private List<String> images;
    @GenericType(instantiate = ArrayList.class)
    private List<ImagesSourceEntity> images_source;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public String getResource_type() {
        return resource_type;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ImagesSourceEntity> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<ImagesSourceEntity> images_source) {
        this.images_source = images_source;
    }

    /**
     * Video part of a post, holding cover and video addresses as strings. It implements
     * Serializable because the outer class does and holds it in a field; a non-serializable value
     * there would make Java serialization of a post with a video fail.
     */
    public static class VideoEntity implements Serializable {
        private String cover_url;
        private String video_url;

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
