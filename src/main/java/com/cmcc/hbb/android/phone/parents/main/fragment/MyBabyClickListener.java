/*
 * Opens the my-baby screen from the mine page. The static block runs ajc$preClinit, which builds
 * the static part. Each onClick makes a join point from that static part and passes it to the
 * advice, together with the shared FastClickBlockAspect instance. The advice compares this
 * listener's key and the elapsed time with that aspect's stored state to decide whether the body
 * runs. The body sends the mine_mybaby event and starts MineBabyActivity through the fragment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that logs an analytics event and opens MineBabyActivity.
 */
class MyBabyClickListener implements View.OnClickListener {
    /**
     * Supplies both the context for the event and the startActivity call.
     */
    final MineFragment fragment;

    /**
     * The event is sent before the activity starts, so it is counted for every accepted click,
     * even if the start then fails.
     */
    private static void onClick_aroundBody0(MyBabyClickListener listener, View view, JoinPoint joinPoint) {
                // The fragment's activity is read on each click, not cached.
                UmengEventUtils.onEvent(listener.fragment.getActivity(), "mine_mybaby");
                // Started through the fragment with a plain intent that carries no extras.
                listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MineBabyActivity.class));
            }

    // Skips the click when the same view was clicked again within one second
    private static final void onClick_aroundBody1$advice(MyBabyClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The filter key is this listener's hash, not the clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is filtered only if fast clicks are off, the key matches the previous accepted
        // click and less than 1000 ms have passed.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // Nothing is updated here, so the window stays anchored at the last accepted click.
            // Example: accepted at 0 ms, filtered taps at 400 and 800 ms, then 1000 ms is
            // accepted.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Key and time are updated before the body, so one accepted click opens one activity
            // even under rapid taps.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Anything the body throws is printed and not rethrown.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The explicit null runs before the static block because it comes earlier in the text. Moving
     * this declaration below the static block would wipe the value ajc$preClinit sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The listener stays bound to one fragment for its lifetime.
     */
    MyBabyClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // The static part must be initialised before onClick makes a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MyBabyClickListener.class);
        // Describes onClick(View) of this class as a method-execution join point; every per-click
        // join point is built from it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MyBabyClickListener", "android.view.View", "v", "", "void"), 267);
    }

    /**
     * Every tap goes through the advice; the body is never called directly.
     */
    public void onClick(View v) {
        // Each click creates a join point on this listener for the fast-click advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // aspectOf gives the single aspect instance whose state all filtered listeners share.
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
