package com.telvavex.hbb.android.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

//什么时候需要这个工具类呢？
//场景: 如果界面上的底部显示的是输入栏,输入栏上方有编辑内容  这时弹出键盘后 如果老用户输入比较多行数,输入栏 会被遮挡
//使用该tools 使得当界面有软键盘弹出上,底部的输入栏会自动悬浮在键盘上方
public class ScrollShowBtnUtil {
    /**
     * Registers a listener that is never removed, so each call adds another one; a negative
     * extralScrollHeight lowers the scroll, a positive one adds a gap above the keyboard.
     */
    public static void addLayoutListener(final View containerView, final View bottomNeedShowView, final int extralScrollHeight) {
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //获取可见区域的Rectangle
                final Rect r = new Rect();
                containerView.getWindowVisibleDisplayFrame(r);
                //得到屏幕的高度
                final int screenHeight = containerView.getRootView().getHeight();

                //获取屏幕的高度与可见区域底部的差值
                int diffHeight = screenHeight - r.bottom;
                // A gap of more than 150 px between root height and the visible bottom is taken as
                // the keyboard being up; smaller gaps such as a navigation bar are ignored.
                boolean visible = diffHeight > 150;
                if (visible) {
                    int[] location = new int[2];
                    bottomNeedShowView.getLocationInWindow(location);

                    // Distance the view's bottom would sit below the visible area with no scroll,
                    // e.g. bottom at 1800 with r.bottom 1200 gives 600. Only a view inside the
                    // container moves with its scroll, so only then is the scroll added back.
                    int scrollHeight = (location[1] + bottomNeedShowView.getHeight()) - r.bottom;
                    for (ViewParent parent = bottomNeedShowView.getParent(); parent instanceof View; parent = parent.getParent()) {
                        if (parent == containerView) {
                            scrollHeight += containerView.getScrollY();
                            break;
                        }
                    }
                    scrollHeight += extralScrollHeight;
                    // Zero or negative means the view is already visible, so the scroll is left
                    // where it is.
                    if (scrollHeight > 0) {
                        containerView.scrollTo(0, scrollHeight);
                    }
                } else {
                    // Keyboard hidden: any earlier scroll is undone.
                    containerView.scrollTo(0, 0);
                }
            }
        });
    }
}
