/*
 * Takes a touch gesture away from its children once a vertical move exceeds the touch slop, so the
 * scroll view scrolls instead of the child handling the gesture.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptYScrollView extends ScrollView {

    private float mBgnY;

    private int mTouchSlop;

    public InterceptYScrollView(Context context) {
        this(context, null);
    }

    public InterceptYScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mBgnY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float disY = ev.getY() - mBgnY;
                // The baseline moves with every move that stays under the slop, so a move is
                // intercepted only when it travels more than the slop since the previous event; a
                // slow drag stays with the child.
                if (Math.abs(disY) > mTouchSlop) {
                    return true;
                } else {
                    mBgnY = ev.getY();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
