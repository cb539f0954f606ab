/*
 * Selectable list entry: id, selection flag, text and icon resource.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

public class SelectItem {
    public int itemId;
    public boolean isSelected;
    public String itemText;
    public int itemIconResId;

    public SelectItem() {
    }

    /**
     * Stores the int argument as the icon resource id.
     */
    public SelectItem(String itemText,int id) {
        this.itemText = itemText;
        this.itemIconResId = id;
    }
}
