// Stand-in for Alibaba vlayout (not served by any registry): a section laid out in a grid.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    /**
     * Ignored here, while vlayout stretches a short last row to full width.
     */
    private boolean mAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        super(spanCount);
    }

    public void setAutoExpand(boolean isAutoExpand) {
        mAutoExpand = isAutoExpand;
    }
}
