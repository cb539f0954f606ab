/*
 * Shows a task-completion dialog with a message, a cancel button that only dismisses it, and a
 * submit button that only notifies the registered callback. The views are wired in onCreate on
 * first show(), so setTitleText works only after that. The callback is read at click time, so it
 * can be set before or after showing.
 */
package com.cmcc.hbb.android.phone.parents.main.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * 任务完成弹窗
 */
public class TaskCompleteDialog extends Dialog {


    private TextView dialog_text;

    public TaskCompleteDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside are ignored so the user has to pick a button; the back key is not blocked
        // here.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.item_live_childtaskcomplete_dialog);
        initView();
    }

    public void setTitleText(String title) {
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            dialog_text.setText(title);
        }
    }

    private void initView() {
        dialog_text = (TextView) findViewById(R.id.dialog_text);
        findViewById(R.id.btn_cancle).setOnClickListener(this.new CancelClickListener());
        findViewById(R.id.btn_submit).setOnClickListener(this.new SubmitClickListener());
    }

    onClickListener onClickListener;

    public void setOnClickListener(onClickListener mlistener) {
        this.onClickListener = mlistener;
    }

    public interface onClickListener {
        void setSubmitOnClick();
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Submit does not dismiss the dialog, so the callback must do that if needed; with no
            // callback the tap does nothing.
            if (onClickListener != null) {
                onClickListener.setSubmitOnClick();
            }
        }
    }


}
