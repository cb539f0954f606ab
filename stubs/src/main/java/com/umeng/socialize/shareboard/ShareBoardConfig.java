// Stand-in for the Umeng share SDK (not served by any registry): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    boolean indicatorVisibility = true;
    boolean titleVisibility = true;
    boolean cancelButtonVisibility = true;
    String titleText = "分享到";
    String cancelButtonText = "取消";

    /**
     * This stub stores the flag but never reads it; Umeng's share board uses it to show or hide
     * its page indicator.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visibility) {
        titleVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        cancelButtonVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public boolean isCancelButtonVisibility() {
        return cancelButtonVisibility;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
