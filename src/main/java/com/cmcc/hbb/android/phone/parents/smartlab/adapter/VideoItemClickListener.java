/*
 * Runs a click on one video tile through the shared one-second repeat filter and then hands that
 * tile's entity to the adapter's item listener. onClick wraps the click in a join point built from
 * a static part prepared when the class loads, and the advice method either drops the click or
 * records it and calls the body. The filter keeps only one last source and one last time on the
 * aspect instance, so an accepted click on any other source replaces this tile's record.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one video tile, with the fast-click filter woven in around the real handler.
 */
class VideoItemClickListener implements View.OnClickListener {
    /**
     * Static description of onClick. It is null until the static initializer fills it, and onClick
     * needs it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final VideoControlAdapter adapter;
    final VideoListEntity entity;

    static {
        // Prepares the static part once when the class loads, before any click can arrive.
        ajc$preClinit();
    }

    /**
     * The entity is fixed at bind time. A click always reports this entity, even if the adapter's
     * data has changed since.
     */
    VideoItemClickListener(VideoControlAdapter adapter, VideoListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Records the public void onClick(View) execution signature. The file name and trailing number
     * go to the factory unchanged.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoControlAdapter.java", VideoItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.smartlab.adapter.VideoItemClickListener",
                        "android.view.View", "v", "", "void"), 103);
    }

    @Override
    public void onClick(View view) {
        // Each click makes a new join point with this listener as this and target. The advice
        // later reads getThis() for its key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The one join point goes in both as JoinPoint and as ProceedingJoinPoint. Only the latter
        // is passed on to the body.
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(VideoItemClickListener listener, View view,
            JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash. Each bind makes a new listener, so rebinding a tile
        // restarts its filtering.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped when fast clicks are disallowed, the key matches the last accepted
        // click, and less than 1000 ms have passed. For example, clicks at t=0 and t=500 on the
        // same tile run once, while a click on another tile runs at once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Only a log line is written. The stored time is not updated, so rapid tapping cannot
            // push the window forward: taps at 0, 400 and 900 run once, and a tap at 1000 runs
            // again.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state is recorded before the handler runs, so even a handler that throws still
            // starts the 1000 ms window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Storing this key replaces any other source's key. For example, after tile A then
            // tile B, a quick second tap on A is accepted.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Exceptions from the handler are printed and swallowed, so they never reach the
            // view's click dispatch.
            try {
                // The third argument reaches the body but the body does not read it.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing beyond forwarding the tile's entity to the item listener read from the adapter
     * at click time.
     */
    private static final void onClick_aroundBody0(VideoItemClickListener listener, View view, JoinPoint joinPoint) {
        // With no listener set, clicks pass the filter but do nothing.
        if (listener.adapter.mListener != null) {
            listener.adapter.mListener.onItemClick(listener.entity);
        }
    }
}
