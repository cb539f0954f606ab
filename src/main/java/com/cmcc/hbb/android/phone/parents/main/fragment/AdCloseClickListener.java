/*
 * Hides a CMSFragment's ad container when the close control is tapped, filtered by
 * FastClickBlockAspect's one-second repeat check. Class loading runs ajc$preClinit to build the
 * static part. onClick wraps it into a join point and passes it, with the aspect singleton, to the
 * advice method. The advice either logs and returns or records the tap and runs
 * onClick_aroundBody0. The last hash and time live in the shared aspect, so a tap through any
 * other filtered listener resets what counts as a repeat here.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener that hides the ad container of the fragment.
 */
class AdCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This fragment's flAdContainer is the view hidden on a tap. It must be set by the time of the
     * first click.
     */
    final CMSFragment fragment;

    AdCloseClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClick_aroundBody0(final AdCloseClickListener listener, View view, JoinPoint joinPoint) {
        // 8 is View.GONE, so the container is removed from layout, not just made invisible.
        listener.fragment.flAdContainer.setVisibility(View.GONE);
    }

    static {
        // This runs before any onClick so that ajc$tjp_0 is not null when makeJP uses it.
        AdCloseClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", AdCloseClickListener.class);
        // Here the parameter is recorded under the name "v". The rest matches the other listeners.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.AdCloseClickListener", "android.view.View", "v", "", "void"), 433);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(AdCloseClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash is of this listener, not the View passed in.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A second click within 1000 ms through this listener is ignored unless fast clicks are
        // allowed. For example, a gap of 500 ms is ignored and a gap of 1500 ms is handled.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && hashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A dropped tap is only logged under the aspect's TAG. The stored time is not renewed,
            // so repeated taps every 600 ms pass at t=0 and t=1200 but not at t=600.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Recorded before hiding, and the allow flag is reset for the next click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // Only a later tap through this same listener object can match this stored hash.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            // The join point is passed along, but the body does not read it.
            AdCloseClickListener.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            // Errors from hiding the container, such as an unset flAdContainer, are printed and
            // swallowed.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target in the join point. The view is its only argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The aspect from aspectOf() is one shared instance, so its last-click state is common to
        // all listeners filtered by it.
        AdCloseClickListener.onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
