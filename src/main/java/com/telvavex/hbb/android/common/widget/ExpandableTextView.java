/*
 * Measures the text view's full line count after each setText and, when it exceeds six lines,
 * limits the text to six and shows the toggle; clicking the toggle flips between six lines and
 * unlimited. With the list variant of setText, the collapsed flag is read from and written back to
 * the shared array under the row position, so recycled rows restore their state.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

/**
 * A text (child R.id.expandable_text) cut to a few lines, with a toggle (child
 * R.id.expand_collapse) that opens and closes it. In a list, the collapsed state of each row is
 * kept in the SparseBooleanArray handed to setText.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int MAX_COLLAPSED_LINES = 6;

    private TextView mTv;
    private TextView mButton;
    /**
     * true means limited to MAX_COLLAPSED_LINES; it carries over across setText calls unless the
     * list variant reloads it.
     */
    private boolean mCollapsed = true;
    /**
     * Set by setText so the line count is measured once per new text, not on every layout pass.
     */
    private boolean mRelayout;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children come from inflated XML; a view created in code never runs this, leaving
        // both null.
        mTv = (TextView) findViewById(R.id.expandable_text);
        mButton = (TextView) findViewById(R.id.expand_collapse);
        if (mButton != null) {
            mButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The toggle is only visible when the text is long, so short texts ignore clicks.
        if (mButton == null || mButton.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE, as after setText with empty text, mRelayout stays set and the
        // check runs once it becomes visible.
        if (!mRelayout || getVisibility() == View.GONE || mTv == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        if (mButton != null) {
            mButton.setVisibility(View.GONE);
        }
        // The text is measured without a line limit first so getLineCount gives the real count.
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of six lines or fewer keeps the button hidden and the first measure stands.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (mButton != null) {
            mButton.setVisibility(View.VISIBLE);
        }
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
        // Measured again because the line limit and the button's visibility changed; ten lines
        // collapsed become six plus the toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        if (mTv != null) {
            mTv.setText(text);
        }
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // Rows not yet in the array default to collapsed; collapsedStatus must not be null.
        mCollapsed = collapsedStatus.get(position, true);
        setText(text);
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }
}
