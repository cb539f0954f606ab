/*
 * Click listener that reloads ClassGroupInfoActivity's data: it puts the activity's empty layout
 * back into its loading state and calls getData, unless the click repeats the last accepted one
 * within a second. onClick builds a join point from the static part prepared at class load, and
 * onClickAdvice checks and updates the shared FastClickBlockAspect state before running
 * onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    /** Static part of the onClick join point. */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // Runs once when the class loads, filling joinPointStaticPart before the first click needs
        // it.
        preClinit();
    }

    /** Keeps the enclosing activity. */
    ReloadClickListener(final ClassGroupInfoActivity listener){
        this.activity = listener;
    }

    final ClassGroupInfoActivity activity;

    @Override
    public final void onClick(final View v) {
        // This listener serves as both this and target, and the clicked view is the single
        // argument.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    
    /** Initialises the join point. */
    private static void preClinit() {
        Factory factory = new Factory("ClassGroupInfoActivity.java", ReloadClickListener.class);
        // Describes onClick as the execution of a method taking one View, built once and reused
        // for every click.
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ReloadClickListener",
                        "android.view.View", "v", "", "void"), 113);
    }

    /** The injected advice: drops a repeated click on the same view within one second. */
    private static final void onClickAdvice(final ReloadClickListener this_,
                                            final View v,
                                            final JoinPoint joinPoint,
                                            final FastClickBlockAspect aspectOf,
                                            final ProceedingJoinPoint jp) {
        // Hash code of this listener, taken from jp.getThis(), so the repeat check works per
        // listener object.
        int hashCode = jp.getThis().hashCode();
        // The click is skipped only when all three hold: fast clicks are not allowed, the last
        // accepted click came from this same listener, and under 1000 ms have passed since it; a
        // click 999 ms later is skipped, one 1000 ms later runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
        } else {
            // Accepting the click turns the fast-click flag off and stores this listener's hash
            // and the current time for the next check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // Throwables from the body are printed and not rethrown, so a failing reload does not
            // propagate out of the click.
            try {
                onClickBody(this_, v, jp);
            }catch (final Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /** The core business logic. */
    private static final void onClickBody(final ReloadClickListener this_, final View v, final JoinPoint joinPoint) {
        // Loading is shown before getData starts; both members are reached directly on the
        // activity.
        this_.activity.elayout.showLoading();
        this_.activity.getData();
    }

}
