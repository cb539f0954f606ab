/*
 * Shows the fragment's publish popup over its top view on click, after a one-second repeat-click
 * filter. onClick builds a join point with this listener as both this and target, fetches the
 * FastClickBlockAspect instance and calls onClickWithAspect. That method compares the aspect's
 * stored key and time with this click, records the click when it passes, and then calls
 * onClickBody. The static block must have set onClickJoinPoint before the first click.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.Gravity;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that shows the fragment's publish window over topView, behind the fast-click
 * filter.
 */
class BabyPublishClickListener implements View.OnClickListener {
    /**
     * Filled once by initJoinPoints at class load and shared by every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    BabyPublishClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // This listener is both this and target of the join point, and the view is its single
        // argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The aspect instance holds the allow flag, last key and last time that the filter reads
        // and rewrites.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The filter only calls getThis on this cast view of the same join point, which is what
        // supplies the key.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        onClickWithAspect(this, view, joinPoint, aspect, proceedingJoinPoint);
    }

    static {
        // Runs once per class load, so all listener instances share one static part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", BabyPublishClickListener.class);
        // Describes onClick of this class as a method-execution join point with one View parameter
        // v and a void result.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyPublishClickListener", "android.view.View", "v", "", "void"), 334);

    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(BabyPublishClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash of this listener is the key, so clicks on a different listener are never
        // filtered.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Filters a click only if fast clicks are disallowed, the key is unchanged, and the gap is
        // under 1000 ms. For example, a tap 300 ms after the last accepted one is logged and
        // ignored.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Filtered click: only a debug message is logged and the popup is not shown. The
            // stored time stays at the last accepted click, so with taps at 0, 500 and 1000 ms the
            // second is dropped and the third passes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // The accept branch always resets the flag and records the key and time before the
            // body runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // With the key now this listener's hash, a click on another filtered listener in
            // between replaces it and lets the next tap here through at once.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

            try {
                // A throwable from showing the popup is printed, not rethrown.
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // A failure to show the popup is only printed; the recorded time still blocks a
                // retry for 1000 ms.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Reads publishWindow and topView from the fragment at click time, so both must be set by
     * then; the view and join point arguments are not used.
     */
    private static final void onClickBody(BabyPublishClickListener listener, View v, JoinPoint joinPoint) {
        // The window is centred in topView's window and shifted 100 px down.
        listener.fragment.publishWindow.showAtLocation(listener.fragment.topView, Gravity.CENTER, 0, 100);
    }

    /**
     * Final reference set in the constructor; the body reaches the popup and the anchor view
     * through it.
     */
    final BabyFragment fragment;


}
