/*
 * Shows a full-screen, focusable popup with a comment box at the bottom of a parent view, and
 * passes the trimmed text to a caller-supplied listener when the send control is tapped. openInput
 * clears and focuses the edit field, shows the window, toggles the soft keyboard and can scroll an
 * attached RecyclerView to a row. Both the back button and the send button end in closeInput,
 * which hides the keyboard, dismisses the window and clears the text. A text watcher enables the
 * send control only while the trimmed text is non-empty.
 */
package com.app.phone.appcommonlibrary.window;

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

import com.app.phone.appcommonlibrary.R;

public class CommentPopWin {
    /**
     * Optional; while it is null, openInput skips scrolling.
     */
    private RecyclerView mRecyclerView;
    private View commentRootView;
    private EditText comment_edit;
    private TextView push_btn;
    private Button btn_bk;

    private Context mContext;
    private View mParent;
    private PopupWindow mPopWin;
    /**
     * Receives the trimmed text on send; while it is null, send only closes the input.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClickSend(String content);
    }

    public CommentPopWin(Context context, View parent) {
        mContext = context;
        mParent = parent;
        if (mParent == null) {
            new Throwable(new NullPointerException("parent cant't is NULL"));
        }
        mPopWin = new PopupWindow(context);

        // Match-parent size together with SOFT_INPUT_ADJUST_RESIZE lets the window resize when the
        // keyboard appears, so bottom-aligned content stays above it.
        mPopWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWin.setBackgroundDrawable(new ColorDrawable());

        // Focusable plus INPUT_METHOD_NEEDED lets the EditText inside the popup receive keyboard
        // input.
        mPopWin.setFocusable(true);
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
                // Whitespace-only text counts as empty: "  " trims to "" and disables send, while
                // "a " trims to "a" and enables it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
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
                if (null != mOnClickListener) {
                    mOnClickListener.onClickSend(comment_edit.getText().toString().trim());
                }
                // Runs whether or not a listener is set, so a tap on send always closes the popup.
                closeInput();
            }
        });
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void openInput(String hint, int position) {
        // Clearing before the hint is set makes the hint visible on every open.
        comment_edit.setText("");
        comment_edit.setHint(hint);
        comment_edit.requestFocus();
        // mParent supplies the window token for showAtLocation, so it must be non-null by the time
        // this runs.
        mPopWin.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        closeOrOpenInput();
        // -1 means "do not scroll"; the one-argument overload passes it.
        if (null != mRecyclerView && position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }
    public void openInput(String hint) {
        openInput(hint,-1);
    }

    private void closeInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the edit field's window token while the popup is still
        // attached, which is why this step comes before dismiss.
        imm.hideSoftInputFromWindow(comment_edit.getWindowToken(), 0);
        if (mPopWin != null && mPopWin.isShowing()) {
            mPopWin.dismiss();
        }
        comment_edit.setText("");
    }

    /**
     * This is a toggle, not show or hide: it is called only on open, while close hides the
     * keyboard explicitly.
     */
    private void closeOrOpenInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
