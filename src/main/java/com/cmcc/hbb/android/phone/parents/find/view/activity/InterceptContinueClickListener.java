/*
 * Handles a dialog button whose only effect is to dismiss the dialog, but every click first passes
 * through a repeat-click filter. onClick builds a join point describing the call. onClickAdvice
 * then reads and updates the last-click state held on the shared FastClickBlockAspect instance,
 * and only an accepted click reaches onClickLogged. The static join point must exist before the
 * first click, and the static initializer ensures this by running preClinit when the class loads.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that only closes the dialog it was created with.
 */
class InterceptContinueClickListener implements View.OnClickListener {
    final WebH5Activity activity;
    final MaterialDialog dialog;
    /**
     * Filled in once by the static initializer and reused by every onClick; it is null only until
     * the class has finished loading.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        // The factory is tied to this class and records the file name given here in the static
        // join point description.
        Factory factory = new Factory("WebH5Activity.java", InterceptContinueClickListener.class);
        // Describes the executing method as public void onClick(View view) of this listener, the
        // shape that every per-click join point reuses.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.InterceptContinueClickListener", "android.view.View", "view", "", "void"), 826);
    }

    InterceptContinueClickListener(WebH5Activity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog and does nothing more; the activity and page stay as they are.
     */
    private static final void onClickLogged(View view, InterceptContinueClickListener listener) {
        listener.dialog.dismiss();
    }

    @Override public void onClick(View view) {
        // The listener is passed as both this and target, so the repeat check in the advice is
        // keyed on this listener object rather than on the view that was tapped.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The same join point is passed twice, once cast to ProceedingJoinPoint, and aspectOf
        // supplies the one aspect object whose fields hold the last accepted click.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(InterceptContinueClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect instance is shared, so this listener and every other woven listener compete
        // for the same last-click state; clicking another listener in between resets the window.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A second tap within 1000 ms on this same listener is dropped, so the dialog's dismiss is
        // not called twice in quick succession.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A filtered click is only logged: the dialog stays open and none of the recorded
            // state changes, so the one-second window still counts from the earlier accepted
            // click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // An accepted click uses up any fast-click allowance, then records this listener's hash
        // and the current time as the reference for the next check.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from dismiss is printed and swallowed instead of reaching the caller.
        try {
            onClickLogged(view, listener);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
