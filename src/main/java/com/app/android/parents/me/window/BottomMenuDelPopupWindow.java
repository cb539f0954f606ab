/*
 * Shows a full-screen popup with a bottom menu of an action item and a cancel item over a dimmed
 * backdrop. The constructor inflates the layout, sizes and styles the window, binds the two items
 * with ButterKnife, then wires the listeners in initEvent. Tapping either item dismisses the
 * popup, and only the action item then calls the registered OnItemClickListener. A touch on the
 * content view above the action item also dismisses it.
 */
package com.app.android.parents.me.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;

public class BottomMenuDelPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mContentView;
    @BindView(R.id.tvOpt)
    TextView tvOpt;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private OnItemClickListener mOnItemClickListener;

    public BottomMenuDelPopupWindow(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.window_bottom_del_menu, null);
        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Alpha 75 out of 255 gives a partly transparent black behind the menu.
        setBackgroundDrawable(new ColorDrawable(Color.argb(75, 0, 0, 0))); //=0不可见
        setAnimationStyle(R.style.WindowFadeStyle);

        // Must run before initEvent, because tvOpt and tvCancel stay null until they are bound
        // here.
        ButterKnife.bind(this, mContentView);
        initEvent();
    }

    public void initEvent() {
        tvOpt.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch whose Y lies above the top edge of the action item counts as a tap on
                // the dimmed area and closes the popup.
                int phoneTop = tvOpt.getTop();
                if (event.getY() < phoneTop) {
                    dismiss();
                }
                // 返回false，事件继续向下传递
                return false;
            }
        });
    }

    public void showPopupWindow(View view) {
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The popup closes first for every click, so the cancel item needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.tvOpt:
                // setOnItemClickListener has to be called before the action item can be tapped, as
                // the listener is called with no null check.
                mOnItemClickListener.onItemClick();
                break;
        }
    }


    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
