/*
 * Resizes an Activity's content by hand when the visible window area shrinks, as when a soft
 * keyboard opens. A global layout listener on the first child of android.R.id.content measures the
 * visible height plus a status bar dimension. When that value changes, it sets the child's height
 * to the visible height or back to the full root height.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.telvavex.hbb.android.common.R;

/**
 * Android:windowSoftInputMode="adjustResize"在有些全面屏手机上无效
 * 自行处理软键盘的弹出，通过获取当前window内可视部分高度和之前content的高度比较
 *
 */
public class AndroidBug5497Workaround {

    private Activity mActivity;
    private View mChildOfContent;

    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious; //之前的高度

    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(final Activity activity) {
        mActivity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The anonymous listener keeps this instance reachable, so assistActivity can drop its
        // reference. The child's layout params must be FrameLayout.LayoutParams for the later cast
        // to work.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // 比较Activity根布局与当前布局的大小
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root height is treated as a keyboard. With
            // root 2000, usable 1200 gives a difference of 800 > 500, so the height becomes 1200.
            // Usable 1900 gives 100, so the height stays 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Because the new value is stored here, the layout pass that requestLayout triggers
            // sees no change and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Visible frame height plus the status bar dimension; for example, top 80, bottom 2000 and
        // a 24px dimension give 1944.
        return (int) (r.bottom - r.top + mActivity.getResources().getDimension(R.dimen.statusbar_view_height));
    }
}
