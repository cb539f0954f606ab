/*
 * Groups media files under one name and path for the album picker. The loader also uses one
 * instance, without a path, for the folder holding everything.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册文件夹：名称、路径、首张图片和其中的媒体文件
 */
public class LocalMediaFolder implements Serializable {
    private String name;
    private String path;
    private String firstImagePath;
    /**
     * Starts empty and is handed out as-is by getImages, so changes made through that list change
     * the folder.
     */
    private List<LocalMedia> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return images.size();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void addImage(LocalMedia media) {
        images.add(media);
    }
}
