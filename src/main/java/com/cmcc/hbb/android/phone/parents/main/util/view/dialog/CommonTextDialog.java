/*
 * Callers build it, fill the title, message and button texts from resources or strings, and attach
 * their own listeners; the dialog sets no click listener itself, so a button does nothing, and
 * does not close the dialog, until the caller's listener does.
 */
package com.cmcc.hbb.android.phone.parents.main.util.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * A prompt with a title, a message and a confirm button (cancel only when the caller shows it);
 * the message itself can be tapped.
 */
public class CommonTextDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvCancle;
    private TextView tvSubmit;

    public CommonTextDialog(Context context) {
        super(context);
        // The views exist from construction on, so texts and listeners can be set before show().
        create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_common_text);
        // Every setter below dereferences these fields, so they rely on create() having run
        // onCreate.
        tvTitle = (TextView) findViewById(R.id.tvCommonTitle);
        tvHint = (TextView) findViewById(R.id.tvCommonHint);
        tvCancle = (TextView) findViewById(R.id.tvCommonCancle);
        tvSubmit = (TextView) findViewById(R.id.tvCommonSubmit);
    }

    public void setCommonTitleText(int resId) {
        tvTitle.setText(resId);
        // Setting a title also makes it visible, and no method here hides it again.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setCommonHintText(int resId) {
        tvHint.setText(resId);
    }

    public void setCommonHintText(String text) {
        tvHint.setText(text);
    }

    public void setCommonCancleText(int resId) {
        tvCancle.setText(resId);
    }

    public void setCommonSubmitText(int resId) {
        tvSubmit.setText(resId);
    }

    public void setCommonSubmitText(String text) {
        // An empty label keeps the layout's word: the button still says what it does.
        if (!TextUtils.isEmpty(text)) {
            tvSubmit.setText(text);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setCancleVisibility(int visibility) {
        tvCancle.setVisibility(visibility);
    }

    public void setCancleOnClickListener(View.OnClickListener listener) {
        tvCancle.setOnClickListener(listener);
    }

    public void setSubmitOnClickListener(View.OnClickListener listener) {
        tvSubmit.setOnClickListener(listener);
    }

    /**
     * Taps on the message text fire this listener, separate from both buttons.
     */
    public void setTextOnClickListener(View.OnClickListener listener) {
        tvHint.setOnClickListener(listener);
    }
}
