/*
 * Opens the family member page for the BabyFragment's current student when a tap passes the
 * fast-click filter shared through FastClickBlockAspect. onClick turns each tap into a join point
 * built from onClickJoinPoint, which initJoinPoints fills when the class loads, and passes it with
 * the aspect to onClickWithAspect. That method compares this listener's hash and the time with the
 * aspect's stored values. It then either logs and drops the tap, or stores new values and calls
 * onClickBody. Because the stored values are shared, a tap here changes what other listeners using
 * the aspect compare against.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.FamilyMemberActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the family member page for the fragment's current student, behind the
 * same fast-click filter.
 */
class FamilyMemberClickListener implements View.OnClickListener {
    /**
     * Has no initializer, so the value set by initJoinPoints in the static block is not
     * overwritten later in class initialization.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    FamilyMemberClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target; the clicked view is the single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The one aspect instance whose allow flag, last hash and last time this listener reads
        // and writes.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        onClickWithAspect(this, view, joinPoint, aspect, proceedingJoinPoint);
    }

    static {
        // The static part must exist before any onClick runs, because every join point is built
        // from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", FamilyMemberClickListener.class);
        // The strings describe onClick's modifier flag, owner type, parameter type and name,
        // exceptions and return type. They feed the join point description, not the filter
        // decision.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.FamilyMemberClickListener", "android.view.View", "v", "", "void"), 327);

    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(FamilyMemberClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash is the key, so a repeat is detected per listener rather than per
        // view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Drops the click only when fast clicking is off, the key matches, and fewer than 1000 ms
        // have passed. For example, taps at 0 ms and 999 ms give one launch, and taps at 0 ms and
        // 1000 ms give two.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Logging is the only effect. Stored hash and time stay as they were, so the window
            // keeps counting from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Clearing the flag means any one-time permission for fast clicks is used up by this
            // click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Replaces the key left by whichever listener was accepted last.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // Stored before the page opens, so a second tap arriving while the page starts still
            // falls inside the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

            try {
                // Errors from the page launch are printed and swallowed rather than passed back to
                // the view.
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Reads the fragment's context and mCurrentStudent on each accepted tap, so the page shows the
     * student selected at that moment.
     */
    private static final void onClickBody(FamilyMemberClickListener listener, View v, JoinPoint joinPoint) {
        // Uses whatever mCurrentStudent holds at click time, not at listener creation.
        FamilyMemberActivity.showActivity(listener.fragment.getContext(), listener.fragment.mCurrentStudent);
    }

    /**
     * Fixed at construction and read only inside onClickBody.
     */
    final BabyFragment fragment;
}
