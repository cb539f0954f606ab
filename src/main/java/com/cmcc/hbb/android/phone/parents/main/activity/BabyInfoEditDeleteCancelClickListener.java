/*
 * Closes the MaterialDialog given to the constructor once a click passes a one-second repeat
 * filter. onClick pairs the static join point built at class load with this listener and the view,
 * then passes it and the aspect from FastClickBlockAspect.aspectOf() to onClickWithAdvice. That
 * method checks the aspect's flag, last hash and last time, records a passing click, and only then
 * calls onClickBody. The other gated listeners read and write the same aspect fields.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class BabyInfoEditDeleteCancelClickListener implements View.OnClickListener {

    /**
     * Describes onClick's execution once per class, and every click reuses it instead of
     * rebuilding the signature.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    final BabyInfoEditActivity activity;
    /**
     * The dialog that onClickBody dismisses. It is fixed at construction and read only after a
     * click passes the gate.
     */
    final MaterialDialog dialog;

    static {
        // Builds the shared static join point once, when the class loads, so it exists before any
        // onClick can run.
        initJoinPoints();
    }

    /**
     * References are stored as given. A null dialog would make dismiss throw inside the try in
     * onClickWithAdvice, where the error is printed and swallowed.
     */
    BabyInfoEditDeleteCancelClickListener(final BabyInfoEditActivity activity, final MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditDeleteCancelClickListener.class);
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditDeleteCancelClickListener", "android.view.View", "view", "", "void"), 377);
    }

    /**
     * Wraps every click in a join point and sends it through the FastClickBlockAspect gate instead
     * of running the body directly.
     */
    public void onClick(final View view) {
        final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        // One object is passed both as the plain and as the proceeding join point, and the gate
        // reads the target from the latter.
        onClickWithAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickWithAdvice(final BabyInfoEditDeleteCancelClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, final FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's hash, not the clicked view's. All views sharing this listener
        // count as one target.
        final int hashCode = proceedingJoinPoint.getThis().hashCode();
        // All three conditions must hold to drop a click. A click on a different listener replaces
        // the stored hash, so it always passes. Example: a pass at 5000 ms, then 5600 ms is
        // dropped, and 6000 ms passes because 1000 is not below 1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A dropped click only logs under the aspect's TAG, so the dialog stays open until a
            // later click passes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The state is written before the body runs, so the window starts at the moment the click
        // passed. A dropped click never moves the window forward.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Clearing the flag means the next click is judged by hash and time alone, unless other
        // code sets the flag back to true.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        // Takes a fresh clock reading, so the window is counted from this point rather than from
        // the check above.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Any Throwable from the body is printed and swallowed, so onClick returns normally and
        // the state just written stands.
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    private static final void onClickBody(final BabyInfoEditDeleteCancelClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog given to the constructor is closed. Nothing else happens.
        listener.dialog.dismiss();
    }
}
