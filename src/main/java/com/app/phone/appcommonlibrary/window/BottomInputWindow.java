/*
 * Full-screen popup with a text field and a send button for writing a comment at the bottom of the
 * screen. Showing clears the field, sets the hint and, after a 300 ms delay, focuses the field and
 * toggles the keyboard; mIsInputOpen turns true at that point and back to false in the dismiss
 * listener. Sending passes the raw field text to the registered listener, and the send button is
 * enabled only while the text is not blank.
 */
package com.app.phone.appcommonlibrary.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.cmandroid.common.utils.StringUtils;
import com.app.phone.appcommonlibrary.R;

/**
 * @description 评论时底部输入窗口
 */
public class BottomInputWindow extends PopupWindow {

    public static final int MAXLINES = 5;

    private Context mContext;

    private View mParentView;

    private View vTop;
    private EditText etContent;
    private TextView tvSend;

    private OnBtnClickListener mOnBtnClickListener;

    /**
     * True only between the delayed focus step and the next dismiss; it gates showPopupWindow and
     * taps on vTop.
     */
    private boolean mIsInputOpen;

    public BottomInputWindow(Context context, View parentView) {
        mContext = context;
        mParentView = parentView;
        mIsInputOpen = false;
        initView();
        initEvent();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_bottom_input, null);

        vTop = contentView.findViewById(R.id.vTop);
        etContent = (EditText) contentView.findViewById(R.id.etContent);
        tvSend = (TextView) contentView.findViewById(R.id.tvSend);

        setContentView(contentView);

        // 设置PopupWindow的尺寸
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 获取popWindow焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED and SOFT_INPUT_ADJUST_RESIZE keep the keyboard usable in the popup
        // and let the layout shrink above it instead of being covered.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Translucent black (alpha 75 of 255) behind the content dims the screen, since the window
        // fills it.
        setBackgroundDrawable(new ColorDrawable(Color.argb(75,0,0,0)));
        setAnimationStyle(R.style.WindowFadeStyle);
    }


    public void initEvent() {

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    String content = etContent.getText().toString();
                    // The text is passed untrimmed, and the window stays open after sending.
                    mOnBtnClickListener.onClick(content);
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = etContent.getText().toString();
                // Also runs when showPopupWindow clears the field with setText, so each opening
                // starts with send disabled.
                if (!StringUtils.isBlank(content)) {
                    // 修改发送按钮的状态
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During the 300 ms before focus the flag is still false, so taps on vTop in that
                // time are ignored.
                if (mIsInputOpen) {
                    dismiss();
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting here lets the next showPopupWindow call pass its guard, whichever way
                // the window closed.
                mIsInputOpen = false;
            }
        });

    }

    private void toggleSoftInput() {
        // 强制键盘
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if shown, so this relies
        // on the keyboard being down when the delayed step runs.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void showPopupWindow(String hintText) {
        // Guards against opening twice. A second call within the 300 ms delay still passes this
        // check, and its delayed step then does nothing.
        if (!mIsInputOpen) {
            // 清空内容并设置提示
            etContent.setText("");
            etContent.setHint(hintText);
            showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
            // 延时获取焦点并弹出键盘
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the window was closed within the delay, or when an earlier
                    // call's step already opened the input.
                    if (!isShowing() || mIsInputOpen) {
                        return;
                    }
                    etContent.requestFocus();
                    // The guard above returns when the flag is true, so this always sets it to
                    // true.
                    mIsInputOpen = !mIsInputOpen;
                    toggleSoftInput();
                }
            }, 300);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onClick(String data);
    }
}
