/*
 * Full-screen popup with a translucent dark backdrop and a bottom menu offering woman, man and
 * cancel. The constructor inflates the menu, binds its three text views and then wires the click
 * and touch handlers. A tap on man or woman reports its string code to the registered listener,
 * and every handled click, cancel included, dismisses the popup. A touch on the content above the
 * man entry also dismisses it.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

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

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;

public class BottomSexPopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * These codes are what onItemClick receives: "0" for woman, "1" for man.
     */
    public static final String TYPE_WOMAN="0";
    public static final String TYPE_MAN="1";
    @BindView(R.id.tvWoman)
    TextView tvWoman;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private View mContentView;

    private OnItemClickListener mOnItemClickListener;

    public BottomSexPopupWindow(Context context){
        mContentView = LayoutInflater.from(context).inflate(R.layout.window_bottom_menu,null);
        this.setContentView(mContentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the parent, so the backdrop covers the screen, and touches on it
        // reach the content view's touch listener.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Alpha 75 of 255 gives black at roughly 29% opacity behind the menu.
        ColorDrawable dw = new ColorDrawable(Color.argb(75, 0, 0, 0));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.WindowFadeStyle);
        // Binding must come before initEvent, which dereferences tvMan, tvWoman and tvCancel.
        ButterKnife.bind(this, mContentView);
        initEvent();
    }

    public void initEvent(){
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // a touch above the menu closes the popup
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = tvMan.getTop();
                if (event.getY() < height) {
                    BottomSexPopupWindow.this.dismiss();
                }
                // Returning false leaves the touch unconsumed, so normal handling continues after
                // the dismissal check.
                return false;
            }
        });
    }

    /**
     * 显示标窗
     */
    public void showPopupWindow( View parent) {
        // Offsets are zero, so the content sits at the bottom of the parent's window, centred
        // horizontally.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @FastClickBlock
    @Override
    public void onClick(View view) {
        // The listener is not null-checked, so setOnItemClickListener must be called before a man
        // or woman tap. Cancel matches no case and only dismisses.
        switch (view.getId()){
            case R.id.tvMan:
                mOnItemClickListener.onItemClick(TYPE_MAN);
                break;
            case R.id.tvWoman:
                mOnItemClickListener.onItemClick(TYPE_WOMAN);
                break;
        }
        BottomSexPopupWindow.this.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String sex);
    }

}
