/*
 * Retries loading after an empty result. An accepted tap shows the loading state in the fragment's
 * layout and asks the fragment to refresh its data. Each tap becomes an AspectJ join point built
 * from the static part made at class load. The advice method drops repeat taps on this listener
 * within one second, using the shared FastClickBlockAspect state, before running the body. Dropped
 * taps only log.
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
class EmptyRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The fragment whose layout and refresh the body drives. It is fixed at construction.
     */
    final ClassgroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // The static part is assigned at class load, before any onClick can call makeJP.
        ajc$tjp_0 = (factory = new Factory("ClassgroupHbbFragment.java", EmptyRetryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.EmptyRetryClickListener",
                "android.view.View", "v", "", "void"), 248);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf() supplies the aspect that holds the last accepted hash, time and flag for
        // every listener that uses it.
        onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 同一控件 1 秒内重复点击时过滤
     */
    private static final void onClick_aroundBody1$advice(EmptyRetryClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Keyed on this listener's hash, so this retry and any other retry listener do not filter
        // each other.
        int hashCode = joinPoint.getThis().hashCode();
        // Dropped only when fast clicks are off, the hash matches, and under 1000 ms have elapsed.
        // For example, a tap 999 ms later is dropped and one 1000 ms later runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap leaves the layout untouched and does not move the recorded time. With
            // taps at 0, 600 and 1100 ms, the first runs, the second is dropped and the third
            // runs.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recorded before the body, so the window starts even if the refresh fails.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // These fields live in the shared aspect, so a tap on the error retry or any other
            // filtered listener in between replaces the hash. The next empty-retry tap then goes
            // through.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // The body is reached when the allow flag was set, the last hash differed, or at
                // least 1000 ms had passed. The flag was cleared above, so a set flag lets only
                // this tap through.
                onClick_aroundBody0(listener, view, joinPoint);
            } catch (Throwable e) {
                // A throw from showLoading or refreshData is printed and swallowed. If showLoading
                // throws, refreshData is never called.
                e.printStackTrace();
            }
        }
    }

    EmptyRetryClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view and join point are not read. The body acts only on the fragment captured at
     * construction.
     */
    private static final void onClick_aroundBody0(EmptyRetryClickListener listener, View view, JoinPoint point) {
        // Loading is shown before refreshData so the user sees the pending state during the
        // request.
        listener.fragment.elayout.showLoading();
        listener.fragment.refreshData();
    }
}
