/*
 * Wraps a PopupWindow created with a fixed size and shows it at a position or as a drop-down under
 * a view. It can also dim the host Activity's whole window by changing its alpha, and restore it.
 * Every call goes to the inner popupWindow field, not to this object's own PopupWindow state.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telvavex.hbb.android.common.R;

/**
 * 常用pop
 */
public class ToolPopWindow extends PopupWindow {

    /**
     * All content, focus and show calls go to this inner instance.
     */
    private PopupWindow popupWindow;
    private Activity activity;

    public ToolPopWindow(Activity context, int width, int height) {
        this.activity = context;
        popupWindow = new PopupWindow(width, height);
    }

    public void set_contentView(View view) {
        popupWindow.setContentView(view);
        // Focusable lets the popup take key input, including the back key, while it is shown.
        popupWindow.setFocusable(true);
    }

    public void set_alpha(float alpha) {
        // Changes the alpha of the Activity's own window, so the whole screen behind the popup is
        // dimmed, not just one area.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
    }

    /**
     * Places the popup relative to the window that contains v, using gravity and an x/y offset.
     */
    public void show_pop(View v, int gravity, int x, int y) {
        //弹窗详细信息

        popupWindow.showAtLocation(v, gravity, x, y);
    }

    public void show_pop(View v) {
        //弹窗详细信息

        popupWindow.showAsDropDown(v);
    }

    /**
     * Shows the popup below v, shifted by x and y pixels.
     */
    public void show_pop(View v, int x, int y) {
        //弹窗详细信息

        popupWindow.showAsDropDown(v, x, y);
    }

    public void set_dismiss_listener() {
        //关闭事件

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the window back to full opacity, undoing set_alpha. Despite its name, this method
        // registers no listener, so the caller must call it when the popup closes.
        lp.alpha = 1f;

        activity.getWindow().setAttributes(lp);

    }

}
