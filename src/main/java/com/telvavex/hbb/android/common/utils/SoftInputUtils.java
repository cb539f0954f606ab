/*
 * Reports soft keyboard height changes for an activity by watching global layouts of its
 * android.R.id.content view. After each layout it measures how far the content view's bottom
 * extends below the visible window frame and calls the listener only when that value changes. The
 * listener, the layout listener and the last height are static, so one registration is tracked at
 * a time, and unregister removes the layout listener stored by the latest register call.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class SoftInputUtils {

    /**
     * Last reported hidden height; it starts at 0, so nothing is reported until the height first
     * differs from 0, and unregister does not reset it.
     */
    private static int sContentViewInvisibleHeightPre;
    private static OnSoftInputChangedListener sOnSoftInputChangedListener;
    private static ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputChangedListener(final Activity activity,
                                                        final OnSoftInputChangedListener listener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared before any measuring, since the result depends on the
        // visible display frame measured against the content view's bottom.
        final int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final View contentView = activity.findViewById(android.R.id.content);
        sOnSoftInputChangedListener = listener;
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (null != sOnSoftInputChangedListener) {
                    int height = getContentViewInvisibleHeight(activity);
                    // Skips layout passes that leave the height unchanged, e.g. 0 then 0 is
                    // ignored, while 0 then 820 reports 820.
                    if (sContentViewInvisibleHeightPre != height) {
                        sOnSoftInputChangedListener.onSoftInputChanged(height);
                        sContentViewInvisibleHeightPre = height;
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Unregister soft input changed listener.
     *
     * @param activity The activity.
     */
    public static void unregisterSoftInputChangedListener(final Activity activity) {
        final View contentView = activity.findViewById(android.R.id.content);
        // removeOnGlobalLayoutListener exists only from API 16, so older versions use the earlier
        // name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        sOnSoftInputChangedListener = null;
        onGlobalLayoutListener = null;
    }

    private static int getContentViewInvisibleHeight(final Activity activity) {
        final View contentView = activity.findViewById(android.R.id.content);
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        // For example a content bottom of 1920 with a visible frame ending at 1100 gives 820
        // pixels hidden by the keyboard.
        int result = contentView.getBottom() - r.bottom;
        return result;
    }

    /**
     * Returns whether soft input visible or not.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(final Activity activity) {
        // Uses a 200-pixel threshold, so smaller hidden areas count as no keyboard.
        return isSoftInputVisible(activity, 200);
    }

    /**
     * Returns whether soft input visible or not.
     *
     * @param activity        The activity.
     * @param heightDiffLimit The height difference to limit set.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(final Activity activity,
                                             final int heightDiffLimit) {
        int invisibleHeight = getContentViewInvisibleHeight(activity);
        // Inclusive: a hidden height exactly equal to the limit counts as visible.
        return (invisibleHeight >= heightDiffLimit);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
