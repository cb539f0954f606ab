/*
 * Handles the OK tap of a MaterialDialog shown by ClassGroupDetailActivity by closing the dialog
 * and then finishing the activity. onClick wraps the tap in an AspectJ join point built from the
 * static part prepared at class load, then hands it to onClickAdvice. The advice reads and updates
 * the fast-click state held on the FastClickBlockAspect instance returned by aspectOf(). Only when
 * that check passes does onClickBody run, and any Throwable it raises is printed and dropped.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that closes the dialog and then finishes the activity.
 */
class ClassGroupDetailDeletedOkClickListener implements View.OnClickListener {
    /**
     * Static join-point part, null until the static initializer fills it; onClick relies on it
     * being set when it builds each per-click join point.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Activity finished by an accepted click; set once by the constructor.
     */
    final ClassGroupDetailActivity activity;
    /**
     * Dialog dismissed before the activity finishes; if it is null the body throws, and the advice
     * prints and drops the error.
     */
    final MaterialDialog dialog;

    static {
        // Runs on class load, before any instance can be clicked, so onClickTjp is ready by the
        // first onClick.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailDeletedOkClickListener.class);
        // Made once at class load and reused for all clicks.
        onClickTjp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailDeletedOkClickListener", "android.view.View", "v", "", "void"), 811);
    }

    @Override
    public void onClick(View view) {
        // A fresh join point per click carries this listener as both this and target and the view
        // as its argument; the advice reads getThis() from it to get the repeat key.
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // The advice filters repeats; calling onClickBody directly would skip that guard.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Both references are stored as given, with no null check.
     */
    ClassGroupDetailDeletedOkClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void onClickBody(ClassGroupDetailDeletedOkClickListener listener, View view, JoinPoint joinPoint) {
        // Dismissed before finish so the dialog is closed while the activity still runs.
        listener.dialog.dismiss();
        listener.activity.finish();
    }

    /**
     * Decides whether the click proceeds. It passes if the allow flag is set, if the stored hash
     * belongs to a different listener, or if at least 1000 ms have passed since the last accepted
     * click. For example, a tap at t=0 passes, a second tap on this listener at t=400 is filtered,
     * and one at t=1000 passes again.
     */
    private static final void onClickAdvice(ClassGroupDetailDeletedOkClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The last-click key is this listener's hash.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Consumes any one-off allowance, so the next tap is judged by hash and time alone.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Records this listener as the last one accepted. An accepted tap on another listener
            // overwrites it, so coming back to this one within the second is no longer seen as a
            // repeat.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Stamped before the body so the window holds even if finishing throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Throwables from dismiss or finish are caught and printed, so they never reach the
            // view framework; the timestamp above stays set.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Filtered taps only write a debug line under the aspect's tag; the body is never
            // called.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
