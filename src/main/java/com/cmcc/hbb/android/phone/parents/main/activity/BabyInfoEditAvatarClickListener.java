/*
 * Handles taps on the avatar image of BabyInfoEditActivity and opens the photo album through
 * activity.selectPhoto. Each onClick wraps the call in a JoinPoint and hands it to
 * onClickWithAdvice together with the FastClickBlockAspect instance; the advice reads and writes
 * that aspect's last-hash, last-time and flag fields, which every listener gated by the same
 * aspect shares, and calls onClickBody only for clicks it lets through.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditAvatarClickListener implements View.OnClickListener {

    /**
     * Describes the onClick execution; built once by initJoinPoints and reused for every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * The activity the clicks act on, held for as long as this listener lives.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads.
        initJoinPoints();
    }

    BabyInfoEditAvatarClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditAvatarClickListener.class);
        // The signature names onClick of this class with a View parameter and void result, the
        // method being gated.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditAvatarClickListener", "android.view.View", "v", "", "void"), 162);
    }

    /**
     * Each click is routed through the FastClickBlockAspect gate.
     */
    public void onClick(final View view) {
        // A new JoinPoint per click carries this listener as both this and target, and the clicked
        // view as its argument.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // The same object is passed twice, once as a plain JoinPoint and once cast to
        // ProceedingJoinPoint; the advice reads getThis from the second.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditAvatarClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The target is identified by the listener's hash, not the view's.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is dropped only if the flag is false, the stored hash matches and less than
        // 1000 ms has passed. Example: a pass at 5000 ms, then 5800 ms is dropped and 6000 ms
        // passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A dropped click is logged and returns before selectPhoto.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // State is updated before the body runs, so a second tap during a slow photo picker is
        // still filtered. The state is shared with other gated listeners.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Only passing clicks record their hash and time. Dropped clicks do not extend the window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Anything thrown by selectPhoto is printed and swallowed, so it never reaches the click
        // dispatcher, and the window recorded above still applies.
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * joinPoint and view are unused; the only action is opening the album.
     */
    private static final void onClickBody(final BabyInfoEditAvatarClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        listener.activity.selectPhoto();
    }
}
