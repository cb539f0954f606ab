/*
 * Opens the delete-moment dialog from the detail screen, but lets at most one tap per second
 * through for this listener. onClick builds a join point and routes it to onClickAdvice.
 * onClickAdvice compares the tap with the last accepted one recorded on the FastClickBlockAspect
 * instance and only then calls onClickBody. All filter state lives on the aspect, so it is shared
 * with every listener that uses it.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that opens the delete dialog, behind the fast-click filter.
 */
class ClassGroupDetailDeleteClickListener implements View.OnClickListener {
    /**
     * Static part set by preClinit during class loading, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Used only to reach showDelClassGroupDialog.
     */
    final ClassGroupDetailActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailDeleteClickListener.class);
        // Made once at class load.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailDeleteClickListener", "android.view.View", "v", "", "void"), 297);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // Filtering here stops two dialogs opening from a double tap.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ClassGroupDetailDeleteClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(ClassGroupDetailDeleteClickListener listener, View v, JoinPoint jp) {
        // Only shows the dialog; the delete happens in the dialog's own listener.
        listener.activity.showDelClassGroupDialog();
    }

    /**
     * Passes if the allow flag is true, if the stored hash differs from this listener's, or if at
     * least 1000 ms have elapsed. For example, after an accepted tap at t=10000, a tap at t=10999
     * is dropped and one at t=11000 opens the dialog.
     */
    private static final void onClickAdvice(ClassGroupDetailDeleteClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This listener's hash is the repeat key.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // The allow flag is cleared on every accepted tap, so a single set lets through one
            // tap only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Storing this listener's hash makes later taps on it subject to the time check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Set before showing the dialog.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // A failure while showing the dialog is printed and swallowed rather than thrown
                // to the view.
                throwable.printStackTrace();
            }
        } else {
            // Filtered taps only log; no dialog is shown and the stored time stays as it was.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
