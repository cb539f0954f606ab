/*
 * Describes one image by its path and its two pixel dimensions.
 */
package com.telvavex.hbb.domain.common.responseentity;

public class ImagesSourceEntity {
    private int imageWidth;
    /**
     * The dimension beside imageWidth; both are int, so an unset size reads as 0 rather than null.
     */
    private int imageLength;
    private String path;

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageLength() {
        return imageLength;
    }

    public void setImageLength(int imageLength) {
        this.imageLength = imageLength;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
