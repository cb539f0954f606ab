/*
 * Reloads the device page from the empty-state view, guarded twice. First the click passes a
 * one-second repeat filter kept on the shared aspect instance. Then the activity's mCanReload flag
 * must be set. onClick builds a join point from the static part made when the class loads, the
 * advice checks and records source and time, and the body reloads, clears the flag and starts the
 * activity's countdown timer. mCanReload and the timer belong to the activity, so the same gate
 * also applies to any other listener that tests them.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that reloads the page, wrapped so that a fast second click is dropped.
 */
class MyDeviceEmptyClickListener implements View.OnClickListener {
    /**
     * Static join point description for onClick. It is filled by the static initializer and is
     * null before that.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Owns the reload state this listener reads and changes: mCanReload, loadUrl and
     * countDownTimer.
     */
    final MyDeviceActivity activity;

    static {
        // The join point must exist before any click, since onClick builds on it.
        initJoinPoints();
    }

    /**
     * Holds the activity reference so the body can reach the activity's fields when a click
     * arrives.
     */
    MyDeviceEmptyClickListener(MyDeviceActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the method-execution signature for the public void onClick(View) and stores its
     * static part for every later click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyDeviceActivity.java", MyDeviceEmptyClickListener.class);
        // The trailing number is passed straight to the factory as recorded for this signature.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceEmptyClickListener", "android.view.View", "view", "", "void"), 230);
    }

    @Override
    public void onClick(View view) {
        // Captures this listener and the clicked view so the advice can identify the click source.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        // The aspect comes from aspectOf, so the filter state is the same instance that the other
        // listeners here read and write.
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores a repeated click on the same listener within one second.
    private static final void onClickAdvice(MyDeviceEmptyClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Clicks are told apart by the listener's hash code, not the view's, so any view sharing
        // this listener counts as the same source.
        int hashCode = proceedingPoint.getThis().hashCode();
        // The click is accepted when the allowance flag reads true, when the key differs, or when
        // at least 1000 ms have passed. For example, after an accepted click at 0, a click at 999
        // is dropped and one at 1000 runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Dropped clicks are only logged. The stored time stays at the last accepted click, so
            // repeated tapping does not extend the window.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Every accepted click clears the fast-click allowance and records the source and
            // time, so the next click from the same source within 1000 ms is dropped.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // The stored time is read after the check, at the moment the body is about to run.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // A failure in the body is printed and swallowed so it never escapes the click
            // handler.
            try {
                // The join point is passed to the body, but the body uses only the listener.
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after the filter. Even when mCanReload is false and nothing happens, the click has
     * already started a new one-second window.
     */
    private static final void onClickBody(MyDeviceEmptyClickListener listener, View view, JoinPoint point) {
        // mCanReload is cleared and the countdown started, so further reloads wait until the timer
        // allows them again.
        if (listener.activity.mCanReload) {
            // loadUrl runs before the flag is cleared. If it throws, the flag stays true, the
            // timer is not started, and the advice swallows the exception.
            listener.activity.loadUrl();
            listener.activity.mCanReload = false;
            // The timer is started only after the flag is cleared, so the flag is already false
            // before the countdown begins.
            listener.activity.countDownTimer.start();
        }
    }
}
