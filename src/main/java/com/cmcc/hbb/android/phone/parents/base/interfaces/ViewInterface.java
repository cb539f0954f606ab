package com.cmcc.hbb.android.phone.parents.base.interfaces;

/**
 * Implemented by views that show and hide a loading indicator while a request runs.
 */
public interface ViewInterface {

    /**
     * 开启加载动画
     * Open the loading animation
     */
    void loading();

    /**
     * 关闭加载动画
     * Close the loading animation
     */
    void hideLoading();
}
