// Stand-in for Alibaba vlayout (not served by any registry): how one section of a list is placed.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    /** Items of this section that share one row. */
    final int mColumns;
    /**
     * Never drawn here, while vlayout paints section backgrounds.
     */
    private int mBgColor;

    protected LayoutHelper(int columns) {
        mColumns = columns < 1 ? 1 : columns;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }
}
