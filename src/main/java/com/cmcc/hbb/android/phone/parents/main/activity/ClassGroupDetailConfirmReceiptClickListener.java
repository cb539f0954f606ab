/*
 * Confirms receipt of a class group moment when the user taps, but only if a repeat-click filter
 * lets the tap through. onClick builds a join point for the call and passes it to onClickAdvice.
 * onClickAdvice checks and updates the filter state kept on the FastClickBlockAspect instance,
 * then runs onClickBody. onClickBody reads the moment and creator ids from the activity's
 * mClassGroupEntity, so that entity must be set before the listener can fire.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Receipt-confirm listener that sends the confirmation for this moment.
 */
class ClassGroupDetailConfirmReceiptClickListener implements View.OnClickListener {
    /**
     * Static description of onClick, filled in by preClinit; each click pairs it with the tap's
     * own arguments in makeJP.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * onClickBody reads mClassGroupEntity and mPresenter from this activity at click time, so it
     * always uses the entity current at the tap, not at construction.
     */
    final ClassGroupDetailActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailConfirmReceiptClickListener.class);
        // Built once at class load.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailConfirmReceiptClickListener", "android.view.View", "v", "", "void"), 305);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // The filter prevents duplicate confirmations from rapid taps.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ClassGroupDetailConfirmReceiptClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Called only from onClickAdvice after the filter accepts the tap. OptCallback is created as
     * an inner instance bound to the same activity.
     */
    private static final void onClickBody(ClassGroupDetailConfirmReceiptClickListener listener, View v, JoinPoint jp) {
        String confirm_receipt_id = listener.activity.mClassGroupEntity.getMoment_id();
        // The moment id is passed for both id arguments, together with the creator id; the result
        // goes to OptCallback(4).
        listener.activity.mPresenter.confirmReceipts(confirm_receipt_id, confirm_receipt_id, listener.activity.mClassGroupEntity.getCreator_id(), listener.activity.new OptCallback(4));
    }

    /**
     * A tap passes when the allow flag is set, when the last accepted tap came from another
     * listener, or when at least 1000 ms have passed since that tap. For example, if a tap is
     * accepted at t=5000, a tap at 5600 is dropped and one at 6000 passes.
     */
    private static final void onClickAdvice(ClassGroupDetailConfirmReceiptClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Key is this listener instance.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Recorded before the request is sent.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // Exceptions are printed and swallowed, so a failing confirm never propagates to
                // the click dispatch. The stored time still blocks a retry for one second.
                throwable.printStackTrace();
            }
        } else {
            // Dropped taps only log a debug message and leave the stored time unchanged, so the
            // window keeps counting from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
