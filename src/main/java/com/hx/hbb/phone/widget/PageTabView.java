/*
 * Builds a horizontal strip of equal-width TextView tabs separated by thin divider views, all
 * inside a rounded, stroked frame. The constructor reads every style value into fields once, then
 * setTabItems creates the children and tags each tab with its index. updateTabs restyles every tab
 * from mSelectIndex. A tap on a tab that is not selected first moves the selection and then
 * notifies either the listener or, when no listener is set, a method on the context found by
 * reflection.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * A row of page tabs in a rounded frame (texts from the ptvTabItems string array); the selected
 * tab is filled with ptvBgColor. Tapping a tab selects it and tells the listener, or the
 * context's method named by ptvTabChangedCallback (taking the tab index).
 */
public class PageTabView extends LinearLayout {

    /**
     * When a listener is set, it wins over the callback named in the attribute, so only one of the
     * two is ever called for a tap.
     */
    public interface OnTabChangedListener {
        void onChanged(int index);
    }

    private int mBgColor;
    private int mBorderColor;
    private int mBorderWidth;
    private float mCornerRadius;
    private int mDefaultTextColor;
    private int mDividerColor;
    private int mDividerMargin;
    private int mDividerWidth;
    /**
     * Not range-checked: a value with no matching tab leaves every tab unselected.
     */
    private int mSelectIndex;
    private int mSelectedTextColor;
    /**
     * Name of a public method on the context's class that takes an int; null when the attribute is
     * absent.
     */
    private String mTabChangedCallback;
    private int mTabHeight;
    private float mTextSize;
    private OnTabChangedListener mOnTabChangedListener;

    public PageTabView(Context context) {
        this(context, null);
    }

    public PageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageTabView);
        // The colors below fall back to mBgColor or mBorderColor, so setting only ptvBgColor gives
        // one color to the border, the dividers and the unselected text unless those are set too.
        mBgColor = a.getColor(R.styleable.PageTabView_ptvBgColor, 0xFF3DC3F4);
        mBorderColor = a.getColor(R.styleable.PageTabView_ptvBorderColor, mBgColor);
        // Casting density to int truncates, so a density of 1.5 gives a 1 px stroke and a density
        // of 3 gives 3 px.
        mBorderWidth = a.getDimensionPixelSize(R.styleable.PageTabView_ptvBorderWidth, (int) density);
        mCornerRadius = a.getDimension(R.styleable.PageTabView_ptvCornerRadius, 4 * density);
        mDefaultTextColor = a.getColor(R.styleable.PageTabView_ptvDefaultTextColor, mBgColor);
        mDividerColor = a.getColor(R.styleable.PageTabView_ptvDividerColor, mBorderColor);
        mDividerMargin = a.getDimensionPixelSize(R.styleable.PageTabView_ptvDividerMargin, 0);
        mDividerWidth = a.getDimensionPixelSize(R.styleable.PageTabView_ptvDividerWidth, (int) density);
        mSelectIndex = a.getInt(R.styleable.PageTabView_ptvSelectItemIndex, 0);
        mSelectedTextColor = a.getColor(R.styleable.PageTabView_ptvSelectedTextColor, Color.WHITE);
        mTabChangedCallback = a.getString(R.styleable.PageTabView_ptvTabChangedCallback);
        mTabHeight = a.getDimensionPixelSize(R.styleable.PageTabView_ptvTabHeight, (int) (32 * density));
        // Kept in pixels; the 14 sp default uses scaledDensity so it follows the font scale, and
        // the tabs later set it with COMPLEX_UNIT_PX so it is not scaled a second time.
        mTextSize = a.getDimension(R.styleable.PageTabView_ptvTextSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        CharSequence[] items = a.getTextArray(R.styleable.PageTabView_ptvTabItems);
        // All values are read before recycling, since a recycled TypedArray must not be used.
        a.recycle();

        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(mCornerRadius);
        frame.setStroke(mBorderWidth, mBorderColor);
        setBackground(frame);
        // Padding equal to the stroke width keeps the children inside the border, so the selected
        // tab's fill does not paint over it.
        setPadding(mBorderWidth, mBorderWidth, mBorderWidth, mBorderWidth);
        if (items != null) {
            setTabItems(items);
        }
    }

    /**
     * Replaces the tabs with one per text.
     */
    public void setTabItems(CharSequence[] items) {
        // mSelectIndex is kept across a rebuild and may point past the end of the new list.
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Dividers go only before tabs after the first, so n tabs give 2n-1 children and tab i
            // is child 2i; updateTabs therefore finds tabs by their tag, not by child position.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(mDividerColor);
                LayoutParams dividerParams = new LayoutParams(mDividerWidth, LayoutParams.MATCH_PARENT);
                dividerParams.topMargin = mDividerMargin;
                dividerParams.bottomMargin = mDividerMargin;
                addView(divider, dividerParams);
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(items[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already selected does nothing and sends no
                    // notification.
                    if (index != mSelectIndex) {
                        setSelectItemIndex(index);
                        notifyTabChanged(index);
                    }
                }
            });
            // updateTabs reads this back as an Integer to decide which tab is selected.
            tab.setTag(index);
            // Width 0 with weight 1 shares the width left after the dividers equally among the
            // tabs.
            addView(tab, new LayoutParams(0, mTabHeight, 1));
        }
        updateTabs();
    }

    public int getSelectItemIndex() {
        return mSelectIndex;
    }

    public void setSelectItemIndex(int index) {
        // Does not notify; only taps reach notifyTabChanged.
        mSelectIndex = index;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips the dividers, which are plain Views without a tag.
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) child;
            boolean selected = ((Integer) tab.getTag()) == mSelectIndex;
            tab.setTextColor(selected ? mSelectedTextColor : mDefaultTextColor);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(mBgColor);
                // Shrinks the radius by the stroke width so the fill follows the frame's inner
                // curve, for example 12 px and 3 px give 9 px; it is clamped at 0 when the border
                // is wider than the radius.
                fill.setCornerRadius(Math.max(0, mCornerRadius - mBorderWidth));
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }

    private void notifyTabChanged(int index) {
        if (mOnTabChangedListener != null) {
            mOnTabChangedListener.onChanged(index);
            return;
        }
        if (mTabChangedCallback != null) {
            try {
                // getMethod finds only public methods, including inherited ones; a missing method,
                // or an exception thrown inside the method, is wrapped in IllegalStateException
                // and leaves the click handler.
                Method method = getContext().getClass().getMethod(mTabChangedCallback, int.class);
                method.invoke(getContext(), index);
            } catch (Exception e) {
                throw new IllegalStateException("Could not call " + mTabChangedCallback + "(int) on the context", e);
            }
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }
}
