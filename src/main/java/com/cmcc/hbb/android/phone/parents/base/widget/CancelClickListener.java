/*
 * Handles taps on the popup's cancel view. Each click is built into an AspectJ join point and
 * passed through a fast-click filter whose state lives on the FastClickBlockAspect instance. If
 * the click is let through, the body hides the popup and forwards the click to the popup's
 * onClickCancel callback. The static initializer creates the static join point before any click
 * can use it.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * Original click body, run by the advice.
     */
    private static final void onClickBody(CancelClickListener outer, View v, JoinPoint joinPoint) {
        outer.outer.hideTopPopWin();

        if (outer.outer.clickTopWinListener != null) {
            outer.outer.clickTopWinListener.onClickCancel(v);
        }
    }


    /**
     * Set once by preClinit from the static initializer; every click builds its runtime join point
     * from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        // create the static join point for onClick
        Factory factory = new Factory("TopPopWin.java", CancelClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.widget.CancelClickListener", "android.view.View", "v", "", "void"), 47);
    }

    /**
     * aop - 拦截快速点击
     */

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, so pjp.getThis() in the advice returns
        // this listener, and its hash identifies the source.
        JoinPoint joinPoint = Factory.makeJP(CancelClickListener.joinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    private static final void onClickAdvice(CancelClickListener outer, View v, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint pjp) {

        //获取当前监听器的hashCode
        final int methodHashCode = pjp.getThis().hashCode();
        // A click is dropped only when fast clicks are disallowed, the stored hash is this
        // listener's, and under 1000 ms have passed; clicks at 0, 600 and 1100 ms run, skip, run,
        // since a skipped click leaves the stored time unchanged.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == methodHashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000)) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The click is recorded before the body runs, so the next click is timed from here even if
        // the body throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, methodHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Any throwable from the body is printed and swallowed, so it never reaches the view's
        // click dispatch.
        try {
            onClickBody(outer, v, pjp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    static {
        preClinit();
    }

    final TopPopWin outer;

    CancelClickListener(TopPopWin outer) {
       this.outer = outer;
    }
}
