/*
 * Interface with one callback, create, which receives a SwipeMenu.
 */
package com.app.cmandroid.common.widget;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
