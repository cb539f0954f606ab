// Stand-in for Alibaba vlayout (not served by any registry): a section of one full-width item.
package com.alibaba.android.vlayout.layout;

public class SingleLayoutHelper extends GridLayoutHelper {

    public SingleLayoutHelper() {
        super(1);
    }
}
