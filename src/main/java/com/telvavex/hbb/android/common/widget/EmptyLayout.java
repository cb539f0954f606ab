/*
 * Wraps a content view so it can be swapped for a built-in state panel showing loading, empty or
 * error. The constructor builds the panel in code and at once moves the content view into a new
 * FrameLayout in its parent; every showX call goes through show, which records the current type
 * and sets each panel child's visibility from the per-state texts, images, flags and listeners.
 * Setters store a value and re-run show for the current state, so changes made while a state is
 * displayed take effect at once.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a list's states over the list itself: loading, empty (with an optional action button)
 * and error (with an optional retry button), or the content. It takes the content view's
 * place in its parent inside a frame that also holds the state view.
 */
public class EmptyLayout {

    /**
     * Values kept in mType; TYPE_CONTENT hides the panel and shows the content.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_ERROR = 3;

    private final Context mContext;
    private final View mContentView;
    private final LinearLayout mStateView;
    private final ProgressBar mProgressBar;
    private final ImageView mImageView;
    private final TextView mMessageView;
    private final Button mButton;

    private int mType = TYPE_CONTENT;
    /**
     * Default texts per state; a null or empty message hides the text view.
     */
    private String mEmptyMessage = "暂无数据";
    private String mErrorMessage = "加载失败，请稍后重试";
    private String mLoadingMessage = "加载中...";
    private String mEmptyButtonText = "刷新";
    private String mErrorButtonText = "重新加载";
    /**
     * 0, the default, means no image, which hides the image view.
     */
    private int mEmptyImgResId;
    private int mErrorImgResId;
    private boolean mShowEmptyButton = true;
    private boolean mShowErrorButton = true;
    private boolean mShowLoadingButton = true;
    private View.OnClickListener mEmptyButtonClickListener;
    private View.OnClickListener mErrorButtonClickListener;

    public EmptyLayout(Context context, View contentView) {
        mContext = context;
        mContentView = contentView;

        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        // Clickable so taps on the panel's empty area are consumed by it.
        mStateView.setClickable(true);
        mStateView.setVisibility(View.GONE);

        mProgressBar = new ProgressBar(context);
        mImageView = new ImageView(context);
        mMessageView = new TextView(context);
        mMessageView.setTextSize(15);
        mMessageView.setTextColor(0xFF999999);
        mMessageView.setGravity(Gravity.CENTER);
        mButton = new Button(context);

        // 12 dp at density 2 is 24 px of space above each child.
        int gap = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.topMargin = gap;
        // Each child gets its own copy of the params rather than sharing one object.
        mStateView.addView(mProgressBar, new LinearLayout.LayoutParams(itemParams));
        mStateView.addView(mImageView, new LinearLayout.LayoutParams(itemParams));
        mStateView.addView(mMessageView, new LinearLayout.LayoutParams(itemParams));
        mStateView.addView(mButton, new LinearLayout.LayoutParams(itemParams));
        // One button serves both states; the click goes to the listener of whichever state is
        // showing, and in loading or content it does nothing.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == TYPE_EMPTY && mEmptyButtonClickListener != null) {
                    mEmptyButtonClickListener.onClick(v);
                } else if (mType == TYPE_ERROR && mErrorButtonClickListener != null) {
                    mErrorButtonClickListener.onClick(v);
                }
            }
        });

        // The content view must already have a parent here; otherwise attach does nothing and the
        // panel never appears on screen.
        attach();
    }

    /**
     * Puts a frame in the content view's place holding the content and the state view.
     */
    private void attach() {
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        FrameLayout.LayoutParams matchParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (parent == null) {
            return;
        }
        // Reinserting the frame at the same index with the content's original layout params keeps
        // its place and size in the parent, while the content fills the frame.
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(mContext);
        frame.addView(mContentView, matchParent);
        frame.addView(mStateView, new FrameLayout.LayoutParams(matchParent));
        parent.addView(frame, index, params);
    }

    private void show(int type) {
        mType = type;
        if (type == TYPE_CONTENT) {
            mStateView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            return;
        }
        // Content is hidden rather than covered, so the panel is the only visible child of the
        // frame.
        mContentView.setVisibility(View.GONE);
        mStateView.setVisibility(View.VISIBLE);
        // The spinner appears only in the loading state, and only if setShowLoadingButton has not
        // turned it off.
        mProgressBar.setVisibility(type == TYPE_LOADING && mShowLoadingButton ? View.VISIBLE : View.GONE);
        int imgResId = type == TYPE_EMPTY ? mEmptyImgResId : type == TYPE_ERROR ? mErrorImgResId : 0;
        if (imgResId != 0) {
            mImageView.setImageResource(imgResId);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        // The loading state always uses mLoadingMessage, which has no setter here.
        String message = type == TYPE_EMPTY ? mEmptyMessage : type == TYPE_ERROR ? mErrorMessage : mLoadingMessage;
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        // A button shows only where the screen gave it something to do.
        boolean showButton = type == TYPE_EMPTY ? mShowEmptyButton && mEmptyButtonClickListener != null
                : type == TYPE_ERROR ? mShowErrorButton && mErrorButtonClickListener != null : false;
        // Loading gets the error text here, but showButton is false for it, so the button stays
        // hidden.
        mButton.setText(type == TYPE_EMPTY ? mEmptyButtonText : mErrorButtonText);
        mButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }

    public void showContent() {
        show(TYPE_CONTENT);
    }

    public void showLoading() {
        show(TYPE_LOADING);
    }

    public void showEmpty() {
        show(TYPE_EMPTY);
    }

    public void showError() {
        show(TYPE_ERROR);
    }

    public int getType() {
        return mType;
    }

    public void setEmptyMessage(String emptyMessage) {
        mEmptyMessage = emptyMessage;
        refresh();
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        refresh();
    }

    public void setEmptyButtonText(String emptyButtonText) {
        mEmptyButtonText = emptyButtonText;
        refresh();
    }

    public void setErrorButtonText(String errorButtonText) {
        mErrorButtonText = errorButtonText;
        refresh();
    }

    public void setEmptyImgResId(int emptyImgResId) {
        mEmptyImgResId = emptyImgResId;
        refresh();
    }

    public void setErrorImgResId(int errorImgResId) {
        mErrorImgResId = errorImgResId;
        refresh();
    }

    public void setShowEmptyButton(boolean showEmptyButton) {
        mShowEmptyButton = showEmptyButton;
        refresh();
    }

    public void setShowErrorButton(boolean showErrorButton) {
        mShowErrorButton = showErrorButton;
        refresh();
    }

    /**
     * Whether the loading state shows its spinner.
     */
    public void setShowLoadingButton(boolean showLoadingButton) {
        mShowLoadingButton = showLoadingButton;
        refresh();
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButtonClickListener = listener;
        refresh();
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButtonClickListener = listener;
        refresh();
    }

    private void refresh() {
        // While content is shown, setters only store values; they apply on the next showLoading,
        // showEmpty or showError.
        if (mType != TYPE_CONTENT) {
            show(mType);
        }
    }
}
