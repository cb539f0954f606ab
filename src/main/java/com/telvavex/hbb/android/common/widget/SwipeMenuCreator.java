/*
 * Callback with one method, create, which receives a SwipeMenu.
 */
package com.telvavex.hbb.android.common.widget;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
