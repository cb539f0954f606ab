/*
 * Holds one title bar entry: optional text, icon and id, plus two color resource values and a
 * start value. Each constructor fills a different subset, and getters and setters expose every
 * field. Fields a constructor does not take keep their defaults, 0 for the ints and null for text
 * and icon.
 */
package com.hx.hbb.phone.widget.model;

import android.graphics.drawable.Drawable;

public class TitleBarItem {
    /**
     * Distinct int constants with values 1 and 2, exposed for callers.
     */
    public static final int TEXT = 0x01;
    public static final int IMAGE = 0x02;

    /**
     * Stays 0 unless an id-taking constructor or setId supplies one.
     */
    private int id = 0;
    private String text;
    private Drawable icon;
    private int start = 0;
    private int colorRes;
    private int stateColorRes;

    public TitleBarItem() {
        super();
    }

    public TitleBarItem(String text) {
        this.text = text;
    }

    /**
     * Sets colorRes, while the id-based three-argument constructor sets stateColorRes instead;
     * each leaves the other at 0.
     */
    public TitleBarItem(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }

    public TitleBarItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public TitleBarItem(int id, String text, int stateColorRes) {
        this.id = id;
        this.text = text;
        this.stateColorRes = stateColorRes;
    }

    public TitleBarItem(Drawable icon) {
        this.icon = icon;
    }

    public TitleBarItem(int id, Drawable icon) {
        this.id = id;
        this.icon = icon;
    }

    public TitleBarItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    /**
     * The only constructor that sets start; all others leave it at 0.
     */
    public TitleBarItem(String text, Drawable icon, int start) {
        this.text = text;
        this.icon = icon;
        this.start = start;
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
