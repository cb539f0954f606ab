// Stand-in for the pull-to-refresh part of the ultra library (in.srain.cube.ultra.pulltorefresh),
// which no registry serves: built on the served ultra-ptr library's classic frame layout.
package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrFrameLayout extends PtrClassicFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
