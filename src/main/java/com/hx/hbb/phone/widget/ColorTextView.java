/*
 * A TextView that adds up to three custom drawable states, state_1, state_2 and state_4, for color
 * state lists to match. Each setter turns the other two flags off, so at most one is set at a
 * time.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

// 带三种互斥自定义状态的TextView，用于按状态切换颜色
public class ColorTextView extends AppCompatTextView {
    private static final int[] STATE_1 = {
            R.attr.state_1
    };
    private static final int[] STATE_2 = {
            R.attr.state_2};

    private static final int[] STATE_4 = {
            R.attr.state_4
    };

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for 3 extra slots, one per custom state, so merging all three fits in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        if (state_1) {
            mergeDrawableStates(drawableState, STATE_1);
        }
        if (state_2) {
            mergeDrawableStates(drawableState, STATE_2);
        }
        if (state_4) {
            mergeDrawableStates(drawableState, STATE_4);
        }
        return drawableState;
    }

    private boolean state_1;
    private boolean state_2;
    private boolean state_4;

    /**
     * The other two flags are cleared first, but the drawable state is refreshed only when state_1
     * itself changes; otherwise the cleared flags show at the next refresh.
     */
    public void setState_1(boolean state_1) {
        this.state_2 = false;
        this.state_4 = false;
        if (this.state_1 != state_1) {
            this.state_1 = state_1;
            refreshDrawableState();
        }
    }

    public void setState_2(boolean state_2) {
        this.state_1 = false;
        this.state_4 = false;
        if (this.state_2 != state_2) {
            this.state_2 = state_2;
            refreshDrawableState();
        }
    }

    public void setState_4(boolean state_4) {
        this.state_1 = false;
        this.state_2 = false;
        if (this.state_4 != state_4) {
            this.state_4 = state_4;
            refreshDrawableState();
        }
    }


}
