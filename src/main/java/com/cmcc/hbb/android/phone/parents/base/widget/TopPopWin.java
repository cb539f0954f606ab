/*
 * Builds a popup that fills the width at the top of a parent view, showing a message with cancel
 * and detail actions. The two click listeners close the popup and then call the registered
 * onClickTopWinListener.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * 显示顶部弹出
 */

public class TopPopWin extends PopupWindow {

    private Context mContext;

    private TextView mTvExeciseMsg;
    private TextView mTvCancel;
    private TextView mTvDetail;

    private View mParentView;

    /**
     * initViews must run before initListener, because the listeners are attached to text views
     * that initViews looks up.
     */
    public TopPopWin(Context context, View parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        initViews();
        initListener();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.toppopwin, null);

        mTvExeciseMsg = (TextView) view.findViewById(R.id.tvExeciseMsg);
        mTvCancel = (TextView) view.findViewById(R.id.tvCancel);
        mTvDetail = (TextView) view.findViewById(R.id.tvDetail);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initListener() {

        mTvCancel.setOnClickListener(new CancelClickListener(this));

        mTvDetail.setOnClickListener(new DetailClickListener(this));
    }


    /**
     * Null or empty text is ignored, so the previous message stays.
     */
    public void setExeciseMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvExeciseMsg.setText(msg);
        }
    }

    /**
     * The isShowing check stops a repeat call from showing the popup twice. The popup is placed at
     * the top of the parent view's window with no offset.
     */
    public void showTopPopWin() {
        if (!isShowing()) {
            //PopupWindow显示的位置
            //相对父部件的位置,对齐方式,相对父部件的顶部的x,相对父部件的顶部的y偏移距离
            showAtLocation(mParentView, Gravity.TOP, 0, 0);
        }
    }

    public void hideTopPopWin() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * This field is package-visible so the click listeners in this package can read it. It may be
     * null.
     */
    onClickTopWinListener clickTopWinListener;

    public void setOnClickTopWinListener(onClickTopWinListener clickTopWinListener) {
        this.clickTopWinListener = clickTopWinListener;
    }

    public interface onClickTopWinListener {
        void onClickCancel(View view);

        void onClickDetail(View view);
    }

}
