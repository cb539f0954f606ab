/*
 * Reloads the WebH5Activity page from a button, and a click gets through only if it passes both a
 * one-second repeat filter and the activity's mCanReload flag. onClick turns the click into a join
 * point, and onClickAdvice checks and updates the last-click fields held on the shared
 * FastClickBlockAspect instance. onClickLogged then reloads and starts the activity's
 * countDownTimer. The filter state lives on the shared aspect object, while mCanReload belongs to
 * the activity.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that reloads the page, guarded by a flag that the activity's countdown timer
 * controls.
 */
class WebH5ReloadClickListener implements View.OnClickListener {
    final WebH5Activity activity;
    /**
     * Assigned by the static initializer through preClinit and read on every click; building the
     * per-click join point relies on it being set.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WebH5Activity.java", WebH5ReloadClickListener.class);
        // Describes public void onClick(View v) of this class as a method-execution join point.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5ReloadClickListener", "android.view.View", "v", "", "void"), 469);
    }

    WebH5ReloadClickListener(WebH5Activity activity) {
        this.activity = activity;
    }

    /**
     * A click while mCanReload is false does nothing at all, no load and no timer restart.
     */
    private static final void onClickLogged(View v, WebH5ReloadClickListener listener) {
        if (listener.activity.mCanReload) {
            // The flag is cleared and the timer started after loadUrl, so further clicks are
            // ignored until the timer lets reloads happen again.
            listener.activity.loadUrl();
            listener.activity.mCanReload = false;
            // Starting the timer is the only step here that leads back to a reload being allowed;
            // without it this button would stop working after one use.
            listener.activity.countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The advice receives the same join point twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint, whose getThis is this listener.
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(WebH5ReloadClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This one-second filter is separate from mCanReload; a click must get through both to
        // reload.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Lets the click through when the fast-click allowance is set, when a different listener
        // was clicked last, or when at least 1000 ms have passed; for example, a click accepted at
        // 10000 ms blocks this listener until 11000 ms.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // Returning here skips both the state update and the mCanReload check, so a dropped
            // tap neither reloads nor moves the window.
            return;
        }
        // The record is written before the reload steps run, so it holds even when mCanReload
        // turns out false and nothing loads.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from the reload steps is printed and swallowed; if loadUrl throws,
        // mCanReload stays true and the timer is not started.
        try {
            onClickLogged(view, listener);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
