/*
 * Shows the activity's delete confirmation when a click passes the one-second repeat filter.
 * onClick builds a join point from the static part made at class load and hands it, with the
 * aspect from FastClickBlockAspect.aspectOf(), to onClickWithAdvice. That method checks and
 * updates the aspect's flag, last hash and last time before onClickBody calls
 * showDeleteConfirmDialog on the stored activity.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditDeleteClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * The activity whose showDeleteConfirmDialog runs on each passing click. It is set once in the
     * constructor.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads.
        initJoinPoints();
    }

    BabyInfoEditDeleteClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditDeleteClickListener.class);
        // Static part for onClick, with one View parameter named v and a void return. Every click
        // reuses it.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditDeleteClickListener", "android.view.View", "v", "", "void"), 183);
    }

    /**
     * Each click is routed through the FastClickBlockAspect gate.
     */
    public void onClick(final View view) {
        // A new join point is made per click. It binds this listener as this and target, and the
        // view as its only argument.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // aspectOf() supplies the aspect object whose fields hold the gate state.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditDeleteClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash, not the view's, is the key.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Dropped only if the flag is false, the hash matches and the gap is under 1000 ms.
        // Example: a pass at 5000 ms, then 5700 ms is dropped and 6000 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Logs the drop at debug level, and no dialog opens for this tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // State is written before the body, so a quick second tap cannot open a second confirm
        // dialog within the window. The state is shared with other gated listeners.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Only passing clicks update the hash and time.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        // The time is read from the clock after the check, so the next gap is measured from the
        // moment this click passed.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from showDeleteConfirmDialog is printed and swallowed. The state is already
        // written, so a retry inside the second is still dropped.
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reached only for clicks the gate let through, after their hash and time were stored.
     */
    private static final void onClickBody(final BabyInfoEditDeleteClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        listener.activity.showDeleteConfirmDialog();
    }
}
