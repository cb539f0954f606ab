/*
 * Extends TabLayout so that each tab's label is a ColorTrackView whose text color sweeps between
 * an unselected color and a selected color as a linked ViewPager scrolls. addTab wraps each tab's
 * text in a ColorTrackView, paints the selected one fully filled and sizes the tab cell to the
 * label's measured width. setupWithViewPager adds an extra page listener. While the pager scrolls,
 * that listener fills the left tab's label from its right side and the next tab's label from its
 * left side, in proportion to the page offset. On page selection it sets every label to fully
 * filled or empty. The selected position is remembered across removeAllTabs, so that tabs added
 * afterwards can restore the selection.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class ColorTrackTabLayout extends TabLayout {

    private ViewPager mViewPager;

    /**
     * Default size in sp; initAttrs converts it to pixels before reading the attribute, so a value
     * set in XML replaces the converted default.
     */
    private int mTabTextSize = 16;
    private int mTabUnselectColor = Color.parseColor("#333333");
    private int mTabSelectedColor = Color.parseColor("#90c53e");
    private Paint mPaint;
    private int mLineColor = Color.parseColor("#ff0000");
    private ColorTrackTabLayoutOnPageChangeListener mColorTrackTabLayoutOnPageChangeListener;
    /**
     * Position saved by removeAllTabs or set by the caller; getSelectedTabPosition returns it
     * whenever TabLayout itself reports no selected tab (-1).
     */
    private int mLastSelectedTabPosition = -1;
    private static final int INVALID_TAB_POS = -1;

    public ColorTrackTabLayout(Context context) {
        this(context, null);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {

        // The sp default is converted first so that getDimensionPixelSize below yields pixels
        // whether or not the attribute is present.
        mTabTextSize = sp2px(mTabTextSize);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTrackTabLayout);
        mTabTextSize = typedArray.getDimensionPixelSize(R.styleable.ColorTrackTabLayout_cttl_text_size, mTabTextSize);
        mTabUnselectColor = typedArray.getColor(R.styleable.ColorTrackTabLayout_cttl_text_unselect_color, mTabUnselectColor);
        mTabSelectedColor = typedArray.getColor(R.styleable.ColorTrackTabLayout_cttl_text_selected_color, mTabSelectedColor);
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mLineColor);

    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {

        ColorTrackView colorTrackView = new ColorTrackView(getContext());
        // A tab added as selected starts fully colored (1); any other tab starts empty (0).
        colorTrackView.setProgress(setSelected ? 1 : 0);
        // Concatenating with an empty string turns the CharSequence into a String; a null tab text
        // becomes the string "null".
        colorTrackView.setText(tab.getText() + "");
        colorTrackView.setTextSize(mTabTextSize);
        colorTrackView.setTag(position);
        colorTrackView.setTextSelectedColor(mTabSelectedColor);
        colorTrackView.setTextUnselectColor(mTabUnselectColor);

        colorTrackView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tab.setCustomView(colorTrackView);

        // The custom view is attached before super.addTab so that the tab's view hosts it;
        // afterwards the tab's cell exists in the strip, which setTabWidth below relies on.
        super.addTab(tab, position, setSelected);

        // This calls the override below, so after removeAllTabs it yields the remembered position.
        // For example, if removeAllTabs ran with tab 2 selected, re-adding tabs 0, 1 and 2 paints
        // only tab 2 selected, once it is added. With no selection and nothing remembered, the
        // first tab at position 0 is painted.
        final int selectedTabPosition = getSelectedTabPosition();
        if ((selectedTabPosition == INVALID_TAB_POS && position == 0)
                || selectedTabPosition == position) {
            setSelectedView(position);
        }

        setTabWidth(position, colorTrackView);

    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        if (viewPager != null) {
            mViewPager = viewPager;
            mColorTrackTabLayoutOnPageChangeListener = new ColorTrackTabLayoutOnPageChangeListener(this);
            // Both scroll states start idle, so the first scroll is read as a fresh gesture.
            mColorTrackTabLayoutOnPageChangeListener.reset();
            viewPager.addOnPageChangeListener(mColorTrackTabLayoutOnPageChangeListener);
        }
    }

    @Override
    public void removeAllTabs() {
        // Captured before super clears the tabs, so that the override can still report this
        // position once TabLayout has no selected tab.
        mLastSelectedTabPosition = getSelectedTabPosition();
        super.removeAllTabs();
    }

    @Override
    public int getSelectedTabPosition() {
        int selectedTabPosition = super.getSelectedTabPosition();
        // Example: with no tab selected in TabLayout (-1) and 2 remembered, this returns 2; with
        // tab 1 selected, it returns 1 regardless of the remembered value.
        return selectedTabPosition == INVALID_TAB_POS ? mLastSelectedTabPosition : selectedTabPosition;
    }

    public void setLastSelectedTabPosition(int lastSelectedTabPosition) {
        mLastSelectedTabPosition = lastSelectedTabPosition;
    }

    public void setCurrentItem(int item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
    }

    public ColorTrackView getColorTrackView(int position) {
        Tab tab = getTabAt(position);
        // getTabAt returns null for a position with no tab, which makes this throw; the cast also
        // requires the custom view set in addTab.
        return (ColorTrackView) tab.getCustomView();
    }

    public void setSelectedView(int selectedPos) {
        int tabCount = getTabCount();

        // Positions at or beyond tabCount leave every label untouched; a negative position still
        // runs the loop and clears all labels to 0.
        if (selectedPos < tabCount) {
            for (int i = 0; i < tabCount; ++i) {
                ColorTrackView colorTrackView = getColorTrackView(i);
                colorTrackView.setProgress(i == selectedPos ? ColorTrackView.PROGRESS_100 : ColorTrackView.PROGRESS_0);
            }
        }
    }

    private void setTabWidth(int position, ColorTrackView colorTrackView) {
        // Relies on TabLayout's own view tree: child 0 is the strip, which holds one cell view per
        // tab in tab order.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        ViewGroup linearLayout = (ViewGroup) slidingTabStrip.getChildAt(position);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Unspecified specs let ColorTrackView report its natural size: text width plus padding
        // plus the dot margin.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        colorTrackView.measure(widthSpec, heightSpec);

        // Example: a label measured at 60px in a cell with 12px padding on each side gives a cell
        // width of 84px.
        int tabWidth = colorTrackView.getMeasuredWidth() + linearLayout.getPaddingLeft() + linearLayout.getPaddingRight();
        linearLayoutParams.width = tabWidth;
        linearLayout.setLayoutParams(linearLayoutParams);

    }


    private void tabScrolled(int position, float positionOffset) {
        // An offset of 0 means the pager rests exactly on a page, where position + 1 may not exist
        // for the last page, so nothing is repainted.
        if (positionOffset == 0) {
            return;
        }

        ColorTrackView leftColorTrackView = getColorTrackView(position);
        ColorTrackView rightColorTrackView = getColorTrackView(position + 1);

        // Example: at offset 0.3 the left label is 0.7 filled, with its colored part anchored at
        // its right edge, and the right label is 0.3 filled from its left edge; the two together
        // show the indicator's handover.
        leftColorTrackView.setDirection(ColorTrackView.DIRECTION_RIGHT);
        leftColorTrackView.setProgress(1 - positionOffset);

        rightColorTrackView.setDirection(ColorTrackView.DIRECTION_LEFT);
        rightColorTrackView.setProgress(positionOffset);
    }


    public static class ColorTrackTabLayoutOnPageChangeListener extends TabLayoutOnPageChangeListener {

        /**
         * Held weakly so that the pager's listener list does not keep the tab layout alive.
         */
        private final WeakReference<ColorTrackTabLayout> mTabLayoutRef;
        private int mPreviousScrollState;
        private int mScrollState;

        public ColorTrackTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
            mTabLayoutRef = new WeakReference<>((ColorTrackTabLayout) tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // The state before the latest change is kept so that onPageScrolled can tell a settle
            // that follows a drag from one started in code.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                                   final int positionOffsetPixels) {

            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            final ColorTrackTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null) {
                return;
            }

            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = mScrollState != ViewPager.SCROLL_STATE_SETTLING ||
                    mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING;

            if (updateText) {

                tabLayout.tabScrolled(position, positionOffset);

            }
        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);

            final ColorTrackTabLayout tabLayout = mTabLayoutRef.get();

            // Marks the rest of this settle as not coming from a drag, so that later
            // onPageScrolled calls skip tabScrolled and leave the filled or empty state set by
            // setSelectedView below.
            mPreviousScrollState = ViewPager.SCROLL_STATE_SETTLING;

            if (tabLayout != null) {
                tabLayout.setSelectedView(position);
            }
        }

        void reset() {
            mScrollState = mPreviousScrollState = ViewPager.SCROLL_STATE_IDLE;
        }
    }


}
