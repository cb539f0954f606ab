/*
 * Row model for a selectable list; the two-argument constructor sets text and icon, leaving itemId
 * 0 and isSelected false.
 */
package com.app.phone.appcommonlibrary.model;

/**
 * 列表选择条目实体
 */
public class SelectItem {

    public SelectItem() {
    }

    public SelectItem(String itemText, int itemIconResId) {
        this.itemText = itemText;
        this.itemIconResId = itemIconResId;
    }


    public String itemText;

    public int itemId;

    public int itemIconResId;

    public boolean isSelected;

}
