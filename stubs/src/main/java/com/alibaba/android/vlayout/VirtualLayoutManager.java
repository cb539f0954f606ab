// Stand-in for Alibaba vlayout (not served by any registry): a grid whose rows the sections of a
// DelegateAdapter divide among their items.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    /** Divisible by every column count the sections use (1, 2, 3, 4, 5, 6). */
    static final int SPAN_COUNT = 60;

    public VirtualLayoutManager(Context context) {
        super(context, SPAN_COUNT);
    }
}
