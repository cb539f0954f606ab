/*
 * Handles a click on a settings row by forwarding the row's sign to the adapter's listener, while
 * filtering repeated clicks through the shared FastClickBlockAspect state. onClick builds a join
 * point for the call and passes it to onClickAdvice. onClickAdvice checks the aspect's last-click
 * fields to decide whether to run onClickBody. The join point's static part is built once, when
 * the class loads.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.model.SettingModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final SettingModel model;

    SettingClickListener(SettingAdapter adapter, SettingModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingAdapter.java", SettingClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.settings.adapter.SettingClickListener", "android.view.View", "v", "", "void"), 73);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(SettingClickListener clickListener, View v, JoinPoint joinPoint) {
        if (clickListener.adapter.listener != null) {
            clickListener.adapter.listener.onItemClick(clickListener.model.getSign());
        }
    }

    private static final void onClickAdvice(SettingClickListener clickListener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint pjp) {
        // This is the hash of this listener object, and a new listener is made on each bind, so a
        // click counts as a repeat only when it reaches the same listener instance.
        int hashCode = pjp.getThis().hashCode();
        boolean isAllowFastClick = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect);
        int mLastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
        // Example: after an accepted click at 5000 ms, a click at 5600 ms on the same listener is
        // dropped (600 < 1000), and one at 6100 ms passes. A dropped click does not update the
        // stored time, so the window runs from the last accepted click.
        long sLastClickTime = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect);
        // Ignore repeated clicks on the same view within one second
        if (!isAllowFastClick && mLastViewHashCode == hashCode && System.currentTimeMillis() - sLastClickTime < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // An accepted click clears the allow flag and records this listener and time. The aspect
        // state is shared by every listener, so a click on another row replaces the recorded hash,
        // and clicks that alternate between rows are never filtered.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Any throwable from the listener is printed and swallowed, so it never leaves onClick.
        try {
            onClickBody(clickListener, view, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
