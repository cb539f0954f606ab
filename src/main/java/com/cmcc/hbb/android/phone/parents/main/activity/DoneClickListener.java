/*
 * Submits the invite-code form when Done is tapped, routing each tap through the same one-second
 * repeat guard as the other listeners on this screen. The guard state lives in the shared
 * FastClickBlockAspect instance, so an accepted tap here overwrites the hash and time left by a
 * previous tap on Back or the relation field. Unless isAllowFastClick is set elsewhere, a quick
 * double tap sends acceptInvitation only once within the window.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DoneClickListener implements View.OnClickListener {
    /**
     * Gives doClick access to the package-private submitData.
     */
    final AcceptInviteCodeActivity activity;

    DoneClickListener(AcceptInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passing this as the join point's target makes the guard compare this listener's hash.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        aroundClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second
    private static void aroundClick(DoneClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Tapping Back and then Done within 1000 ms is not blocked, because the two listeners'
        // hashes differ.
        int hashCode = proceedingPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Writing the flag, hash and time before the action means an action that throws still
            // counts toward the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // submitData runs here; an exception it throws is printed below rather than
                // propagated.
                doClick(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void doClick(DoneClickListener listener, View v, JoinPoint point) {
        listener.activity.submitData();
    }

    private static void preClinit() {
        // Called only from the static block, once per class load.
        Factory factory = new Factory("AcceptInviteCodeActivity.java", DoneClickListener.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.DoneClickListener", "android.view.View", "v", "", "void"), 98);
    }

    /**
     * Assigned after this null initializer by the static block that follows it, before any onClick
     * can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static{
        preClinit();
    }

}
