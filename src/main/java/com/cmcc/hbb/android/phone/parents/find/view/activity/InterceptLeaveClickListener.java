/*
 * Handles a dialog button that dismisses the dialog and then either finishes the WebH5Activity or
 * moves its web view one page back, depending on the exitNow flag and the web history. Each click
 * enters through onClick, which wraps it in a join point and hands it to onClickAdvice. That
 * method reads and updates the last-click fields on the shared FastClickBlockAspect instance and
 * calls onClickLogged only for an accepted click. The static join point is prepared when the class
 * loads, before any click can arrive.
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
 * Click listener for a dialog button that either leaves the activity or steps the web view back
 * one page.
 */
class InterceptLeaveClickListener implements View.OnClickListener {
    final WebH5Activity activity;
    final MaterialDialog dialog;
    /**
     * Final and set only by the constructor, so a listener's choice between exiting and stepping
     * back never changes after it is created.
     */
    final boolean exitNow;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WebH5Activity.java", InterceptLeaveClickListener.class);
        // Built once for the class; every click reuses this description of public void
        // onClick(View view).
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.InterceptLeaveClickListener", "android.view.View", "view", "", "void"), 832);
    }

    InterceptLeaveClickListener(WebH5Activity activity, MaterialDialog dialog, boolean exitNow) {
        this.activity = activity;
        this.dialog = dialog;
        this.exitNow = exitNow;
    }

    /**
     * The dialog is dismissed first in every branch, so it never stays open over a finishing
     * activity or a reloaded page.
     */
    private static final void onClickLogged(View view, InterceptLeaveClickListener listener) {
        listener.dialog.dismiss();
        // When exitNow is true the web history is ignored and the activity closes directly.
        if (listener.exitNow) {
            listener.activity.finish();
        } else if (listener.activity.webView.canGoBack()) {
            listener.activity.webView.goBack();
            // The activity's reload runs only on this step-back path; both finish branches skip
            // it.
            listener.activity.reload();
        } else {
            listener.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // aspectOf returns the aspect object whose fields act as the single last-click record that
        // this listener's filter consults.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(InterceptLeaveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener's hash code, so a fast second tap cannot trigger goBack twice and
        // skip two pages.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Dropped only when the allow flag is off, the last click came from this same listener,
        // and less than 1000 ms have passed.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // A dropped click leaves the recorded hash and time untouched, so a burst of rapid
            // taps cannot stretch the one-second window.
            return;
        }
        // The last-click record is written before onClickLogged runs, so it is kept even when the
        // page action throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from finish, goBack or reload is printed and swallowed.
        try {
            onClickLogged(view, listener);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
