/*
 * Sets the activity's sex value to "1" when a click on this listener passes a one-second repeat
 * filter. onClick pairs the static join point built at class load with this listener and the view.
 * onClickWithAdvice checks the flag, last hash and last time held by the FastClickBlockAspect
 * instance, records a passing click, then calls onClickBody. The listener keeps no state of its
 * own beyond the activity reference.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditSexBoyClickListener implements View.OnClickListener {

    /**
     * Built once in initJoinPoints and shared by all instances of this listener.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Receives the setSex call. The reference is fixed at construction.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads, before any click is handled.
        initJoinPoints();
    }

    BabyInfoEditSexBoyClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditSexBoyClickListener.class);
        // Describes onClick as a method execution with one View parameter named v that returns
        // void.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditSexBoyClickListener", "android.view.View", "v", "", "void"), 139);
    }

    /**
     * Every click goes through the FastClickBlockAspect gate before the body runs.
     */
    public void onClick(final View view) {
        // A fresh join point per click carries the clicked view as its argument and this listener
        // as its target.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // The gate state lives on the object that aspectOf() returns, not on this listener.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditSexBoyClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, not the view's. Views sharing this listener are treated
        // as one target.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if the flag is false, the stored hash matches and less than 1000
        // ms has passed. Example: a pass at 5000 ms, then 5999 ms is dropped and 6000 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Logged at debug level under the aspect's TAG, and setSex is not called.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The aspect's state is shared by every gated listener. Writing it here makes a later
        // click on another listener reset this one's window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Stored only for clicks that pass, so dropped clicks do not extend the window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        // The time is taken after the check. For example, a pass at 5000 ms blocks this listener
        // until 6000 ms.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            // Errors from setSex are printed and swallowed, so onClick never throws and the
            // recorded click stands.
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reached only for passing clicks, after the hash and time were stored.
     */
    private static final void onClickBody(final BabyInfoEditSexBoyClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // Passes the literal "1" to setSex. This listener and the one passing "0" share the gate
        // state, so switching between them is never blocked.
        listener.activity.setSex("1");
    }
}
