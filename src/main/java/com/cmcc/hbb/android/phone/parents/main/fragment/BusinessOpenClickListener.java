/*
 * Opens an H5 page at the fragment's mBusinessOpenUrl when a view is tapped, but only after a
 * repeat-click gate lets the tap through. onClick wraps the tap in an AspectJ join point built
 * from the static part that ajc$preClinit prepares. It passes that join point, with the
 * FastClickBlockAspect instance from aspectOf(), to onClickAdvice. onClickAdvice checks and then
 * updates the aspect's allow flag, last hash and last click time, which every listener here that
 * calls aspectOf() also reads and writes. Only after that does it run onClickBody. Throwables from
 * the body are printed and dropped.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusinessOpenClickListener implements View.OnClickListener {
    /**
     * Join point static part. The static block fills it before any onClick can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        BusinessOpenClickListener.ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target, so the gate later keys on the listener's
        // hash, not the clicked View's.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    BusinessOpenClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        // The static part describes onClick(View) of this class, and the trailing number is stored
        // with it.
        Factory factory = new Factory("MineFragment.java", BusinessOpenClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BusinessOpenClickListener", "android.view.View", "v", "", "void"),
                321);
    }

    /**
     * Set once in the constructor. onClickBody reads it at tap time for the host activity and the
     * URL.
     */
    final MineFragment fragment;

    private static final void onClickAdvice(BusinessOpenClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint pjp) {
        // getThis() is the listener, so two views that share this listener count as the same key.
        Object clickedView = pjp.getThis();
        int viewHashCode = clickedView.hashCode();

        // drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == viewHashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) < 1000L) {
            // A dropped tap only logs a fixed message under the aspect's TAG. No gate state
            // changes, so the window still runs from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // State is written before the body runs, so a body that throws still starts a new 1000 ms
        // window. Clearing the allow flag means any permission for a fast tap covers one tap only.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

        try {
            onClickBody(listener, view, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onClickBody(BusinessOpenClickListener listener, View view, JoinPoint joinPoint) {
        // The URL is read at tap time, so a change to mBusinessOpenUrl after this listener is
        // built still takes effect. The third argument, false, is passed straight to
        // PureH5Activity.showActivity.
        PureH5Activity.showActivity(listener.fragment.getActivity(), listener.fragment.mBusinessOpenUrl, false);
    }
}
