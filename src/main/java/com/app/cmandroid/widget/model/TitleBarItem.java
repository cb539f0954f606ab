/*
 * Holds the settings for one title-bar item: an id, text, an icon drawable, a start value and two
 * color resource ints, with a getter and setter for each. Each constructor fills only some of
 * these fields. Ints left unset stay 0 and references stay null, so code reading an item has to
 * treat 0 and null as not given.
 */
package com.app.cmandroid.widget.model;

import android.graphics.drawable.Drawable;

/**
 * 顶部栏控件样式
 */
public class TitleBarItem {

    /**
     * The explicit 0 matches the default an int field gets anyway, so constructors that take no id
     * leave it at 0.
     */
    private int id = 0;
    private String   text;//文本样式，从左至右
    private Drawable icon;//标题满栏的图标，
    private int      start;//自定以（位置开始文本）
    private int colorRes;

    /**
     * Only the (id, text, stateColorRes) constructor or its setter fills this field. colorRes is
     * filled separately, by the (text, colorRes) constructor.
     */
    private int stateColorRes;

    /** 文本 */
    public static final int TEXT = 1;
    /** 图片 */
    public static final int IMAGE = 2;

    public TitleBarItem() {
    }

    public TitleBarItem(String text) {
        this.text = text;
    }

    public TitleBarItem(Drawable icon) {
        this.icon = icon;
    }

    public TitleBarItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    public TitleBarItem(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }
    public TitleBarItem(int id, Drawable icon) {
        this.id = id;
        this.icon = icon;
    }
    public TitleBarItem(String text, Drawable icon, int start) {
        this.text = text;
        this.icon = icon;
        this.start = start;
    }

    public TitleBarItem(int id, String text, int stateColorRes) {
        this.id = id;
        this.text = text;
        this.stateColorRes = stateColorRes;
    }

    public TitleBarItem(int id, String text) {

        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getStateColorRes() {
        return stateColorRes;
    }

    public void setStateColorRes(int stateColorRes) {
        this.stateColorRes = stateColorRes;
    }
}
