/*
 * Puts a FrameLayout where the content view stood and stacks the content view and a built-in state
 * panel inside it. Only one of the two is visible at a time. showContent shows the content, while
 * showLoading, showEmpty and showError hide it and fill the panel through show. The setters only
 * store values, which take effect at the next showEmpty or showError, so they must be called
 * first.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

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
 * Shows in place of a content view either the content, a loading spinner, an empty notice or an
 * error notice with a button; the content view is wrapped where it stands in its parent.
 */
public class MyEmptyLayout {

    private final View mContentView;
    private final LinearLayout mStateView;
    private final ProgressBar mLoadingView;
    private final ImageView mImageView;
    private final TextView mMessageView;
    private final Button mButton;

    /**
     * Zero means no image, and show hides the image view for it.
     */
    private int mEmptyImgResId;
    private int mErrorImgResId;
    /**
     * Null hides the message or the button; the empty and error notices both use these two values.
     */
    private String mErrorMessage;
    private String mErrorButtonText;
    private View.OnClickListener mEmptyButtonClickListener;
    private View.OnClickListener mErrorButtonClickListener;

    public MyEmptyLayout(Context context, View contentView) {
        mContentView = contentView;
        FrameLayout container = new FrameLayout(context);
        // With no parent, the content is only wrapped and the container is not attached to
        // anything.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            // The index and layout params are read before removal, so the container takes the
            // content's exact slot and size in the parent.
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(container, index, params);
        }
        // The content now fills the container, whatever params it had before.
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER_HORIZONTAL);
        mLoadingView = new ProgressBar(context);
        mImageView = new ImageView(context);
        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mButton = new Button(context);
        mStateView.addView(mLoadingView);
        mStateView.addView(mImageView);
        mStateView.addView(mMessageView);
        mStateView.addView(mButton);
        // The panel starts hidden, so the content stays visible until a show method is called.
        mStateView.setVisibility(View.GONE);
        // Added after the content, so the panel draws on top of it; it is full width with its own
        // height.
        container.addView(mStateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Centres the notice in the area, or keeps it at the top. */
    public void setGravityCenter(boolean center) {
        // The cast holds because the constructor gave the panel FrameLayout params. Example: true
        // centres both the children and the panel in the area; false keeps the children centred
        // across but places the panel at the top.
        mStateView.setGravity(center ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
        ((FrameLayout.LayoutParams) mStateView.getLayoutParams()).gravity = center ? Gravity.CENTER : Gravity.TOP;
    }

    public void setEmptyImgResId(int resId) {
        mEmptyImgResId = resId;
    }

    public void setErrorImgResId(int resId) {
        mErrorImgResId = resId;
    }

    public void setErrorMessage(String message) {
        mErrorMessage = message;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorButtonText(String text) {
        mErrorButtonText = text;
    }

    public String getErrorButtonText() {
        return mErrorButtonText;
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButtonClickListener = listener;
    }

    public void showContent() {
        mStateView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Zero and nulls hide the image, message and button, leaving only the spinner.
        show(true, 0, null, null, null);
    }

    /** The empty notice keeps the error message and button text last set. */
    public void showEmpty() {
        show(false, mEmptyImgResId, mErrorMessage, mErrorButtonText, mEmptyButtonClickListener);
    }

    public void showError() {
        show(false, mErrorImgResId, mErrorMessage, mErrorButtonText, mErrorButtonClickListener);
    }

    private void show(boolean loading, int imgResId, String message, String buttonText,
            View.OnClickListener listener) {
        mContentView.setVisibility(View.GONE);
        mStateView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // setImageResource is skipped for zero, so the previous image stays set but hidden.
        mImageView.setVisibility(imgResId != 0 ? View.VISIBLE : View.GONE);
        if (imgResId != 0) {
            mImageView.setImageResource(imgResId);
        }
        // An empty string still shows the view; only null hides it.
        mMessageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
        mMessageView.setText(message);
        mButton.setVisibility(buttonText != null ? View.VISIBLE : View.GONE);
        mButton.setText(buttonText);
        // Replaced on every call, so a null listener clears the one from the previous state.
        mButton.setOnClickListener(listener);
    }
}
