/*
 * Handles the cancel button of the share sheet by dismissing it, and drops repeated clicks.
 * onClick builds an AspectJ join point from the static part prepared in the static initializer. It
 * passes that join point and the shared FastClickBlockAspect instance to onClickWithAspect. That
 * method uses the aspect's stored flag, last hash and last click time to decide between running
 * onClickBody and only logging. Those aspect fields are shared with every other listener routed
 * through the same aspect.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharePopipWindowCancelClickListener implements View.OnClickListener {

    final SharePopipWindow sharePopipWindow;

    SharePopipWindowCancelClickListener(SharePopipWindow sharePopipWindow) {
        this.sharePopipWindow = sharePopipWindow;
    }

    /**
     * Set once by the static initializer, before any onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // 同一监听一秒内的重复点击将被过滤
    private static final void onClickWithAspect(SharePopipWindowCancelClickListener listener, View view, JoinPoint point, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() is this listener, because onClick passes this as the join point's this object,
        // so the hash identifies the listener, not the clicked view.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: with the flag false, a click on the same listener at 5000 ms after one at 4400
        // ms fails all three tests (600 < 1000) and is filtered; a click at 5400 ms passes, since
        // 1000 >= 1000.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) >= 1000) {
            // The flag is cleared and the time and hash are recorded before the body runs, so the
            // next click is measured from this one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);

            // Any Throwable from the body is printed and swallowed, so it never reaches the view's
            // click dispatch.
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

    }

    /**
     * 真实的对方法的调用
     */
    private static final void onClickBody(SharePopipWindowCancelClickListener listener, View view, JoinPoint point) {
        // Only closes the sheet; no share callback is invoked.
        listener.sharePopipWindow.dismiss();
    }

    static {
        initJoinPoints();
    }

    /**
     * The static part describes onClick as a public method that takes one View named view and
     * returns void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SharePopipWindow.java", SharePopipWindowCancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindowCancelClickListener", "android.view.View", "view", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
