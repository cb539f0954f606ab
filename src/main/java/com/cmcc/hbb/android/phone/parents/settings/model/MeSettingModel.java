/*
 * Holds the display data for one row of a settings list: a title, an optional value, an image
 * source, and flags for showing the right side, the image and a divider. The int constants
 * identify a row kind. The class is a plain mutable bean with no validation.
 */
package com.cmcc.hbb.android.phone.parents.settings.model;

public class MeSettingModel {
    /**
     * Row kinds; ChangePersonInfoPresenter passes NAME, BIRTHDAY or SEX back to its view on a
     * successful update to identify which field changed.
     */
    public static final int IMAGE = 0;
    public static final int NAME = 1;
    public static final int BIRTHDAY = 2;
    public static final int SEX = 3;
    public static final int Other = 4;
    private String title;
    private String value;
    private String imageRes;
    private boolean isShowRight;
    private boolean isShowImage;
    private boolean isShowDivider;
    /**
     * Set from the constructor's sign argument and exposed through getOrder and setOrder; nothing
     * here limits its range.
     */
    private int order;

    public MeSettingModel(String title, boolean isShowImage, String imageRes, String value,boolean isShowRight,boolean isShowDivider,int sign) {
        this.title = title;
        this.imageRes = imageRes;
        this.isShowImage = isShowImage;
        this.value = value;
        this.isShowRight = isShowRight;
        this.isShowDivider = isShowDivider;
        this.order = sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Prints every field, and string fields that are null appear as the text null.
     */
    @Override
    public String toString() {
        return "MeSettingModel{" +
                "titleResId='" + title + '\'' +
                ", countValue='" + value + '\'' +
                ", imageRes='" + imageRes + '\'' +
                ", isShowRight=" + isShowRight +
                ", isShowImage=" + isShowImage +
                ", isShowDivider=" + isShowDivider +
                ", order=" + order +
                '}';
    }
}
