/*
 * Starts a runtime request for the camera permission and both storage permissions from
 * MineFragment's activity when a tap passes the one-second repeat filter. onClick builds a join
 * point from ajc$tjp_0 and hands it to onClick_aroundBody1$advice. That method checks and updates
 * the shared FastClickBlockAspect fields and then runs onClick_aroundBody0. The body only starts
 * the request; the result comes back through MineAvatarGrantedAction or MineAvatarDeniedAction,
 * and each of them holds this listener in order to reach the fragment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.yanzhenjie.permission.AndPermission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that asks for camera and storage permissions before letting the user pick a
 * photo.
 */
class MineAvatarClickListener implements View.OnClickListener {
    /**
     * The two result actions read this field through the listener, so they act on the fragment
     * this listener was built with.
     */
    final MineFragment fragment;

    /**
     * The real click work, run only when the fast-click check passes.
     */
    private static void onClick_aroundBody0(MineAvatarClickListener listener, View view, JoinPoint joinPoint) {
                // Granted goes to MineAvatarGrantedAction, which selects a photo; denied goes to
                // MineAvatarDeniedAction, which shows a tip and maybe a settings dialog.
                AndPermission.with(listener.fragment.getActivity()).runtime().permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new MineAvatarGrantedAction(listener)).onDenied(new MineAvatarDeniedAction(listener)).start();
            }

    // Skips the click when the same view was clicked again within one second
    private static final void onClick_aroundBody1$advice(MineAvatarClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The filter key is this listener's hash rather than the clicked view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is skipped if fast clicks are off, the key matches the last accepted one and
        // under 1000 ms have passed, e.g. taps at 0 ms and 600 ms run only the first.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped tap only logs; no permission request starts and the stored state stays
            // unchanged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // The key and time are stored before the body runs, so the time counts from when the
            // click was accepted.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Any throwable from the body is printed and swallowed.
            try {
                // Exceptions thrown while the request is built and started are caught here.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The static block must stay below this declaration, because Java runs static initialisers in
     * textual order; if the block came first, this null initialiser would overwrite the value that
     * ajc$preClinit sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The fragment is stored as given; nothing here checks it for null.
     */
    MineAvatarClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // The static part must be built before any click creates a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineAvatarClickListener.class);
        // The signature describes onClick with one View parameter and a void return, matching the
        // method this join point stands for.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MineAvatarClickListener", "android.view.View", "v", "", "void"), 235);
    }

    public void onClick(View v) {
        // Each click wraps this listener and the view in a new join point for the advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // aspectOf() gives the shared aspect instance, and the same join point goes in both as
        // JoinPoint and as ProceedingJoinPoint.
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
