/*
 * Opens the sign-in H5 page from a tap, gated against quick repeats. onClick wraps the tap in an
 * AspectJ join point built from the static descriptor that the class initializer sets, and passes
 * it to the advice. The advice checks and updates the last-click state shared on the
 * FastClickBlockAspect instance, and only a passing tap calls openSignH5Page on the fragment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that calls openSignH5Page on the fragment.
 */
class SignClickListener implements View.OnClickListener {
    /**
     * The fragment whose openSignH5Page the body calls.
     */
    final CMSFragment fragment;

    SignClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Reached only through the advice, never straight from onClick.
     */
    private static void onClick_aroundBody0(SignClickListener listener, View view, JoinPoint joinPoint) {

        listener.fragment.openSignH5Page();

    }


    @Override
    public void onClick(View view) {

        // this is given as both this and target, so the advice keys on the listener.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //切面处理

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Builds the descriptor from the onClick signature and a source location.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", SignClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.SignClickListener", "android.view.View", "v", "", "void"), 591);
    }

    static {
        // Must run before any onClick, which reads ajc$tjp_0.
        ajc$preClinit();
    }

    /**
     * The fast-click filter keys on this listener's hash and a 1000 ms window; a click that passes
     * replaces the shared last-hash and last-time values.
     */
    private static final void onClick_aroundBody1$advice(SignClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {

        // The hash of the listener, so a repeat means another tap on this same listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();

        // Passes if the bypass flag is set, if the last click was on a different listener, or if
        // at least 1000 ms have gone by; e.g. a click at t=1500 after one at t=600 is dropped (900
        // < 1000).
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L))) {

            // The allow flag is cleared on every pass, so a set flag lets through one click only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

            try {

                // Exceptions from openSignH5Page are caught and printed, not rethrown.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);

            } catch (Throwable e) {

                e.printStackTrace();
            }

        } else {

            // A dropped click changes no state, so the window still counts from the last click
            // that passed.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
