// Stand-in for the pull-to-refresh part of the ultra library (in.srain.cube.ultra.pulltorefresh),
// which no registry serves: the pull-to-refresh frame that holds a RecyclerView as its content.
package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class RecylerViewRefreshLayout extends PtrFrameLayout {

    public RecylerViewRefreshLayout(Context context) {
        super(context);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
