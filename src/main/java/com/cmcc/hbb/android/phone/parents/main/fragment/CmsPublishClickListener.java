/*
 * Shows the CMSFragment's publishWindow when tapped, with repeat taps dropped through
 * FastClickBlockAspect. onClick wraps each click in a join point built from ajc$tjp_0, which the
 * static block prepares when the class loads, and hands it to the advice. The advice reads and
 * overwrites the aspect's shared allow flag, last hash and last time, and only then shows the
 * window. Because that state is shared, an accepted tap here also changes what the other listeners
 * using the aspect compare against.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.Gravity;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

 /**
  * Click listener that shows publishWindow centred over topView.
  */
 class CmsPublishClickListener implements View.OnClickListener {
    /**
     * Read on every accepted click, so the popup and anchor view are the ones the fragment holds
     * at that moment, not at construction.
     */
    final CMSFragment fragment;

    CmsPublishClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }


    private static void onClick_aroundBody0(CmsPublishClickListener listener, View view, JoinPoint joinPoint) {

        // topView supplies the window the popup attaches to. Gravity.CENTER with offsets 0 and 0
        // puts the popup at the centre of that window.
        listener.fragment.publishWindow.showAtLocation(listener.fragment.topView, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View view) {

        // A new join point is made per click, carrying this listener as both this and target and
        // the view as the only argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //切面处理

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Called only from the static block. The field above has no initializer, so nothing later in
     * class initialization overwrites the value set here.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsPublishClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsPublishClickListener", "android.view.View", "v", "", "void"), 513);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Same fast-click filter as the other listeners: a repeat on this listener within 1000 ms is
     * logged and dropped, and the shared aspect state is overwritten on each click that passes.
     */
    private static final void onClick_aroundBody1$advice(CmsPublishClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {

        int hashCode = proceedingJoinPoint.getThis().hashCode();

        // The tap runs if any one of three holds: fast clicks are allowed, the stored hash belongs
        // to another listener, or 1000 ms or more have passed. Example: after an accepted tap at
        // t=5000 ms, a tap at 5600 ms gives 600 < 1000 and is dropped, while one at 6000 ms gives
        // 1000 and runs.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L))) {

            // Clearing the flag uses up any one-off allowance on this tap, so the following tap is
            // filtered again.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The time and hash are recorded before showing the window, so a second tap inside
            // 1000 ms cannot open the popup twice.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

            try {

                // Exceptions from showAtLocation are caught here and only printed.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);

            } catch (Throwable e) {

                e.printStackTrace();
            }

        } else {

            // Only a log line; the stored hash and time are not touched, so a burst of taps is
            // measured from the first accepted one.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
