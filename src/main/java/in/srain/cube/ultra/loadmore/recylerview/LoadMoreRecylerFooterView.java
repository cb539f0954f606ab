/*
 * Footer for a load-more list that builds its own layout in code and changes its text, its spinner
 * and its own visibility when the container calls the state callbacks. The constructor stacks a
 * hidden vertical line of height 0 above a centered row holding a small ProgressBar and a
 * TextView, and setVerticalLine later shows and sizes that line.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.ultra.loadmore.R;

/**
 * The default load-more footer: a spinner and a line of text for each state.
 */
public class LoadMoreRecylerFooterView extends LinearLayout implements LoadMoreRecylerUIHandler {

    private TextView mTextView;
    private View mProgressView;
    private View mVerticalLine;

    public LoadMoreRecylerFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreRecylerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 10 dp to pixels and truncates, so density 2.0 gives 20 and density 1.5 gives
        // 15.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mVerticalLine = new View(context);
        mVerticalLine.setBackgroundColor(ContextCompat.getColor(context, R.color.loadmore_vertical_line_color));
        mVerticalLine.setVisibility(GONE);
        // The line is one dp wide after truncation (2 pixels at density 2.75) and starts at height
        // 0 until setVerticalLine sets a height.
        addView(mVerticalLine, new LayoutParams((int) getResources().getDisplayMetrics().density, 0));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        // Uses the platform small progress style so the spinner stays compact beside the text.
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        row.addView(mProgressView);
        mTextView = new TextView(context);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.loadmore_fgcolor));
        // setTextSize(float) uses scaled pixels, so this is 13sp.
        mTextView.setTextSize(13);
        mTextView.setPadding(padding, 0, 0, 0);
        row.addView(mTextView);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.loadmore_bgcolor));
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
        setVisibility(VISIBLE);
        mProgressView.setVisibility(GONE);
        mTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }

    @Override
    public void onLoading(LoadMoreContainerRecyler loadMoreContainer) {
        setVisibility(VISIBLE);
        mProgressView.setVisibility(VISIBLE);
        mTextView.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void onLoadError(LoadMoreContainerRecyler loadMoreContainer, int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mProgressView.setVisibility(GONE);
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the built-in error
        // text.
        if (TextUtils.isEmpty(errorMessage)) {
            mTextView.setText(R.string.cube_views_load_more_error);
        } else {
            mTextView.setText(errorMessage);
        }
    }

    @Override
    public void onLoadFinish(LoadMoreContainerRecyler loadMoreContainer, boolean empty, boolean hasMore) {
        mProgressView.setVisibility(GONE);
        // hasMore is checked first: while more pages remain, INVISIBLE keeps the footer's space;
        // an empty list hides it with GONE, and a non-empty list that has ended shows the no-more
        // text.
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else if (empty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mTextView.setText(R.string.cube_views_load_more_loaded_no_more);
        }
    }

    @Override
    public void setVerticalLine(LoadMoreContainerRecyler loadMoreContainerRecyler, boolean visible, int verticalLineHeight) {
        mVerticalLine.setVisibility(visible ? VISIBLE : GONE);
        // Reuses the params from the constructor, which are never null because the line was added
        // with explicit LayoutParams; calling setLayoutParams again makes the new height take
        // effect.
        ViewGroup.LayoutParams params = mVerticalLine.getLayoutParams();
        params.height = verticalLineHeight;
        mVerticalLine.setLayoutParams(params);
    }
}
