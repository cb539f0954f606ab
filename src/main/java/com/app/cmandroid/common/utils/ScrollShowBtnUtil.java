/*
 * Keeps a chosen bottom view visible above the soft keyboard by scrolling its container whenever
 * the window layout changes. Each call registers a new global-layout listener. On each layout pass
 * it compares the window's visible frame with the root view height. A gap above 150 px counts as
 * an open keyboard, and the container scrolls up just far enough to clear the bottom view plus an
 * extra margin. A smaller gap scrolls the container back to the top.
 */
package com.app.cmandroid.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘弹起时滚动容器, 使底部指定控件保持可见
 */
public class ScrollShowBtnUtil {

    public static void addLayoutListener(final View containerView, final View bottomNeedShowView, final int extralScrollHeight){

        // The callback runs on every layout pass of the view tree, not only on keyboard changes,
        // so the branch below decides from the measured gap alone.
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 判断窗口可见区域大小
                Rect rect = new Rect();
                containerView.getWindowVisibleDisplayFrame(rect);
                // 获取屏幕的高度
                int screenHeight = containerView.getRootView().getHeight();
                // 计算出键盘的高度
                int keyboardHeight = screenHeight - rect.bottom;
                // A gap of 150 px or less counts as no keyboard. For example, a 2000 px root with
                // a visible bottom at 1900 gives 100 and resets the scroll. Small insets such as a
                // navigation bar therefore never trigger scrolling.
                if (keyboardHeight>150){  // 此处取键盘高度最小值为: 150
                    // 计算获取需要滚动的高度
                    // 获取编辑框绝对坐标Y
                    int[] location = new int[2];
                    bottomNeedShowView.getLocationInWindow(location);
                    // 真实需要滚动的距离为:码值为bottomNeedShowView距离window最底部的高度减去键盘的高度加上基于需求需要再向上滚动的距离, 这样才能让scrollTo的Y值正常.
                    int needScrollY = location[1] + bottomNeedShowView.getHeight() - rect.bottom + extralScrollHeight;
                    // 导致onGlobalLayout回调的原因可能是键盘弹起, 则判断向上滚动的距离必须大于0
                    if(needScrollY>0){
                        containerView.scrollTo(0, needScrollY); // 滚动到的就是Y就是needScrollY
                    }
                }else {
                        // 导致onGlobalLayout回调的原因可能是键盘隐藏, 则滚动高度归0方位伪原始状态
                    containerView.scrollTo(0, 0);
                }
            }
        });
    }
}
