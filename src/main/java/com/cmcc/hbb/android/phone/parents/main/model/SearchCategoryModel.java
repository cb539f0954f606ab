/*
 * Pairs a label type with its text; the no-argument constructor leaves both null for later
 * assignment.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class SearchCategoryModel {
    public SearchCategoryModel() {}

    public SearchCategoryModel(String label_type, String text) {
        this.label_type = label_type;
        this.text = text;
    }

    public String label_type;
    public String text;
}
