/*
 * Handles a tap on the fragment's empty view by putting mEmptyLayout into its loading state and
 * asking the fragment to refresh. Each tap first passes through onClickAdvice, which shares its
 * allow flag, last hash and last time with every listener that uses
 * FastClickBlockAspect.aspectOf(). A tap on a different listener in between replaces the stored
 * hash, so it lets this listener's next tap through at once. The static block must run preClinit
 * before onClick can build its join point.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retry listener that shows the loading state and reloads the fragment's data.
 */
class CmsEmptyClickListener implements View.OnClickListener {
    /**
     * Null until the static block assigns it through preClinit.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    /**
     * Read only in onClickBody, for mEmptyLayout and refreshData.
     */
    final CMSFragment fragment;

    static {
        preClinit();
    }

    CmsEmptyClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The join point's `this` is the listener, so the gate tracks this listener's hash, not
        // the View's.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Blocks a repeat on the same listener within 1000 ms unless the shared allow flag is set.
     * Example: a tap at t=0 reloads, and a tap at t=999 is only logged.
     */
    private static final void onClickAdvice(CmsEmptyClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // No hashCode override appears here, so the same listener instance always yields the same
        // key and repeats are grouped per listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // Resets the allow flag, so one allowed fast click does not carry over to later ones.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Storing this listener's hash makes a later tap through any other listener count as a
            // new key, not a repeat.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                // Errors thrown by the reload are printed and swallowed.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // A rejected tap only logs. The stored hash and time stay as they were.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static final void onClickBody(CmsEmptyClickListener listener, View v, JoinPoint joinPoint) {
        // Loading is shown before refreshData, so the layout is in loading state even if the
        // refresh returns quickly.
        listener.fragment.mEmptyLayout.showLoading();
        listener.fragment.refreshData();
    }

    private static void preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsEmptyClickListener.class);
        // Static part for onClick(View v) of this class. The trailing number is kept with it as
        // given.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsEmptyClickListener", "android.view.View", "v", "", "void"), 462);
    }
}
