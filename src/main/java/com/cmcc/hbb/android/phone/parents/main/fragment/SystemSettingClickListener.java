/*
 * Opens the settings screen from a tap, behind the shared repeat-click gate. onClick makes an
 * AspectJ join point from the descriptor built at class load and calls the advice with the
 * FastClickBlockAspect instance. The advice compares this listener's hash and the time against the
 * last passing click stored on that aspect, logs and drops a repeat, or stamps the state and runs
 * the body. The body starts SettingActivity through the fragment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that opens the settings screen, guarded by the same repeat filter.
 */
class SystemSettingClickListener implements android.view.View.OnClickListener {
    /**
     * Stays null until the static block runs; onClick must not run before class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Source of both the activity used for the Intent and the startActivity call.
     */
    final MineFragment fragment;

    static {
        // The static join point must exist before onClick builds a join point from it, which is
        // why it is set in the class initializer.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The descriptor carries the onClick signature and a source location.
        Factory factory = new Factory("MineFragment.java", SystemSettingClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.SystemSettingClickListener", "android.view.View", "v", "", "void"), 355);
    }

    /**
     * This starts the activity through the fragment rather than through the host activity.
     */
    private static final void onClick_aroundBody0(SystemSettingClickListener listener, View view, JoinPoint joinPoint) {
        MineFragment fragment = listener.fragment;
        // If the fragment has no activity at this moment the Intent gets a null context; any
        // exception is caught by the advice.
        android.app.Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SettingActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * There is no direct path to the body; every tap goes through the advice below.
     */
    public void onClick(View view) {
        // Passing this as both this and target makes the gate key on the listener.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClick_aroundBody1$advice(SystemSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash identifies the source, so only this settings listener's own taps
        // count as repeats.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // When this flag is true the tap passes whatever the hash and time are, and the pass then
        // clears it.
        boolean allowFastClick = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect);
        // This drops a tap only if it follows this same listener's last tap by under 1000 ms. A
        // tap at 2999 after 2000 is dropped; one at 3000 goes through.
        if(!allowFastClick && com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Logs a debug line under the aspect's TAG and leaves the stored state untouched, so
            // the window is not extended by dropped taps.
            String tag = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG();
            KLog.d(tag, "\u91CD\u590D\u70B9\u51FB,\u5DF2\u8FC7\u6EE4");
        } else {
            // This records the state on the shared aspect before running the body, so a new window
            // starts with this click.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // The stamp is taken after the check, so it can be a few milliseconds later than the
            // time the check compared.
            long now = System.currentTimeMillis();
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, now);
            // An exception from starting the activity is printed and does not propagate.
            try {
                // Runs only after the state is stored, so a throwing body still blocks repeats for
                // the next 1000 ms.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Keeps the fragment for the body; the listener holds a reference to it for as long as the
     * listener lives.
     */
    SystemSettingClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
