/*
 * Click listener that retries loading ClassGroupInfoActivity's data by showing the empty layout's
 * loading state and calling getData, while ignoring a repeat of the last accepted click within a
 * second. onClick creates a join point from the static part set up at class load and hands it,
 * with the aspect instance from aspectOf(), to onClickAdvice, which reads and updates the shared
 * FastClickBlockAspect state before it runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    /** Static part of the onClick join point. */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // Executed at class load, so the static part exists before any click builds a join point.
        preClinit();
    }

    /** Keeps the enclosing activity. */
    RetryClickListener(final ClassGroupInfoActivity listener){
        this.activity = listener;
    }

    final ClassGroupInfoActivity activity;

    @Override
    public final void onClick(final View v) {
        // The join point records this listener as this and target and the clicked view as its one
        // argument.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    
    /** Initialises the join point. */
    private static void preClinit() {
        Factory factory = new Factory("ClassGroupInfoActivity.java", RetryClickListener.class);
        // Signature of onClick as a one-View method execution, created once and shared by all
        // clicks.
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.classmoment.view.activity.RetryClickListener",
                        "android.view.View", "v", "", "void"), 120);
    }

    /** The injected advice: drops a repeated click on the same view within one second. */
    private static final void onClickAdvice(final RetryClickListener this_,
                                            final View v,
                                            final JoinPoint joinPoint,
                                            final FastClickBlockAspect aspectOf,
                                            final ProceedingJoinPoint jp) {
        // Repeats are keyed on this listener's hash code from jp.getThis(), not on the view
        // argument.
        int hashCode = jp.getThis().hashCode();
        // All three conditions must hold to skip the click: fast clicks disallowed, same listener
        // hash as last time, and less than 1000 ms elapsed; e.g. clicks at times 0 and 400 skip
        // the second, clicks at 0 and 1200 run both.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
        } else {
            // After an accepted click the flag is off and this listener's hash and click time are
            // stored, so the following second is measured from now.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // A throwable from the body is printed and swallowed, keeping it out of the click
            // dispatch.
            try {
                onClickBody(this_, v, jp);
            }catch (final Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /** The core business logic. */
    private static final void onClickBody(final RetryClickListener this_, final View v, final JoinPoint joinPoint) {
        // The placeholder switches to loading first, then getData starts the new attempt.
        this_.activity.elayout.showLoading();
        this_.activity.getData();
    }

}
