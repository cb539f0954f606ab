/*
 * Click listener for the OK button that blocks rapid repeat clicks before calling
 * PwdSettingActivity.setPwd. onClick builds a join point from a static description and hands it,
 * with the FastClickBlockAspect singleton, to onClickAdvice. onClickAdvice reads and updates the
 * aspect's shared state: an allow flag, the last clicked key and the last click time. Only an
 * accepted click reaches onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 防快速重复点击<br>
 */
class PwdSettingClickListener implements View.OnClickListener {
    final PwdSettingActivity activity;

    PwdSettingClickListener(PwdSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static initializer; each click creates a fresh join point from it.
     */
    private static JoinPoint.StaticPart clickTjp = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PwdSettingActivity.java", PwdSettingClickListener.class);
        clickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.loginandregister.activity.PwdSettingClickListener", "android.view.View", "v", "", "void"), 96);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickTjp, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(PwdSettingClickListener objectThis, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint pjp) {

        // Identifies the clicked listener instance by its hash code, since getThis returns this
        // listener.
        int key = pjp.getThis().hashCode();
        // A click is dropped only when the allow flag is off, the key matches the last one, and
        // under 1000 ms have passed. For example, with a click at t=0, a click at t=400 is dropped
        // and t=1200 runs. Dropped clicks do not update the time.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == key
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            //记录本次点击
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, key);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            //执行onClick方法
            try {
                onClickBody(objectThis, v, pjp);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    private static final void onClickBody(PwdSettingClickListener objectThis, View v, JoinPoint joinPoint) {
        objectThis.activity.setPwd();
    }
}
