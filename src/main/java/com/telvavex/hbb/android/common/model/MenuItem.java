/*
 * Has no setters, so both fields are fixed at construction; content may be null.
 */
package com.telvavex.hbb.android.common.model;

/**
 * A row of a pop-up menu: its text and an optional icon (drawable id, 0 for none).
 */
public class MenuItem {

    private String content;
    private int drawable;

    public MenuItem(String content, int drawable) {
        this.content = content;
        this.drawable = drawable;
    }

    public String getContent() {
        return content;
    }

    public int getDrawable() {
        return drawable;
    }
}
