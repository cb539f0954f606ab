/*
 * Each method hands the view the current boolean flag for its one item.
 */
package com.cmcc.hbb.android.phone.parents.me.view;

/**
 * Unread flags for the me page: growth-archive (CZDA) messages and behaviour-record comments.
 */
public interface IMeView {
    void onCZDA(boolean state);

    void onBehaviorRecordComment(boolean state);
}
