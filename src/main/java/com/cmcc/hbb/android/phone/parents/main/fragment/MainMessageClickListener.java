/*
 * Starts MainMessageActivity from CMSFragment when a tap survives the one-second repeat filter.
 * onClick builds a join point from ajc$tjp_0, which the static block fills when the class loads.
 * It passes that join point, with the aspect instance, to onClick_aroundBody1$advice. That method
 * decides from the aspect's shared fields whether to run onClick_aroundBody0, which builds the
 * Intent and starts it.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.MainMessageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens MainMessageActivity from the hosting activity.
 */
class MainMessageClickListener implements View.OnClickListener {
    /**
     * The fragment reference is kept; its activity is looked up only when a tap is accepted.
     */
    final CMSFragment fragment;

    MainMessageClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }


    private static void onClick_aroundBody0(MainMessageClickListener listener, View view, JoinPoint joinPoint) {

        // getActivity() is read at click time; the Intent gets it as the context to start from.
        Intent intent = new Intent(listener.fragment.getActivity(), MainMessageActivity.class);

        // The activity is started through the fragment, so the fragment must still be attached
        // when the accepted tap runs; a failure here is caught in the advice.
        listener.fragment.startActivity(intent);
    }


    @Override
    public void onClick(View view) {

        // This listener is passed as both the executing object and the target, and the advice
        // calls getThis() on the join point to get the repeat key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //切面处理

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", MainMessageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MainMessageClickListener", "android.view.View", "view", "", "void"), 577);
    }

    static {
        // Runs ajc$preClinit at class load, so ajc$tjp_0 is set before the first onClick can use
        // it.
        ajc$preClinit();
    }

    /**
     * Blocks a second tap on this listener within 1000 ms so the message screen is not started
     * twice. The last hash and time live in the shared aspect, so tapping any other guarded
     * listener resets the window.
     */
    private static final void onClick_aroundBody1$advice(MainMessageClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {

        // The key is the listener's hash; the view argument is not consulted.
        int hashCode = proceedingJoinPoint.getThis().hashCode();

        // This is the accept test, the negation of the block test: it passes if fast clicks are
        // allowed, the stored hash differs, or at least 1000 ms have passed. E.g. with the same
        // hash last accepted at 2000 ms, a tap at 2999 ms is blocked and one at 3000 ms is
        // accepted.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L))) {

            // Clearing isAllowFastClick here means a one-time bypass set elsewhere covers only
            // this single click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The clock is read again here, so the stored time can be slightly later than the one
            // used in the test.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

            try {

                // A failure starting the activity is printed and swallowed; the click is still
                // counted for the 1000 ms filter.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);

            } catch (Throwable e) {

                e.printStackTrace();
            }

        } else {

            // Blocked taps only log under the aspect's TAG; the stored hash and time stay as they
            // were.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
