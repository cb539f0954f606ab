/*
 * Routes a Cancel tap through the shared fast-click filter before the dialog closes. onClick
 * builds an AspectJ join point from the static part prepared at class load, fetches the singleton
 * FastClickBlockAspect, and passes both to the advice method. The advice either drops the tap or
 * records it and runs onClick_aroundBody0. The dialog reference is fixed at construction.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the alert-and-redirect dialog; it only closes the dialog.
 */
final class RedirectCancelClickListener implements View.OnClickListener {
    final MaterialDialog dialog;

    RedirectCancelClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Holds the real click work, which runs only when the advice accepts the click; it dismisses
     * the dialog given at construction.
     */
    private static final void onClick_aroundBody0(RedirectCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    //========================aspectj代码块============================//
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        // Runs once at class load, so ajc$tjp_0 is set before the first onClick builds a join
        // point from it.
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicPresenter.java", RedirectCancelClickListener.class);
        // The static part describes execution of the public void onClick(View v) on this class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.presenter.RedirectCancelClickListener", "android.view.View", "v", "", "void"), 102);
    }
    @Override
    public void onClick(View v) {
        // Cancel clicks go through the same fast-click check as OK.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        // getThis() on this join point returns this listener, because makeJP was given this as
        // both the this and the target object. The advice uses it as the click identity.
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        onClick_aroundBody1$advice(this, v, joinPoint, aspectOf, linkClosureAndJoinPoint);
    }
    /**
     * The check uses the same shared aspect state as the OK button. Because the hashCodes differ,
     * pressing OK and then Cancel quickly is not filtered; a second Cancel within 1000 ms is.
     */
    private static final void onClick_aroundBody1$advice(RedirectCancelClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        //1.获取点击事件的标记值
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        //2.判断是不是重复点击
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A drop needs all three conditions: isAllowFastClick is false, this is the same
            // listener as the last accepted click, and under 1000 ms have passed since it. For
            // example, a click accepted at 5000 and repeated at 5600 is dropped and logged; a
            // repeat at 6100 passes and records 6100.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // The state is recorded before dismissing, so a double tap on Cancel dismisses the
            // dialog only once.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Only accepted clicks reach here, so the window always counts from the last accepted
            // click, not from the last tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                // A Throwable from the dismiss is printed and swallowed, so onClick returns
                // normally and the click stays recorded.
                e.printStackTrace();
            }
        }
    }


}
