/*
 * Full-screen popup showing one action row and one cancel row near the bottom. setMunuItem sets
 * their text and colours from two BottomMenuItem objects; tapping the action calls the registered
 * listener and then closes, while cancel or a touch above the action row only closes.
 */
package com.app.phone.appcommonlibrary.window;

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

import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.model.BottomMenuItem;

/**
 * @description 底部菜单弹出窗口 目前使用于带有删除等
 */
public class BottomMenuPopupWindow extends PopupWindow {

    private Context mContext;

    private View mContentView;
    //删除
    private TextView tvOpt;
    //取消
    private TextView tvCancel;

    private OnItemClickListener mOnItemClickListener;

    public BottomMenuPopupWindow(Context context) {
        mContext = context;
        initView();
        initEvent();
    }

    /**
     * Each item needs a valid string and colour id; an item from the no-argument constructor has
     * string id 0, which getString cannot resolve.
     */
    public void setMunuItem(BottomMenuItem optItem, BottomMenuItem cancelItem) {
        tvOpt.setText(mContext.getString(optItem.optStrResId));
        tvOpt.setTextColor(ContextCompat.getColor(mContext, optItem.optTextColResId));
        tvCancel.setText(mContext.getString(cancelItem.optStrResId));
        tvCancel.setTextColor(ContextCompat.getColor(mContext, cancelItem.optTextColResId));
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.window_bottom_menu_del, null);

        tvOpt = (TextView) mContentView.findViewById(R.id.tvOpt);
        tvCancel = (TextView) mContentView.findViewById(R.id.tvCancel);

        setContentView(mContentView);

        // 设置PopupWindow的尺寸
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 获取popWindow焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // update() runs before the window is shown, so the size and focus settings are only stored
        // at this point.
        update();
        setBackgroundDrawable(new ColorDrawable(Color.argb(75, 0, 0, 0)));
        setAnimationStyle(R.style.WindowFadeStyle);
    }

    public void initEvent() {
        tvOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
                // The listener runs before dismiss, so it sees the window still showing; with no
                // listener the tap only closes.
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
                int top = tvOpt.getTop();
                // Touch Y is compared with the action row's top: with top 900, a touch at y 400
                // closes the window, while a touch on the rows does not.
                if (event.getY() < top) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void showPopupWindow(View parent) {
        // Bottom gravity with zero offsets pins the window to the bottom edge; since it fills the
        // screen, the layout decides where the rows sit.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
