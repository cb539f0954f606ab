/*
 * Opens ProtocolActivity when the text link in the protocol dialog is tapped. The dialog stays
 * open, so the user returns to it afterwards. onClick creates a join point per tap, and
 * onClickAdvice checks it against state on the shared FastClickBlockAspect instance. If the tap is
 * not a repeat within 1000 ms, onClickAdvice calls onClickBody. The join point's static part is
 * made once in the static initializer.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProtocolTextListener implements View.OnClickListener {
    /**
     * The activity that starts ProtocolActivity and serves as its context.
     */
    final LoginActivity loginActivity;

    ProtocolTextListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /* FastClickAspect AJC start */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Starts ProtocolActivity without closing the dialog or changing the protocol flag.
     */
    private static final void onClickBody(ProtocolTextListener protocolTextListener, View view, JoinPoint jointpoint) {
        protocolTextListener.loginActivity.startActivity(new Intent(protocolTextListener.loginActivity, ProtocolActivity.class));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each tap gets its own join point, with this listener as this and target and the view as
        // the argument.
        JoinPoint jointpoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAdvice(this, view, jointpoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jointpoint);
    }

    private static final void onClickAdvice(ProtocolTextListener protocolTextListener, View view, JoinPoint jointpoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Keyed by this listener's hash, so repeat taps on the protocol text compare against each
        // other.
        int hashcode = ((ProtocolTextListener) joinPoint.getThis()).hashCode();
        // A tap is ignored only if all three hold: fast clicks are disallowed, the stored hash
        // matches, and under 1000 ms has elapsed. For example, taps at 4000 and 4900 ms give 900,
        // so the second does not open a second ProtocolActivity, while a tap at 5000 gives 1000
        // and opens it again.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashcode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Stored before the body runs, so the window starts at the accepted tap even if starting
        // the activity throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashcode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        // A failure to start the activity is printed and swallowed, so the dialog stays usable.
        try {
            onClickBody(protocolTextListener, view, joinPoint);
        } catch (Throwable er) {
            er.printStackTrace();
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Creates onClickJoinPoint at class load so that onClick never sees it unset.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", ProtocolTextListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.loginandregister.activity.ProtocolTextListener", "android.view.View", "view", "", "void"), 354);
    }
}
