/*
 * Handles a click on the error-state button of the fragment's EmptyLayout, with the same flow as
 * the empty-state listener. A join point plus the FastClickBlockAspect instance go into
 * onClickWithAdvice, which drops a repeat within one second. An accepted click shows loading and
 * calls the fragment's initData to request the device list again. The repeat-filter state is held
 * on the aspect instance, so it is shared with any other listener that reads the same instance.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmartLabErrorClickListener implements View.OnClickListener {

    /**
     * Set by the static initializer before any instance exists and then reused for every click on
     * this listener.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Both elayout and initData are reached through this field, so the fragment's EmptyLayout must
     * exist before the error button can be clicked.
     */
    final SmartLabHbbFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SmartLabHbbFragment.java", SmartLabErrorClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.smartlab.view.fragment.SmartLabErrorClickListener", "android.view.View",
                        "v", "", "void"), 133);
    }

    SmartLabErrorClickListener(SmartLabHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is both this and target of the join point, and the clicked View is its only
        // argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickWithAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // 同一个视图 1 秒内的重复点击会被过滤
    private static void onClickWithAdvice(SmartLabErrorClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener's hash, so clicks on the error button and the empty button
        // usually count as different keys. An error click at t=0 followed by an empty click at
        // t=300 is not filtered, but a second error click at t=300 is.
        int hashCode = proceedingPoint.getThis().hashCode();
        // Three conditions must all hold to drop a click: bypass flag false, same stored hash, and
        // less than 1000 ms since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // The drop path only logs; initData is not called and the stored state stays as it
            // was.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clears the one-shot bypass flag and then records this click as the newest accepted
            // one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // A failure inside the reload is printed, not rethrown, so the click handler always
            // returns normally.
            try {
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls showLoading before initData so the error view is replaced while the request runs.
     */
    private static void onClickBody(SmartLabErrorClickListener listener, View v, JoinPoint point) {
        listener.fragment.elayout.showLoading();
        listener.fragment.initData();
    }
}
