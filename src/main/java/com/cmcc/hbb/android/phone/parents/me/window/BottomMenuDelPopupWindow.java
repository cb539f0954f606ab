/*
 * Shows a full-screen dimmed popup anchored at the bottom, with a confirm option and a cancel
 * option. The constructor sets up the window, binds the two TextViews, then attaches handlers, in
 * that order. Either option closes the window, but only the confirm option also calls the
 * OnItemClickListener. Touching above the options closes it too.
 */
package com.cmcc.hbb.android.phone.parents.me.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;

public class BottomMenuDelPopupWindow extends PopupWindow implements View.OnClickListener{

    @BindView(R.id.tvOpt)
    TextView tvOpt;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private View mContentView;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onClick(final View view) {
        // The window is dismissed before dispatching, so both options close it and tvCancel needs
        // no other handling.
        dismiss();
        if (view.getId() == R.id.tvOpt){
            mOnItemClickListener.onItemClick();
        }
    }

    public BottomMenuDelPopupWindow(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.window_bottom_del_menu, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        // An alpha of 75 out of 255 over black tints the full-size window, which dims what lies
        // behind the menu.
        ColorDrawable dw = new ColorDrawable(Color.argb(75, 0, 0, 0));
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.WindowFadeStyle);
        // This must run before initEvent, which reads tvOpt and tvCancel; without it both are
        // still null.
        ButterKnife.bind(this, mContentView);
        initEvent();
    }

    public void initEvent() {
        tvOpt.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
		mContentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // touches above the menu close the window
                int height = tvOpt.getTop();

                if (event.getY() < height) {
                    dismiss();
                }

                // Returning false leaves the event unconsumed, so the content view's normal touch
                // handling still runs.
                return false;
            }
        });
    }

    public void showPopupWindow(View parent) {
        this.showAtLocation(parent,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

}
