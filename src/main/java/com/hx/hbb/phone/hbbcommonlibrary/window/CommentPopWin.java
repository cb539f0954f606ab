/*
 * Full-screen comment input popup with a text box, a send button and a back button, opening the
 * soft keyboard on show. openInput clears the box, sets the hint, shows the window at the bottom
 * of the parent, toggles the keyboard and can scroll an attached RecyclerView to a row. Send
 * passes the trimmed text to the listener and then closes; back only closes. closeInput hides the
 * keyboard, dismisses the window if it is showing and clears the text.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hx.hbb.phone.hbbcommonlibrary.R;

public class CommentPopWin {
    private PopupWindow mPopWin;
    private EditText comment_edit;
    private TextView push_btn;
    private Button btn_bk;

    private Context mContext;
    private View commentRootView;
    private OnClickListener mOnClickListener;
    private RecyclerView mRecyclerView;

    private View mParent;

    /**
     * parent becomes the anchor in openInput, so it must be non-null before that call.
     */
    public CommentPopWin(Context context, View parent) {
        this.mContext = context;
        this.mParent = parent;
        if (mParent == null) {
            Throwable t = new Throwable(new NullPointerException("parent cant't is NULL"));
        }
        mPopWin = new PopupWindow(mContext);
        mPopWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A default ColorDrawable is transparent, so this window does not dim the screen.
        mPopWin.setBackgroundDrawable(new ColorDrawable());
        mPopWin.setFocusable(true);
        // Together with adjust-resize, this lets the keyboard shrink the window so the input row
        // stays visible.
        mPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentRootView = LayoutInflater.from(mContext).inflate(R.layout.pop_input_comment1, null);
        comment_edit = (EditText) commentRootView.findViewById(R.id.comment_edit);
        push_btn = (TextView) commentRootView.findViewById(R.id.push_btn);
        btn_bk = (Button) commentRootView.findViewById(R.id.btn_bk);
        mPopWin.setContentView(commentRootView);
        initListener();
    }

    private void initListener() {
        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only text keeps send disabled: "  " disables it, " a "
                // enables it.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    push_btn.setEnabled(true);
                } else {
                    push_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInput();
            }
        });

        push_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // closeInput empties the box right after, so the listener must rely on its
                    // argument.
                    mOnClickListener.onClickSend(comment_edit.getText().toString().trim());
                }
                closeInput();
            }
        });
    }

    /**
     * Optional; without it, the position passed to openInput is ignored.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void openInput(String hintString, int position) {
        comment_edit.setText("");
        comment_edit.setHint(hintString);
        comment_edit.requestFocus();
        mPopWin.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        // Toggling assumes the keyboard is currently hidden; closeInput hides it explicitly.
        closeOrOpenInput();

        // -1 means no scroll, as the one-argument overload passes.
        if (mRecyclerView != null && position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    public void openInput(String hintString) {
        openInput(hintString, -1);
    }

    private void closeInput() {
        // The keyboard is hidden explicitly, so a repeated close keeps it hidden.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_edit.getWindowToken(), 0);
        // Dismiss runs only while the window shows, yet the text is cleared either way.
        if (mPopWin != null && mPopWin.isShowing()) {
            mPopWin.dismiss();
        }
        comment_edit.setText("");
    }

    private void closeOrOpenInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state instead of forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Replaces any earlier listener; without one, send still closes the input.
     */
    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClickSend(String content);
    }

}
