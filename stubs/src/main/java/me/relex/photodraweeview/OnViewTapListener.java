// Stand-in for PhotoDraweeView's tap callback (me.relex:photodraweeview), which no served registry
// holds: called with the view and the tap's coordinates when the user taps a photo view once.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
