/*
 * Dismisses the notice dialogs that LoginActivity.showTipsDialog builds for the class-change and
 * identity-change cases, filtering repeat taps. onClick wraps the tap in a join point,
 * onClickAdvice compares it with state on the shared FastClickBlockAspect instance, and only an
 * accepted tap reaches onClickBody. The static join point part is set up once at class load.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @desc : 提示弹层的事件处理
 */

class TipsDialogListener implements View.OnClickListener {
    final LoginActivity loginActivity;
    /**
     * The notice dialog to close. Outside touches do not close it, so this button is the way out.
     */
    final MaterialDialog dialog;

    TipsDialogListener(LoginActivity loginActivity, MaterialDialog dialog) {
        this.loginActivity = loginActivity;
        this.dialog = dialog;
    }

    /* FastClickAspect AJC start */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Reached only for accepted taps. Its only action is to dismiss the dialog.
     */
    private static final void onClickBody(TipsDialogListener tipsDialogListener, View v, JoinPoint jointpoint) {
        tipsDialogListener.dialog.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Builds a join point with this listener as this and target and the view as the argument.
        // onClickAdvice reads the listener back from it.
        JoinPoint jointpoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, jointpoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jointpoint);
    }

    private static final void onClickAdvice(TipsDialogListener tipsDialogListener, View v, JoinPoint jointpoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // The filter uses this listener's hash, so each dialog's OK button is tracked on its own.
        int hashcode = ((TipsDialogListener) joinPoint.getThis()).hashCode();
        // Ignores the tap only if fast clicks are disallowed, the hash equals the last accepted
        // one, and less than 1000 ms has passed. For example, an accepted tap at 8000 ms followed
        // by one at 8999 gives 999, so it is dropped.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashcode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Updates the shared state only for accepted taps, so ignored taps do not move the 1000 ms
        // window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashcode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        // An error from dismiss is printed and not passed on.
        try {
            onClickBody(tipsDialogListener, v, joinPoint);
        } catch (Throwable er) {
            er.printStackTrace();
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Initialises onClickJoinPoint from the static block, so every instance shares one static
     * part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", TipsDialogListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.loginandregister.activity.TipsDialogListener", "android.view.View", "v", "", "void"), 309);
    }
}
