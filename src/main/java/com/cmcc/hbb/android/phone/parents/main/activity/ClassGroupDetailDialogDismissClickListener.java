/*
 * Closes a MaterialDialog when its button is tapped, leaving ClassGroupDetailActivity running. The
 * click travels from onClick, through onClickAdvice, to onClickBody. onClickAdvice checks and
 * updates the repeat state on the FastClickBlockAspect instance from aspectOf(), and onClickBody
 * only dismisses. The repeat state is one stored listener hash plus one time. An accepted tap on
 * any listener that writes the same aspect fields therefore replaces the record this listener is
 * compared against.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;

/**
 * Listener that only closes its dialog, behind the shared fast-click filter.
 */
class ClassGroupDetailDialogDismissClickListener implements View.OnClickListener {
    /**
     * Filled in by the static initializer; it is null only until class initialization completes.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickTjp = null;

    final ClassGroupDetailActivity activity;
    /**
     * Dialog closed by each accepted tap; if it is null the body throws, and the advice prints and
     * drops the error.
     */
    final MaterialDialog dialog;

    static {
        // Runs once on class load, so onClickTjp is set before the first tap.
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassGroupDetailActivity.java", ClassGroupDetailDialogDismissClickListener.class);
        // Static join-point data is made once at class load and reused for every click on this
        // listener.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailDialogDismissClickListener", "android.view.View", "view", "", "void"), 658);
    }

    @Override
    public void onClick(View view) {
        // Per-click join point with this listener as this and target and the tapped view as its
        // single argument.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickTjp, this, this, view);
        // The body runs only through the advice; bypassing it removes the one-second repeat guard.
        onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Stores both references as given, with no null check.
     */
    ClassGroupDetailDialogDismissClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    /**
     * Runs only after the advice accepts the tap. Dismissing is its whole effect, so a filtered
     * second tap cannot dismiss twice.
     */
    private static final void onClickBody(ClassGroupDetailDialogDismissClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    /**
     * Lets the tap through if the allow flag is set, if the stored hash differs from this
     * listener's, or if the stored time is 1000 ms or more in the past. Example: an accepted tap
     * at t=5000 stores 5000. A tap at t=5999 gives a gap of 999 with the same hash and the flag
     * false, so it is filtered. At t=6000 the gap is 1000 and the tap passes.
     */
    private static final void onClickAdvice(ClassGroupDetailDialogDismissClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener's hash, so a click on another listener within the second still
        // passes.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Turns off any pending allowance before the body runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Makes this listener the one that later taps are compared with.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Stamped before the body so the window starts even if the body throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // A failing dismiss is printed and dropped rather than thrown back to the click
            // dispatcher; the stamps above stay in place.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Rejected taps produce only this debug log under the aspect's tag.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
