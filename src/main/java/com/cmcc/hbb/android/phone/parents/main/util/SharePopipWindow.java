/*
 * Shows a share sheet at the bottom of an activity and sends each of its three buttons to its own
 * listener class. initPopupWindow inflates the sheet, shows it and dims the activity window. It
 * then wires the friends, circle and cancel items to listeners that each hold this instance. The
 * two share listeners call the package-visible onCilckView callback before calling dismiss, and
 * the dismiss listener sets the window alpha back to 1. Call setOnCilckView before the user taps a
 * share item, or that callback is skipped.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cmcc.hbb.android.phone.parents.R;

public class SharePopipWindow {

    private Activity mActivity;
    /**
     * When true, the activity window is dimmed to 0.7 while the sheet is open; the one-argument
     * constructor leaves it true.
     */
    private boolean isShowBg = true;
    /**
     * Null until initPopupWindow runs and null again after dismiss, which is why dismiss checks it
     * first.
     */
    private PopupWindow popupWindow;

    public SharePopipWindow(Activity ctx) {
        mActivity = ctx;
    }

    public SharePopipWindow(Activity ctx, boolean isShowBg) {
        this.mActivity = ctx;
        this.isShowBg = isShowBg;
    }

    /**
     * Each call inflates and shows a new sheet and replaces the stored popup reference.
     */
    public void initPopupWindow() {
        View rootview = mActivity.getLayoutInflater().inflate(R.layout.item_live_main_wxshare, null);
        popupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable drawable = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.animTranslates);
        // The anchor only supplies a window token, so the activity's attached decor view is used.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Alpha is set in both branches, so the window starts from a known value either way.
        if (isShowBg) {
            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1f);
        }
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Returning false leaves the touch unconsumed, so the sheet's normal touch handling goes
        // on.
        rootview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        RelativeLayout cancel = (RelativeLayout) rootview.findViewById(R.id.share_cancle);
        ImageView item_wechat_share = (ImageView) rootview.findViewById(R.id.wechat_share);
        ImageView item_wxpyq_share = (ImageView) rootview.findViewById(R.id.wxpyq_share);

        item_wechat_share.setOnClickListener(new SharePopipWindowFriendsClickListener(this));//微信

        item_wxpyq_share.setOnClickListener(new SharePopipWindowCircleClickListener(this));//朋友圈

        cancel.setOnClickListener(new SharePopipWindowCancelClickListener(this));//取消
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup; 1 means fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public interface onCilckView {
        void onClickFriendsListeners();

        void onClickFriendsCircleListeners();
    }

    public void setOnCilckView(onCilckView onCilckListener) {
        this.onCilckView = onCilckListener;
    }

    /**
     * Nulling the reference makes a second call do nothing; the system dismissal still triggers
     * popupDismissListener, which restores alpha 1.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Package-visible so the friends and circle listeners can read it; it may stay null.
     */
    onCilckView onCilckView;

    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

}
