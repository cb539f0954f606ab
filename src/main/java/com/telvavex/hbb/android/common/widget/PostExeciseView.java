/*
 * View whose post and removeCallbacks send runnables to a main-thread Handler while the view is
 * detached on API 24 and later, and to View's own queue otherwise.
 */
package com.telvavex.hbb.android.common.widget;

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
    public boolean post(Runnable runnable) {
        // On API 24 and later, a runnable posted while the view is detached goes to a Handler on
        // the main thread, so it still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && runnable != null && !isAttachedToWindow()) {
            // A new Handler is created on each detached post, so mHandler holds the most recent
            // one.
            mHandler = new Handler(Looper.getMainLooper());
            return mHandler.post(runnable);
        } else {
            return super.post(runnable);
        }
    }

    @Override
    public boolean removeCallbacks(Runnable runnable) {
        // Removal goes through mHandler only under the same detached, API 24+ condition, and it
        // then returns true without checking whether anything was removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && runnable != null && !isAttachedToWindow() && mHandler != null) {
            mHandler.removeCallbacks(runnable);
            return true;
        } else {
            return super.removeCallbacks(runnable);
        }
    }

}
