/*
 * Handles a tap on the notice hint of the class moments screen. It marks notice-type messages read
 * through the fragment's presenter, hides the hint and selects item 1 in the fragment's popup.
 * onClick builds an AspectJ join point from the static part prepared at class load and passes it
 * to the advice method. The advice applies the fast-click filter whose state lives in the single
 * FastClickBlockAspect instance. Only when the filter accepts the tap does the advice record the
 * listener's hash and the time and then call the body.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击提示：标记通知已读并隐藏提示
 */
class NoticeAlertClickListener implements View.OnClickListener {
    /**
     * Static description of onClick, set once by ajc$preClinit and read on every click; it is null
     * only before the static block runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Fragment whose presenter, hint text and popup the body reaches into; fixed by the
     * constructor.
     */
    final ClassgroupHbbFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // The static part is created once at class load and reused by every click.
        ajc$tjp_0 = (factory = new Factory("ClassgroupHbbFragment.java", NoticeAlertClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.NoticeAlertClickListener",
                "android.view.View", "v", "", "void"), 393);
    }

    @Override
    public void onClick(View view) {
        // Both the "this" and the target of the join point are the listener, so getThis() in the
        // advice returns the listener and not the tapped view.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The same join point object goes in twice, once as JoinPoint and once as
        // ProceedingJoinPoint; the body later receives the second one.
        onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 同一控件 1 秒内重复点击时过滤
     */
    private static final void onClick_aroundBody1$advice(NoticeAlertClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The filter keys on the listener's hash, not the tapped view's.
        int hashCode = joinPoint.getThis().hashCode();
        // A tap is ignored only if fast clicks are disallowed, the last hash is this one, and
        // fewer than 1000 ms have passed. For example, a double tap 200 ms apart marks the notice
        // once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Dropped taps are only logged, and the stored hash and time stay unchanged, so the
            // window stays anchored at the last accepted tap. Example: accepted at 0 ms, dropped
            // at 600 ms, and a tap at 1100 ms passes because 1100 - 0 is not below 1000.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Flag, hash and time are stored before the body, so an exception still starts the
            // window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable, errors included, is printed here, so onClick always returns normally
            // to the view system.
            try {
                onClick_aroundBody0(listener, view, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    NoticeAlertClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs inside the advice's try, so if one of the three calls throws, the later ones are
     * skipped and the failure is only printed. For example, a failing presenter call leaves the
     * hint visible.
     */
    private static final void onClick_aroundBody0(NoticeAlertClickListener listener, View view, JoinPoint point) {
        // Callback code 3 with position -1 means no list row is tied to this result. The hint is
        // hidden without waiting for the request to finish.
        listener.fragment.mPresenter.setClassmomentMessageReaded("type_notice", listener.fragment.new OptGroupCallback(3, -1));
        // GONE rather than invisible, so the hint also gives up its layout space.
        listener.fragment.alertText.setVisibility(View.GONE);
        // Reached only after the hint is hidden; item 1 of the fragment's popup becomes the
        // checked entry.
        listener.fragment.popWin.checkedItem(1);
    }
}
