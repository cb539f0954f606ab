/*
 * Plain data holder for a label: an integer id, its text and an fgColor string, set through the
 * constructor or the public fields.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.model;

public class LabelTypeEntity
{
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
