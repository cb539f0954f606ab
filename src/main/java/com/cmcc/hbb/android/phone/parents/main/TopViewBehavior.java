package com.cmcc.hbb.android.phone.parents.main;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.hbb.android.phone.parents.R;

public class TopViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {


    public TopViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Only the view with id swipeRefreshLayout drives this child's position.
        return dependency.getId() == R.id.swipeRefreshLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // This shifts the child by the dependency's top minus its own top. For example, child top
        // 10 and dependency top 40 gives an offset of 30, moving the child down 30 px.
        ViewCompat.offsetTopAndBottom(child, dependency.getTop() - child.getTop());
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,consumed);

    }
}
