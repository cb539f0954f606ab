/*
 * One exercise item: an image string, its img_type, a url and an integer position.
 */
package com.telvavex.hbb.data.exercise.responseentity;

public class ExerciseEntity {
    private String img;
    private String img_type;
    /**
     * position is an int that is 0 when unset, so an item without a value cannot be told apart
     * from position zero.
     */
    private int position;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
