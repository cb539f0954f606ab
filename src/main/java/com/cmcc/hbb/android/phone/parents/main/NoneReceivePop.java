/*
 * Shows a fixed layout as a bubble beside an anchor view and dims the host activity while it is
 * open. The constructor inflates and measures the layout. showPopupWindow then places the bubble
 * above or below the anchor, depending on which half of the screen the anchor is in. Dismissing
 * the popup restores full opacity. The Context must be an Activity.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

/*
 * 	非工作通知接收人员弹出框
 * */
public class NoneReceivePop extends PopupWindow {
    private View mContentView;
    private Context mContext;
    onClickItemListener mOnClickItemListener;//点击事件接口

    /* 点击事件接口*/
    public interface onClickItemListener {
        void onClickItem(View v);
    }

    /*  设置接口*/
    public void setonClickItemListener(onClickItemListener listenr) {
        mOnClickItemListener = listenr;
    }

    /**
     * initView must run first because initListener attaches the click listener to the mContentView
     * that initView inflates.
     */
    public NoneReceivePop(Context context) {
        super();
        mContext = context;
        initView();
        initListener();
    }


    private void initView() {
        //        2.初始化布局
        mContentView = View.inflate(mContext, R.layout.pop_none_receive, null);
        //        3.初始化对象
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touches enabled, so tapping outside dismisses the popup and fires
        // the alpha reset.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setContentView(mContentView);
        // Measuring with unspecified specs (0, 0) fills in the measured height that the upward
        // placement needs.
        getContentView().measure(0, 0);
        // The literal 00000000 is octal zero, a fully transparent colour, so only the bubble
        // drawable set later shows.
        this.setBackgroundDrawable(new ColorDrawable(00000000));
    }

    private void initListener() {
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; clicks before setonClickItemListener is called are
                // ignored.
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(v);
                }
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框消失时屏幕亮度设置成正常状态
                setBackgroundAlpha(1.0f);
            }
        });
    }

    //根据view的位置显示pop选框
    public void showPopupWindow(View view) {
        // Dims the activity to half opacity; the dismiss listener sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int height = ScreenUtils.getScreenHeight(mContext);
        //判断执行动画方向，向上还是向下
        if (position[1] > height/2) {
            // With 300px of content and a 90px anchor, the offset is -345, so the bubble's bottom
            // lands at the anchor's vertical middle.
            int measuredHeight = getContentView().getMeasuredHeight();
            this.setAnimationStyle(R.style.popNoneUpRecerve);
            getContentView().setBackgroundResource(R.drawable.home_list_leftdown_bubble);
            //获取popwindow的指定位置
            showAsDropDown(view,view.getWidth()/3,-measuredHeight-view.getHeight()/2);
        } else {
            //设置默认布局
            this.setAnimationStyle(R.style.popNoneDownRecerve);
            getContentView().setBackgroundResource(R.drawable.home_list_leftup_bubble);
            // The top starts two thirds down the anchor; a 90px anchor gives a -30 offset from its
            // bottom.
            this.showAsDropDown(view,view.getWidth()/3,-view.getHeight()/3);
        }
    }
    //设置窗口背景透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // A non-Activity context throws ClassCastException here.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }
}
