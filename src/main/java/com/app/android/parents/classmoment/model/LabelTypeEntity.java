/*
 * Plain data holder for a label: a numeric id, its display text and a foreground color string, all
 * as public mutable fields.
 */
package com.app.android.parents.classmoment.model;

public class LabelTypeEntity {

    public int id;
    public String text;
    public String fgColor;

    public LabelTypeEntity() {
    }

    public LabelTypeEntity(int id, String text, String fgColor) {
        this.id = id;
        this.text = text;
        this.fgColor = fgColor;
    }

}
