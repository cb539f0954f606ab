/*
 * Opens the link of the fragment's top ad from a tap, behind the shared repeat-click gate. onClick
 * builds a join point from the static descriptor and passes it with the FastClickBlockAspect
 * instance to onClickAdvice. The advice reads and writes the last hash, last time and allow flag
 * on that aspect, so a tap here and a tap on another gated listener affect each other's windows. A
 * tap that passes reaches onClickBody, which reads the fragment's mTopAdEntity at that moment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the top ad. Every click passes a shared fast-click gate before the body runs.
 */
class TopAdClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit at class load; onClick reads it for every tap.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    /**
     * Read at click time for its activity and mTopAdEntity.
     */
    final CMSFragment fragment;

    static {
        // Builds the static join-point descriptor at class load, so every onClick call can reuse
        // it.
        preClinit();
    }

    TopAdClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Both `this` and target are the listener itself, so the gate keys on this listener, not
        // on the clicked View.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        // The same join point is passed twice, once typed as ProceedingJoinPoint for getThis().
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Runs the body only if fast clicks are allowed, the last click came from another listener, or
     * at least 1000 ms have passed. Example: clicks at t=0 and t=400 on this listener run once; a
     * third at t=1000 runs. The gate state is shared with every listener using the same aspect
     * instance.
     */
    private static final void onClickAdvice(TopAdClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Hash of this listener, the key the shared state is compared with.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // Clears the allow flag and stamps this listener and the current time before the body
            // runs. A body that throws still counts as the last click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                // Any Throwable from the body is printed and swallowed, so a failed click never
                // reaches the click dispatcher.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // A dropped tap only logs under the aspect's TAG; the stored hash and time stay as the
            // last passing tap set them.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static final void onClickBody(TopAdClickListener listener, View v, JoinPoint joinPoint) {
        // Without a loaded top ad the click does nothing.
        if (listener.fragment.mTopAdEntity != null) {
            // Opens the ad's link URL exactly as the entity holds it, with no parameters added.
            PureH5Activity.showActivity(listener.fragment.getActivity(), listener.fragment.mTopAdEntity.getLink_url(), false);
        }
    }

    private static void preClinit() {
        // Records the onClick signature and a source location in the descriptor.
        Factory factory = new Factory("CMSFragment.java", TopAdClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.TopAdClickListener", "android.view.View", "v", "", "void"), 439);
    }
}
