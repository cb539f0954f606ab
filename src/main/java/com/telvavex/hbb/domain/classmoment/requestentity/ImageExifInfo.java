/*
 * Holds one image's record: a current path and an originPath, a progress value, a retry counter, a
 * name, and camera values such as date, flash, GPS, dimensions, make, model, orientation and white
 * balance. Apart from progress and the counter, every value is a String, so numeric values need
 * parsing before arithmetic.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

public class ImageExifInfo {
    /**
     * path and originPath are stored independently; setting one leaves the other unchanged.
     */
    private String path;
    /**
     * A boxed Long, null until set; unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long progress;
    private String originPath;
    /**
     * The only public field and the only one without accessors; code changes it directly, and it
     * starts at 0.
     */
    public int retryCount;
    /**
     * Text, not a number, so comparing sizes needs parsing first.
     */
    private String size;
    /**
     * Kept as text in whatever form the caller sets.
     */
    private String datetime;
    private String flash;
    /**
     * Latitude and longitude each come with a separate ref string; this class does not combine
     * them.
     */
    private String gpsLatitude;
    private String gpsLatitudeRef;
    private String gpsLongitude;
    private String gpsLongitudeRef;
    /**
     * imageLength and imageWidth are Strings, so parse them before any arithmetic.
     */
    private String imageLength;
    private String imageWidth;
    private String make;
    private String model;
    /**
     * Kept as text; nothing here applies it to the image.
     */
    private String orientation;
    private String tagWhiteBalance;
    /**
     * A free-text name with no checks.
     */
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getProgress() {
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getFlash() {
        return flash;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLatitudeRef() {
        return gpsLatitudeRef;
    }

    public void setGpsLatitudeRef(String gpsLatitudeRef) {
        this.gpsLatitudeRef = gpsLatitudeRef;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getGpsLongitudeRef() {
        return gpsLongitudeRef;
    }

    public void setGpsLongitudeRef(String gpsLongitudeRef) {
        this.gpsLongitudeRef = gpsLongitudeRef;
    }

    public String getImageLength() {
        return imageLength;
    }

    public void setImageLength(String imageLength) {
        this.imageLength = imageLength;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getTagWhiteBalance() {
        return tagWhiteBalance;
    }

    public void setTagWhiteBalance(String tagWhiteBalance) {
        this.tagWhiteBalance = tagWhiteBalance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
