/*
 * Opens the activity's relation picker, preselected with the relation text on screen, when a click
 * passes a one-second repeat filter. onClick builds a join point from the static part made at
 * class load. onClickWithAdvice compares it with the FastClickBlockAspect flag, last hash and last
 * time, records a passing click, and only then calls onClickBody. The aspect fields are shared
 * with the other gated listeners, so a click elsewhere resets this listener's window.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyInfoEditRelationClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    /**
     * onClickBody reads this activity's mReleationPickerPop and tvRelation fields directly, so
     * both must be set before the first click passes.
     */
    final BabyInfoEditActivity activity;

    static {
        // Builds the static join point once, when the class loads.
        initJoinPoints();
    }

    BabyInfoEditRelationClickListener(final BabyInfoEditActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditRelationClickListener.class);
        // Records onClick's execution, with one View parameter named v and a void return.
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditRelationClickListener", "android.view.View", "v", "", "void"), 153);
    }

    /**
     * Each click is routed through the FastClickBlockAspect gate.
     */
    public void onClick(final View view) {
        // A per-click join point, with this listener as this and target and the clicked view as
        // its argument.
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // aspectOf() gives the aspect whose fields hold the last hash, the last time and the allow
        // flag.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditRelationClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash is the key. Different views wired to this listener share one window.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Drops the click only if all three hold: the flag is false, the hash is the same as last
        // time and the gap is under 1000 ms. Example: a pass at 5000 ms, then 5500 ms is dropped
        // and 6200 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A dropped click only logs, and the picker is not reopened.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The state is written before the body, so a slow body still counts from the click time.
        // The state is shared with every other gated listener.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Storing this hash means a second tap under 1000 ms later is dropped, for example 5000
        // then 5300 ms.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from the picker calls is printed and swallowed. The recorded click still
        // blocks repeats for the rest of the second.
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Runs only after the gate has stored this click's hash and time.
     */
    private static final void onClickBody(final BabyInfoEditRelationClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // Preselects the picker with the relation text currently shown, so it opens at the current
        // value. The text must be set before show is called.
        listener.activity.mReleationPickerPop.setSelectedItem(listener.activity.tvRelation.getText().toString());
        // Opens the picker, which now starts at the item chosen above.
        listener.activity.mReleationPickerPop.show();
    }
}
