/*
 * Handles the friends share button of the share sheet and drops repeated clicks. onClick packages
 * the call as an AspectJ join point and passes it, together with FastClickBlockAspect.aspectOf(),
 * to onClickWithAspect. That method applies the one-second same-listener rule to state shared with
 * the other share listeners. It records this click and runs onClickBody, or only logs the repeat.
 * onClickBody calls the sheet's friends callback when one is set, then dismisses the sheet.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharePopipWindowFriendsClickListener implements View.OnClickListener {
    final SharePopipWindow sharePopipWindow;

    SharePopipWindowFriendsClickListener(SharePopipWindow sharePopipWindow) {
        this.sharePopipWindow = sharePopipWindow;
    }

    /**
     * Assigned in the static initializer, which runs before any instance can receive a click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // 同一监听一秒内的重复点击将被过滤
    private static final void onClickWithAspect(SharePopipWindowFriendsClickListener listener, View view, JoinPoint point, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Because onClick passes this as the join point's this, the hash identifies this listener,
        // not the clicked view.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Any one of three conditions lets the click through: the aspect's allow flag, a different
        // last hash, or 1000 ms or more since the last accepted click. Example: last accepted at
        // 10000 ms; a click at 10500 ms is filtered and one at 11000 ms passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) >= 1000) {
            // Clearing the allow flag makes the next click on this listener subject to the time
            // check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);

            // The catch keeps a failing callback from propagating out of onClick; it only prints
            // the stack trace.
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
    private static final void onClickBody(SharePopipWindowFriendsClickListener listener, View view, JoinPoint point) {
        // The friends callback is optional; dismiss runs whether or not it is set.
        if (listener.sharePopipWindow.onCilckView != null) {
            listener.sharePopipWindow.onCilckView.onClickFriendsListeners();
        }
        listener.sharePopipWindow.dismiss();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SharePopipWindow.java", SharePopipWindowFriendsClickListener.class);
        // Signature data for the join point: a public onClick taking one View named view and
        // returning void.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindowFriendsClickListener", "android.view.View", "view", "", "void"), 78);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
