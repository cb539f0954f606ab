/*
 * Retries loading after an error. An accepted tap switches the fragment's layout to loading and
 * calls refreshData. It has the same body as the empty-state retry, but in its own class with its
 * own static part and listener instance. onClick turns each tap into a join point. The advice
 * method then applies the one-second repeat filter kept in the shared FastClickBlockAspect before
 * running that body.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 重试：显示加载中并刷新数据
 */
class ErrorRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The fragment whose layout and data the body refreshes. It is fixed when the listener is
     * built.
     */
    final ClassgroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // The static part is fixed at class load so each click only pays for makeJP.
        ajc$tjp_0 = (factory = new Factory("ClassgroupHbbFragment.java", ErrorRetryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ErrorRetryClickListener",
                "android.view.View", "v", "", "void"), 241);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The aspect from aspectOf() holds the hash, time and flag that the advice compares
        // against and then overwrites.
        onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 同一控件 1 秒内重复点击时过滤
     */
    private static final void onClick_aroundBody1$advice(ErrorRetryClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The listener object, not the clicked view, identifies the repeat.
        int hashCode = joinPoint.getThis().hashCode();
        // A tap is skipped when fast clicks are disallowed, the hash matches the last one, and it
        // is under 1000 ms. For example, a retry tapped twice within 600 ms refreshes once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap triggers no refresh and does not move the recorded time. Taps at 0,
            // 400, 800 and 1000 ms run the first and last, and drop the two between.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state is updated before running the retry, so a refresh that throws still blocks
            // taps for the next second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // The error-retry and empty-retry listeners are different objects. A tap on one
            // replaces the stored hash, so it never blocks the other, and an error retry right
            // after an empty retry still runs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // The body runs when the allow flag was set, the last hash differed, or 1000 ms or
                // more had passed. A set flag admits this tap only, since it was just cleared.
                onClick_aroundBody0(listener, view, joinPoint);
            } catch (Throwable e) {
                // Any Throwable is printed and swallowed here. If showLoading throws, refreshData
                // is skipped and the layout keeps whatever state it reached.
                e.printStackTrace();
            }
        }
    }

    ErrorRetryClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view and join point are not read. Only the captured fragment is used.
     */
    private static final void onClick_aroundBody0(ErrorRetryClickListener listener, View view, JoinPoint point) {
        // The loading state is shown first so the layout changes before the refresh begins.
        listener.fragment.elayout.showLoading();
        listener.fragment.refreshData();
    }
}
