/*
 * Handles the confirm button of the protocol dialog shown before registration. The body stores
 * acceptance, opens RegisterActivity and closes the dialog. Once acceptance is stored, later
 * Register taps skip the dialog entirely. Each tap goes from onClick, which builds a join point,
 * through onClickAdvice, which drops repeats within 1000 ms using state on the shared
 * FastClickBlockAspect instance, to onClickBody. The join point's static part is created once when
 * the class loads.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.CommonTextDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProtocolConfirmListener implements View.OnClickListener {
    /**
     * The activity used as the context for starting RegisterActivity.
     */
    final LoginActivity loginActivity;
    /**
     * The protocol dialog this listener closes after starting registration.
     */
    final CommonTextDialog commonTextDialog;

    ProtocolConfirmListener(LoginActivity loginActivity, CommonTextDialog commonTextDialog) {
        this.loginActivity = loginActivity;
        this.commonTextDialog = commonTextDialog;
    }

    /* FastClickAspect AJC start */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Writes true to "PARENTS_PROCOTOL" first, then starts RegisterActivity, then dismisses.
     * Because the flag is written first, LoginActivity.onClickBody sends later Register taps
     * straight to RegisterActivity.
     */
    private static final void onClickBody(ProtocolConfirmListener protocolConfirmListener, View view, JoinPoint jointpoint) {
        SharedPreferenceUtil.getInstance().putBoolean("PARENTS_PROCOTOL", true);
        protocolConfirmListener.loginActivity.startActivity(new Intent(protocolConfirmListener.loginActivity, RegisterActivity.class));
        protocolConfirmListener.commonTextDialog.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Creates a join point holding this listener and the tapped view, which onClickAdvice uses
        // to find its filter key.
        JoinPoint jointpoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAdvice(this, view, jointpoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jointpoint);
    }

    private static final void onClickAdvice(ProtocolConfirmListener protocolConfirmListener, View view, JoinPoint jointpoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Uses the listener's own hash as the key, so two quick taps on confirm are seen as
        // duplicates.
        int hashcode = ((ProtocolConfirmListener) joinPoint.getThis()).hashCode();
        // The tap is dropped only if fast clicks are disallowed, the key equals the last accepted
        // one, and under 1000 ms has passed. For example, taps at 7000 and 7300 ms give a gap of
        // 300, so the second is dropped, which keeps registration from being opened twice.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashcode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Accepted taps set isAllowFastClick to false and store the key and time before the body
        // runs.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashcode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        // Exceptions from the preference write, the activity start or the dismiss are printed and
        // not rethrown.
        try {
            onClickBody(protocolConfirmListener, view, joinPoint);
        } catch (Throwable er) {
            er.printStackTrace();
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Builds onClickJoinPoint once at class load, ready for every later tap.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", ProtocolConfirmListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.loginandregister.activity.ProtocolConfirmListener", "android.view.View", "view", "", "void"), 367);
    }
}
