/*
 * Handles taps on the popup's detail view. It runs the same fast-click filter as the cancel
 * listener and shares its state, which is read and written on the FastClickBlockAspect instance.
 * When a click passes, the popup is hidden and the click is forwarded to the onClickDetail
 * callback. The static join point is built in the static initializer, before the first onClick.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener {
    /**
     * Original click body, run by the advice.
     */
    private static final void onClickBody(DetailClickListener outer, View v, JoinPoint joinPoint) {
        // Hiding comes before the callback, so the callback runs with the popup already dismissed;
        // with no callback set, the click only closes it.
        outer.outer.hideTopPopWin();

        if (outer.outer.clickTopWinListener != null) {
            outer.outer.clickTopWinListener.onClickDetail(v);
        }
    }


    /**
     * Filled by preClinit when the class is initialized; it is shared by all instances and is not
     * null by the time onClick runs.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        // create the static join point for onClick
        Factory factory = new Factory("TopPopWin.java", DetailClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.widget.DetailClickListener", "android.view.View", "v", "", "void"), 57);
    }

    /**
     * aop - 拦截快速点击
     */

    @Override
    public void onClick(View v) {
        // Passing this as the join point's this makes pjp.getThis() return this listener for the
        // hash check below.
        JoinPoint joinPoint = Factory.makeJP(DetailClickListener.joinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(DetailClickListener outer, View v, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint pjp) {

        //获取当前监听器的hashCode
        final int methodHashCode = pjp.getThis().hashCode();
        // All three conditions must hold to filter. A click from another listener has a different
        // hash, so it passes at once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == methodHashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000)) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The current listener's hash and time replace the stored ones before the body runs.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, methodHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // A failure in the body is only printed, so a click that passes the filter never throws
        // out of onClick.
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

    DetailClickListener(TopPopWin outer) {
        this.outer = outer;
    }
}
