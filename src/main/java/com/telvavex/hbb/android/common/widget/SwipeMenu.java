/*
 * Holds a context plus an ordered list of item views; views are appended with addMenuItem and read
 * back with getMenuItems.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a list row is swiped, filled by a SwipeMenuCreator.
 */
public class SwipeMenu {

    private final Context mContext;
    private final List<View> mMenuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(View item) {
        mMenuItems.add(item);
    }

    public List<View> getMenuItems() {
        // Returns the live list, not a copy, so changes made through it show up here.
        return mMenuItems;
    }
}
