/*
 * Passes a tap on the class-back row to the adapter's OnClickBackListener, but only after a
 * duplicate-click gate lets it through. The static block builds the join-point descriptor once,
 * when the class loads. onClick then builds a join point and compares this listener's hash code
 * and the current time with the last accepted click. If the click passes, it records the new click
 * and runs the body. The gate state lives on the FastClickBlockAspect singleton, so it is shared
 * with every other listener gated by that aspect.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassBackAdapter adapter;

    BackClickListener(ClassBackAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once the gate accepts the click. It throws NullPointerException when no
     * OnClickBackListener was set, and onClick catches and prints it.
     */
    private static final void onClick_aroundBody0(BackClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.mOnClickBackListener.onClickBack();
    }

    /**
     * Must run before onClick, since onClick hands ajc$tjp_0 to Factory.makeJP; the static
     * initializer below ensures that order.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassBackAdapter.java", BackClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.BackClickListener", "android.view.View", "v", "", "void"), 62);
    }

    static {
        ajc$preClinit();
    }

    // 1秒内重复点击同一视图时忽略
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        BackClickListener listener = this;
        View clickedView = view;
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
        // The key is the hash code of this listener instance, because getThis() returns the
        // listener, not the clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: the fast-click flag is off, the key
        // matches, and under 1000 ms have passed. Example: after a click accepted at 5000 ms, a
        // repeat at 5600 ms is dropped (600 < 1000) and one at 6100 ms passes (1100).
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // A dropped click records nothing, so the window always counts from the last accepted
        // click. The flag is reset so that any allowance covers a single click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClick_aroundBody0(listener, clickedView, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
