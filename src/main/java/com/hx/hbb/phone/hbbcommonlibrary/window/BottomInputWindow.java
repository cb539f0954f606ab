/*
 * Full-screen dimmed popup holding a text box and a send button; it opens the soft keyboard
 * shortly after appearing and hands the typed text to a listener. The constructor inflates the
 * layout and wires the listeners, then showPopupWindow clears the box, shows the window at the
 * bottom of the parent and, 300 ms later, focuses the box and toggles the keyboard. mIsInputOpen
 * records that this delayed step has run: while set it blocks further show calls and enables
 * tap-to-close on the top area, and it is reset when the window is dismissed.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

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

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.telvavex.hbb.android.common.utils.StringUtils;

/**
 * 软键盘输入窗口
 */

public class BottomInputWindow extends PopupWindow {
    public static final int MAXLINES = 5;

    private TextView tvSend;
    private EditText etContent;
    private View vTop;

    private Context mContext;
    private View mParentView;
    /**
     * Starts false, becomes true only in the delayed step of showPopupWindow and returns to false
     * only in the dismiss listener.
     */
    private boolean mIsInputOpen;
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * 软键盘输入窗口
     *
     * @param parent
     */
    public BottomInputWindow(Context context, View parent) {
        mContext = context;
        mParentView = parent;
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
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the text box receives typing; the two input modes below let the keyboard
        // resize the window instead of covering the box.
        setFocusable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Black at alpha 75 of 255 dims whatever lies behind the input area.
        setBackgroundDrawable(new ColorDrawable(Color.argb(75, 0, 0, 0)));
        setAnimationStyle(R.style.WindowFadeStyle);
    }

    public void initEvent() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    // Sends the raw, untrimmed text and leaves the window open; closing it is up
                    // to the caller.
                    String content = etContent.getText().toString();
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
                if (StringUtils.isBlank(etContent.getText().toString())) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during the 300 ms delay, before the keyboard step, is ignored.
                if (!mIsInputOpen) {
                    return;
                }
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any way of closing resets the flag, so the next show call proceeds.
                mIsInputOpen = false;
            }
        });
    }

    private void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so the keyboard opens only if it was hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showPopupWindow(String hintText) {
        if (mIsInputOpen) {
            return;
        }
        etContent.setText("");
        etContent.setHint(hintText);
        showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the window was closed within the delay, or when an earlier call's
                // step already opened the input.
                if (!isShowing() || mIsInputOpen) {
                    return;
                }
                etContent.requestFocus();
                // Always sets true here, since the guard above returns when it is already true.
                mIsInputOpen = !mIsInputOpen;
                toggleSoftInput();
            }
        }, 300);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onClick(String content);
    }

}
