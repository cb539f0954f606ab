/*
 * Sets the activity's sex value to "0" when a click on this listener passes a one-second repeat
 * filter. onClick joins the static part made at class load with this listener and the view into a
 * join point. onClickWithAdvice checks that join point against the FastClickBlockAspect flag, last
 * hash and last time, then records it and calls onClickBody. The listener holds only the activity
 * reference, and the gate state lives on the aspect.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditSexGirlClickListener implements View.OnClickListener {

    /**
     * Static part built once in initJoinPoints, before any click can run.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Receives setSex for each passing click. It is set in the constructor.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads.
        initJoinPoints();
    }

    BabyInfoEditSexGirlClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditSexGirlClickListener.class);
        // Records onClick's execution, with one View parameter named v and a void return.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditSexGirlClickListener", "android.view.View", "v", "", "void"), 146);
    }

    /**
     * Every click is routed through the FastClickBlockAspect gate.
     */
    public void onClick(final View view) {
        // A new join point per click carries the view as its argument and this listener as this
        // and target.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // The gate state is read from and written to the object that aspectOf() returns, not this
        // listener.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditSexGirlClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash, not the view's, identifies the click target.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Drops the click only when the flag is false, the hash matches the last passing click and
        // less than 1000 ms has passed since it. At exactly 1000 ms the click passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A blocked tap only logs under the aspect's TAG, and setSex is not called.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The shared aspect state is updated before the body runs. A click on any other gated
        // listener overwrites the stored hash and ends this window early.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Only clicks that pass record their hash and time. Blocked clicks leave the window
        // unchanged.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        // A fresh clock reading. For example, a pass at 5000 ms blocks repeats here until 6000 ms.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            // A Throwable from setSex is printed and swallowed, and the click stays recorded.
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Runs only after the gate has stored this click's hash and time.
     */
    private static final void onClickBody(final BabyInfoEditSexGirlClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // Passes the literal "0" to setSex. The "1" listener has a different hash, so alternating
        // between the two is not filtered.
        listener.activity.setSex("0");
    }
}
