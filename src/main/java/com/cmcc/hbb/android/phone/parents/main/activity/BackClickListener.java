/*
 * Handles the back button of the invite-code screen by finishing the activity, passing each click
 * through a guard that drops repeats. onClick wraps the call in a join point and hands it to
 * aroundClick together with the FastClickBlockAspect instance. That instance keeps a flag, a last
 * hash and a last click time that the other listeners here also read and write. Only a click that
 * passes the guard reaches doClick.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * doClick needs nothing from the activity but finish.
     */
    final AcceptInviteCodeActivity activity;

    BackClickListener(AcceptInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener itself is passed as the join point's this, so the hash compared in
        // aroundClick is the listener's, not the view's.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        aroundClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second
    private static void aroundClick(BackClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Example: a click at t=0 runs and stores t=0; another on this listener at t=400 is
        // dropped; one at t=1000 runs, since 1000 is not under 1000. A dropped click does not move
        // the stored time.
        int hashCode = proceedingPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // State is recorded before the action runs, so a click whose action throws still
            // starts a new one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                doClick(listener, v, proceedingPoint);
            } catch (Throwable e) {
                // Any exception from the action is printed and swallowed, so it never reaches the
                // view's click dispatch.
                e.printStackTrace();
            }
        }
    }

    private static void doClick(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    /**
     * Runs once from the static block to build the static part that every onClick reuses.
     */
    private static void preClinit() {
        Factory factory = new Factory("AcceptInviteCodeActivity.java", BackClickListener.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BackClickListener", "android.view.View", "v", "", "void"), 85);
    }

    /**
     * This null initializer runs before the static block below, so the value preClinit assigns is
     * the one that stays.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static{
        preClinit();
    }

}
