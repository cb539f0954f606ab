/*
 * Full-screen dimmed popup with an action row and a cancel row at the bottom. The caller styles
 * both rows with setMunuItem, sets a listener and calls showPopupWindow. Tapping the action
 * notifies the listener and closes; tapping cancel, or touching above the action row, only closes.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.BottomMenuItem;

/**
 * 底部菜单窗口
 */

public class BottomMenuPopupWindow extends PopupWindow {

    private TextView tvOpt;
    private TextView tvCancel;
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    private View mContentView;

    public BottomMenuPopupWindow(Context context) {
        super();
        this.mContext = context;
        initView();
        initEvent();
    }

    /**
     * Each item's string and color resources are resolved here, so both must be valid ids; item1
     * styles the action row and item2 the cancel row.
     */
    public void setMunuItem(BottomMenuItem item1, BottomMenuItem item2) {
        tvOpt.setText(mContext.getString(item1.optStrResId));
        tvOpt.setTextColor(ContextCompat.getColor(mContext, item1.optTextColResId));
        tvCancel.setText(mContext.getString(item2.optStrResId));
        tvCancel.setTextColor(ContextCompat.getColor(mContext, item2.optTextColResId));
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.window_bottom_menu_del, null);
        tvOpt = (TextView) mContentView.findViewById(R.id.tvOpt);
        tvCancel = (TextView) mContentView.findViewById(R.id.tvCancel);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Black at alpha 75 of 255 dims the screen behind the menu.
        setBackgroundDrawable(new ColorDrawable(Color.argb(75, 0, 0, 0)));
        setAnimationStyle(R.style.WindowFadeStyle);
    }

    public void initEvent() {
        tvOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes after the listener returns, and also when no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is measured in the full-screen content view, so touches above the action
                // row's top close the window; with that top at 1500 px, a touch at y=900 closes
                // it, one at y=1600 does not.
                int height = tvOpt.getTop();
                float y = event.getY();
                if (y < height) {
                    dismiss();
                }
                // Returning false does not consume the touch, so the view's own handling still
                // runs.
                return false;
            }
        });
    }

    public void showPopupWindow(View parentView) {
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
