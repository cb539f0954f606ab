/*
 * Requests the moment again from the server by calling
 * ClassGroupDetailActivity.getRemoteMomentData when its view is tapped. onClick packs the tap into
 * an AspectJ join point from the static part set at class load. It passes that join point to
 * onClickAdvice together with the FastClickBlockAspect instance. The advice compares the listener
 * hash and the time of the last accepted tap stored on that aspect, updates them when it accepts,
 * and only then calls onClickBody. Errors from the body are printed, not thrown.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that reloads the moment from the server, behind the fast-click filter.
 */
class ClassGroupDetailErrorReloadClickListener implements View.OnClickListener {
    /**
     * Null until the static initializer runs; shared by every instance.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Target of the reload call; fixed at construction.
     */
    final ClassGroupDetailActivity activity;

    static {
        // Class-load hook that fills onClickTjp.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailErrorReloadClickListener.class);
        // Static join-point data, built once per class load.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailErrorReloadClickListener", "android.view.View", "v", "", "void"), 270);
    }

    @Override
    public void onClick(View view) {
        // Per-tap join point with this listener as this and target and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // Going through the advice stops rapid taps from firing several reloads.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Keeps the activity reference with no null check.
     */
    ClassGroupDetailErrorReloadClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(ClassGroupDetailErrorReloadClickListener listener, View v, JoinPoint jp) {
        // One reload per accepted click; repeats inside one second never reach here.
        listener.activity.getRemoteMomentData();
    }

    /**
     * Passes when any of three tests holds: the allow flag is set, the stored hash differs, or the
     * gap is at least 1000 ms. Example: another listener was accepted at t=100. A tap here at
     * t=200 then passes on the hash test alone, even though only 100 ms have gone by.
     */
    private static final void onClickAdvice(ClassGroupDetailErrorReloadClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener, so this and other reload listeners are tracked apart.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Clears the allow flag so the next tap cannot reuse it.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // This listener becomes the one the next tap is compared against.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Set before the reload starts, so the window counts from the accepted tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Exceptions thrown by the reload call are printed and stopped here; the timestamp
            // already set keeps the window active.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Filtered taps make no request; only a debug entry is written.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
