/*
 * Handles the circle share button of the share sheet and drops repeated clicks. onClick wraps the
 * call in an AspectJ join point built from a static part prepared once at class load. It then asks
 * onClickWithAspect, using the shared FastClickBlockAspect state, whether enough time has passed
 * or a different listener was last clicked. Only then does onClickBody run: it notifies the
 * sheet's callback and closes the sheet. A click from any other listener that uses the same aspect
 * resets the stored hash and time.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharePopipWindowCircleClickListener implements View.OnClickListener {

    final SharePopipWindow sharePopipWindow;

    SharePopipWindowCircleClickListener(SharePopipWindow sharePopipWindow) {
        this.sharePopipWindow = sharePopipWindow;
    }

    /**
     * Built in the static block, so it is already set when the first click arrives.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // 同一监听一秒内的重复点击将被过滤
    private static final void onClickWithAspect(SharePopipWindowCircleClickListener listener, View view, JoinPoint point, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash belongs to this listener object, taken from the join point's this, which
        // onClick sets to this.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: the same listener clicked at 2000 ms and again at 2999 ms is filtered (999 <
        // 1000); if the friends button was clicked in between, the stored hash differs and the
        // click goes through.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) >= 1000) {
            // State is updated before the body runs, so a body that throws still counts as the
            // last accepted click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);

            // Failures in the callback or in dismiss are only printed, never rethrown.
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
    private static final void onClickBody(SharePopipWindowCircleClickListener listener, View view, JoinPoint point) {
        // A null callback is skipped, but the sheet is still dismissed; the callback runs before
        // dismiss, so the popup still exists while it runs.
        if (listener.sharePopipWindow.onCilckView != null) {
            listener.sharePopipWindow.onCilckView.onClickFriendsCircleListeners();
        }
        listener.sharePopipWindow.dismiss();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SharePopipWindow.java", SharePopipWindowCircleClickListener.class);
        // The static part is tied to this class's onClick signature: public, one View parameter
        // named view, returning void.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindowCircleClickListener", "android.view.View", "view", "", "void"), 93);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
