package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the retry button of the empty layout by showing loading and reloading the list, with a
 * one-second guard against repeated clicks.
 */
class EmptyButtonClickListener implements View.OnClickListener {
    final FamilyActivityActivity activity;

    EmptyButtonClickListener(FamilyActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // skips a repeated click on the same view within one second
    private static final void onClickAdvice(EmptyButtonClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's own hash code identifies the clicked target, so two listeners never block
        // each other.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are not allowed, the same target was clicked
        // last, and under 1000 ms have passed, e.g. clicks at 0 ms and 600 ms run once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The time and target are recorded before the body runs, so a click arriving while it
            // runs is still filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any error from the body is printed and swallowed so it never leaves the click
            // handler.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(EmptyButtonClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FamilyActivityActivity.java", EmptyButtonClickListener.class);
        // Static join point describing the intercepted onClick; built once when the class loads.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.FamilyActivityActivity$2", "android.view.View", "v", "", "void"), 92);
    }
}
