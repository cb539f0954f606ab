/*
 * Wraps an Android Dialog whose content is a single inflated layout. The constructor looks up the
 * title, message, custom-content holder, button row and two buttons once, and the setters then
 * only change their text, listeners and visibility. Every resource-id overload resolves its string
 * through the context given to the constructor and then takes the text path. Nothing is on screen
 * until show is called.
 */
package com.hx.hbb.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A card-style confirm dialog: an optional title, a message (or a custom view) and up to two
 * buttons. The setters return the dialog so calls can be chained; a button shows only once
 * it has been set, and its listener decides whether the dialog is dismissed.
 */
public class MaterialDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final FrameLayout mContentView;
    private final View mButtonLayout;
    private final Button mPositiveButton;
    private final Button mNegativeButton;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // Must come before setContentView, because Dialog accepts window features only before its
        // content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout_ attributes in the XML are not
        // applied.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_material_dialog, null);
        mTitleView = (TextView) root.findViewById(R.id.title);
        mMessageView = (TextView) root.findViewById(R.id.message);
        mContentView = (FrameLayout) root.findViewById(R.id.contentView);
        mButtonLayout = root.findViewById(R.id.buttonLayout);
        mPositiveButton = (Button) root.findViewById(R.id.btn_p);
        mNegativeButton = (Button) root.findViewById(R.id.btn_n);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            // Replaces the default dialog window background with the layout's drawable. The window
            // can be null, hence the check.
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.material_dialog_window);
        }
    }

    public MaterialDialog setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitleView.setText(title);
        // A null or empty title hides the title view rather than leaving a blank gap.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        return setMessage(mContext.getString(resId));
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        // Shown even for empty text; a later setContentView hides it again.
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the view in place of the message.
     */
    public MaterialDialog setContentView(View view) {
        // Only one custom view is kept; a second call replaces the first.
        mContentView.removeAllViews();
        // A view can have only one parent, and addView throws otherwise, so the view is first
        // taken out of any previous parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContentView.addView(view);
        mContentView.setVisibility(View.VISIBLE);
        mMessageView.setVisibility(View.GONE);
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(mContext.getString(resId), listener);
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mPositiveButton, text, listener);
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(mContext.getString(resId), listener);
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mNegativeButton, text, listener);
        return this;
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        // Replaces any listener set before, so only the latest one runs on click.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        // The shared row becomes visible with the first button that is set, and nothing here hides
        // it again.
        mButtonLayout.setVisibility(View.VISIBLE);
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setCanCelable(boolean cancelable) {
        // Passed straight to the Dialog; false also stops the back key from closing it.
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setKeyListener(DialogInterface.OnKeyListener listener) {
        mDialog.setOnKeyListener(listener);
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
