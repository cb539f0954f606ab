/*
 * Closes the delete dialog when its cancel button is tapped, behind the same repeat-click filter
 * as the other detail-screen listeners. onClick wraps the tap in a join point and hands it to
 * onClickAdvice. onClickAdvice decides from state on the FastClickBlockAspect instance whether to
 * run onClickBody. The body dismisses the dialog that was passed to the constructor.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;

/**
 * Listener that only dismisses its dialog, wrapped by the fast-click filter.
 */
class ClassGroupDetailDeleteCancelClickListener implements android.view.View.OnClickListener {
    /**
     * Filled once by preClinit from the static block. It describes onClick, and every tap reuses
     * it in makeJP.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickTjp = null;

    final ClassGroupDetailActivity activity;
    /**
     * Cancel closes exactly the instance passed in at construction, not a dialog looked up later.
     */
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassGroupDetailActivity.java", ClassGroupDetailDeleteCancelClickListener.class);
        // Shared static join-point data, built once when this class loads.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailDeleteCancelClickListener", "android.view.View", "view", "", "void"), 689);
    }


    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickTjp, this, this, view);
        // Enters through the advice so a repeated tap within a second is filtered.
        onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }


    ClassGroupDetailDeleteCancelClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Reached only through onClickAdvice; dismiss runs once per accepted tap.
     */
    private static final void onClickBody(ClassGroupDetailDeleteCancelClickListener listener, View v, JoinPoint jp) {
        listener.dialog.dismiss();
    }

    /**
     * Example: after an accepted tap at t=2000, a tap on this listener at t=2400 fails all three
     * checks and is dropped, while a tap at t=3000 passes. A dropped tap changes no stored value.
     */
    private static final void onClickAdvice(ClassGroupDetailDeleteCancelClickListener adviceTarget, View v, JoinPoint jp, FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Key is this listener instance, not the clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Resets the allow flag so it applies to one click only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // The key is shared across listeners that use this aspect. A tap on any other listener
            // in between replaces it, so the next cancel tap passes even inside the second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Recorded before the body runs, starting the one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(adviceTarget, v, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // Throwables from the body are printed and swallowed; the click time is already
                // recorded.
                throwable.printStackTrace();
            }
        } else {
            // Rejected taps are only logged at debug level; the dialog stays open.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
