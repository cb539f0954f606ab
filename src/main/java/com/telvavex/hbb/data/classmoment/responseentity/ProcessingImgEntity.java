/*
 * Holds a list of image strings and one VideoEntity. The getters return the stored list and object
 * themselves, so a caller that changes them changes this entity.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

public class ProcessingImgEntity {
    private List<String> images;
    private VideoEntity video;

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
}
