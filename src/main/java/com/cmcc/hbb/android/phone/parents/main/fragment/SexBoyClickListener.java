/*
 * Handles the boy option. After the shared repeat-click filter, it calls setSex("1"), which
 * selects the boy view, clears the girl view and stores the value in mParam. onClick creates a
 * join point from the class's static part, with this listener as this and target and the tapped
 * view as argument. It passes the join point to _aroundOnclick along with the FastClickBlockAspect
 * instance. _aroundOnclick compares the aspect's last hash and time, records accepted taps, and
 * runs _onclick inside a catch-all.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SexBoyClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    SexBoyClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static join point data for onClick, built once in the static block.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateBabyFragment.java", SexBoyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.fragment.SexBoyClickListener", "android.view.View", "v", "", "void"), 181);
    }

    @Override
    public void onClick(View view) {
        JoinPoint pointCut = Factory.makeJP(clickJoinPoint, this, this, view);
        _aroundOnclick(this, view, pointCut, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) pointCut);
    }

    private static final void _aroundOnclick(SexBoyClickListener sexBoyClickListener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash comes from this listener, so switching quickly from the girl option to the boy
        // option is not filtered.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Ignored only when fast clicks are off, this listener was last and fewer than 1000 ms
        // have passed. Two boy taps 400 ms apart call setSex once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && viewHashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect)
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        } else {
            // Accepted taps store this listener's hash and the time for later comparisons.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        }
        // A failure in setSex is printed and swallowed.
        try {
            _onclick(sexBoyClickListener, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private static final void _onclick(SexBoyClickListener sexBoyClickListener, View view, JoinPoint aroundJoinPoint) {
        // "1" is the value setSex maps to the boy view.
        sexBoyClickListener.fragment.setSex("1");

    }
}
