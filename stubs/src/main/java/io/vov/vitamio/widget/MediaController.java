// Stand-in for the Vitamio video SDK (io.vov.vitamio), which no registry serves: the playback
// controls bar, kept as an empty frame over the anchor the app gives it.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    private View mAnchor;

    public MediaController(Context context) {
        super(context);
    }

    public void setAnchorView(View view) {
        mAnchor = view;
    }
}
