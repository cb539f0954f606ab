/*
 * Single-method callback interface whose create method receives a SwipeMenu.
 */
package com.app.android.parents.contacts.widget;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
