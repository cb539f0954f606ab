/*
 * Pairs a colour int with a title, both set once in the constructor, and ScoresAdapter reads them
 * to draw one legend row in that colour.
 */
package com.cmcc.hbb.android.phone.parents.contacts.model;

/**
 * One legend entry under the contact record chart: the colour of its slice and its text.
 */
public class ScoresModel {
    private int color;
    private String title;

    public ScoresModel(int color, String title) {
        this.color = color;
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
