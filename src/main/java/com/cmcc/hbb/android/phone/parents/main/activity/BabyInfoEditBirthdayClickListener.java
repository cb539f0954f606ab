/*
 * Handles taps on the birthday label of BabyInfoEditActivity by hiding the keyboard and opening
 * the activity's date popup on the child's current birthday. onClick wraps the tap in a JoinPoint
 * and passes it, with the FastClickBlockAspect instance, to onClickWithAdvice, which filters quick
 * repeats using the aspect's shared hash, time and flag fields before calling onClickBody. The
 * chosen date comes back later through the confirm listener the activity registered on the popup,
 * not through this class.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditBirthdayClickListener implements View.OnClickListener {

    /**
     * Made once when the class loads and reused by every click's JoinPoint.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Gives the body access to mDatePop, mParam and titleBar, which the activity leaves
     * package-private.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads.
        initJoinPoints();
    }

    BabyInfoEditBirthdayClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditBirthdayClickListener.class);
        // Describes onClick of this class taking a View and returning void; only this method's
        // execution is represented.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditBirthdayClickListener", "android.view.View", "v", "", "void"), 168);
    }

    /**
     * Each click is routed through the FastClickBlockAspect gate.
     */
    public void onClick(final View view) {
        // Each tap builds its own JoinPoint, with this listener as both this and target and the
        // view as its only argument.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // aspectOf returns the one aspect instance, so the repeat window is shared with the avatar
        // listener and any other listener gated the same way.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditBirthdayClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash, not the view's, is the key for repeat detection.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // All three conditions must hold to drop the click: the flag is false, the hash matches
        // and the gap is under 1000 ms. Example: a pass at 5000 ms, then 5300 ms is dropped and
        // 6001 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A filtered tap only writes a log line; the popup is not opened again.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The shared state is written before the body runs, so the window starts at the click. A
        // click on another gated listener replaces the stored hash.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A throw from the popup code is printed and swallowed; the click state recorded above
        // remains, so a retry within one second is still filtered.
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * view and joinPoint are not used by the body.
     */
    private static final void onClickBody(final BabyInfoEditBirthdayClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // Hides the soft keyboard before the date popup opens.
        listener.activity.hideSoftInput();
        // The popup is anchored on titleBar and starts at the birthday currently held in mParam.
        listener.activity.mDatePop.showInCenter(listener.activity.titleBar, listener.activity.mParam.getBirthday());
    }
}
