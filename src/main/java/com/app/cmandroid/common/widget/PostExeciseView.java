/*
 * Plain View whose post and removeCallbacks send runnables to a main-looper Handler when the
 * device runs Android N or later and the view is not attached to a window. In every other case
 * they defer to the View implementations.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class PostExeciseView extends View {
    private Handler mHandler;
    public PostExeciseView(Context context) {
        super(context);
    }

    public PostExeciseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostExeciseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean post(Runnable action) {
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N  && action != null && !isAttachedToWindow()) {
            // Each such call makes a fresh main-thread Handler and keeps it in mHandler, which
            // removeCallbacks later uses. The action runs on the main thread without waiting for
            // the view to attach.
            mHandler = new Handler(Looper.getMainLooper());
            return mHandler.post(action);
        }
        return super.post(action);
    }
    public boolean removeCallbacks(Runnable action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && action != null && !isAttachedToWindow() && mHandler != null ) {
            mHandler.removeCallbacks(action);
            // Reports true without checking whether the action was queued.
            return true;
        }
        return super.removeCallbacks(action);
    }
}
