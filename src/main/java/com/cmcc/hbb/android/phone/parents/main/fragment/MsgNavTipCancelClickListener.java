/*
 * Closes the MaterialDialog when its cancel button is tapped, with repeat taps inside one second
 * dropped. onClick builds a join point from the static part made in the static block and passes
 * it, with the shared FastClickBlockAspect instance, to the advice method. The advice reads and
 * updates that aspect's allow flag, last key and last time, then calls the body, which dismisses
 * the dialog. Class initialisation runs the static block, so the static part is set before any
 * click can use it.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MsgNavTipCancelClickListener implements View.OnClickListener {
    /**
     * Set once in the static block. Every onClick builds its per-click join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MsgFragment fragment;
    final MaterialDialog dialog;

    MsgNavTipCancelClickListener(MsgFragment fragment,MaterialDialog dialog) {
         this.fragment = fragment;
         this.dialog = dialog;
    }
    static {
        Factory factory = new Factory("MsgFragment.java", MsgNavTipCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MsgNavTipCancelClickListener", "android.view.View", "view", "", "void"), 1136);
    }

    /**
     * The body of the click. It only dismisses the dialog and does not read view or joinPoint.
     */
    private static final void onClick_aroundBody0(MsgNavTipCancelClickListener listener, View view, JoinPoint joinPoint){
        listener.dialog.dismiss();
    }
    @Override
    public void onClick(View view){
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf returns the one aspect instance, so the last-click state is shared with every
        // other listener routed through it.
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
    private static final void onClick_aroundBody1$advice(MsgNavTipCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint){
        // getThis is this listener, so the key is the listener's identity hash; this class does
        // not override hashCode.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is accepted if the allow flag is set, the previous accepted click came from
        // another listener, or at least 1000 ms have passed. Example: after a click accepted at
        // 5000 ms, the same listener tapped at 5600 ms is filtered and at 6000 ms is accepted.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000)) {
            // The allow flag is cleared on every accepted click, so it lets through only one
            // click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Filtered clicks leave the recorded time unchanged, so the window counts from the last
        // accepted click, not from the last tap.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
}
