/*
 * Reloads the moment shown by ClassGroupDetailActivity by calling its getRemoteMomentData when the
 * view is tapped. Each tap becomes an AspectJ join point in onClick, then passes through
 * onClickAdvice. The advice drops taps that repeat within 1000 ms on this listener and records
 * each accepted tap on the FastClickBlockAspect instance. Only then does onClickBody run.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Second reload listener with the same body as the one above, filtered in the same way.
 */
class ClassGroupDetailEmptyReloadClickListener implements View.OnClickListener {
    /**
     * Static part shared by all instances of this listener; set once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Activity whose reload method is called; if it is null the body throws, and the advice
     * swallows the error.
     */
    final ClassGroupDetailActivity activity;

    static {
        // Prepares onClickTjp on class load, before any tap.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailEmptyReloadClickListener.class);
        // Built once when the class loads.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailEmptyReloadClickListener", "android.view.View", "v", "", "void"), 277);
    }

    @Override
    public void onClick(View view) {
        // Built per tap; its getThis() is this listener, which the advice uses as the repeat key.
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // The advice drops taps that repeat within one second.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Stores the activity as given.
     */
    ClassGroupDetailEmptyReloadClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(ClassGroupDetailEmptyReloadClickListener listener, View v, JoinPoint jp) {
        // Requests the moment again from the server on each accepted click.
        listener.activity.getRemoteMomentData();
    }

    /**
     * Example of the check: an accepted reload at t=0 stamps 0. A tap on this listener at t=300
     * sees the same hash, the flag false and 300 < 1000, so it is dropped and only logged. A tap
     * at t=1200 passes and starts another reload.
     */
    private static final void onClickAdvice(ClassGroupDetailEmptyReloadClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This listener's own hash, distinct from the other reload listener's.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Any pending allowance is used up by this tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Saved so the next tap can tell whether it repeats this listener.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Recorded before the body runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Failures thrown synchronously by the reload call are printed and swallowed; the
            // stamped time still blocks retries for the rest of the second.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Dropped taps start no reload and only log at debug level.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
