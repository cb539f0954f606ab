/*
 * Opens InviteFamilyMemberActivity from BabyFragment when a tap passes the one-second repeat
 * filter. onClick wraps the tap in a join point made from ajc$tjp_0 and passes it, with the
 * FastClickBlockAspect instance, to onClickWithAspect. That method checks and updates the aspect's
 * last-hash and last-time fields before it calls onClickBody. Because those fields live on the
 * shared aspect, accepting a tap here replaces the key that any other guarded listener stored.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.InviteFamilyMemberActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that opens the invite-family-member screen for the fragment's current student.
 */
class InviteFamilyMemberClickListener implements View.OnClickListener {
    /**
     * Read by every onClick to build its join point; ajc$preClinit assigns it from the static
     * block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Held for the listener's lifetime; onClickBody reads getActivity() and mCurrentStudent from
     * it.
     */
    final BabyFragment fragment;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BabyFragment.java", InviteFamilyMemberClickListener.class);
        // The static join point describes this onClick to the click-blocking aspect; it is built
        // once when the class loads.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.InviteFamilyMemberClickListener", "android.view.View", "v", "", "void"), 295);
    }

    static {
        ajc$preClinit();
    }

    /**
     * The fragment is stored, not copied, so later changes to its fields are seen by the next
     * accepted tap.
     */
    InviteFamilyMemberClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        // aspectOf() returns the one aspect instance whose fields every guarded listener reads and
        // writes.
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        // The same join point object is passed both as JoinPoint and as ProceedingJoinPoint.
        onClickWithAspect(this, v, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithAspect(InviteFamilyMemberClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of this listener, not of the clicked view.
        int thisHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are disallowed, the stored hash matches, and
        // less than 1000 ms have passed since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == thisHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            // A dropped tap only logs under the aspect's TAG and changes nothing, so the window is
            // not extended; e.g. with taps at 0, 700 and 1200 ms, the 700 ms tap is dropped and
            // the 1200 ms tap is accepted.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // State is recorded before the action runs, so a click within the next second is dropped
        // even if the action throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        // Setting isAllowFastClick to false means a bypass turned on elsewhere applies to this one
        // accepted tap only.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, thisHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            // The throwable is printed and not rethrown, and the stored time still counts the
            // failed tap for the next 1000 ms.
            e.printStackTrace();
        }
    }

    private static final void onClickBody(InviteFamilyMemberClickListener listener, View v, JoinPoint joinPoint) {
        // The current student is read at click time, not when the listener was created.
        InviteFamilyMemberActivity.showActivity(listener.fragment.getActivity(), listener.fragment.mCurrentStudent);
    }
}
