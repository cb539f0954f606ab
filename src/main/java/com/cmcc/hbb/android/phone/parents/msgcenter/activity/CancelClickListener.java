/*
 * Closes the delete-confirmation dialog when its cancel button is clicked, while dropping repeated
 * clicks. onClick wraps the call in a join point and hands it to onClickAdvice. onClickAdvice
 * reads and updates the click state held in the FastClickBlockAspect instance returned by
 * aspectOf. Only a click that passes reaches onClickBody, which dismisses the dialog. The static
 * join-point description must exist before any click, so the static initializer builds it when the
 * class loads.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * The dialog this listener closes: the same instance whose negative button the activity
     * attached it to.
     */
    final MaterialDialog dialog;
    final FamilyActivityActivity activity;

    CancelClickListener(FamilyActivityActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and the clicked view as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // skips a repeated click on the same view within one second
    private static final void onClickAdvice(CancelClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The repeat check is keyed on the listener's own hash from getThis, not on the view's, so
        // clicks on the same dialog's cancel button give the same value.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are not allowed, the last accepted click had the
        // same hash, and under 1000 ms have passed. Example: last accepted at 4400, a click at
        // 5000 gives 600 and is dropped, while a click at 5500 gives 1100 and is accepted. A
        // dropped click leaves the stored time alone, so the window counts from the last accepted
        // click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Accepting a click clears the one-shot allowance, then records this hash and the
            // current time so the next click is measured against this one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from the body is printed and not rethrown, so the click handler
            // returns normally.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    /**
     * Builds the static description of onClick's execution that onClick passes to Factory.makeJP;
     * it runs once, from the static initializer.
     */
    private static void preClinit() {
        Factory factory = new Factory("FamilyActivityActivity.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.CancelClickListener", "android.view.View", "v", "", "void"), 155);
    }
}
