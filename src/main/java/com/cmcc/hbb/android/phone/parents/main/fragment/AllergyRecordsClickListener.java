/*
 * Opens the allergy records web page from the baby fragment when the view is clicked, but only
 * after a one-second repeat-click filter lets the click through. onClick wraps the call in a join
 * point, fetches the FastClickBlockAspect instance and hands both to onClickWithAspect. That
 * method reads and updates the aspect's allow flag, last key and last time, then calls
 * onClickBody. The static initializer must fill the static join point part before the first click.
 * onClickBody builds the URL and starts PureH5Activity on the fragment's activity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the allergy records page; every click passes through the fast-click
 * filter before the page opens.
 */
class AllergyRecordsClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer; onClick depends on it being set before the first
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Keeps the fragment so the click body can reach its activity once a click is accepted.
     */
    AllergyRecordsClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The join point carries this listener as both this and target, and the clicked view as
        // the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The aspect instance returned here carries the allow flag, last key and last time that
        // the filter reads and overwrites.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The filter reads getThis through this cast view of the same join point object.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        onClickWithAspect(this, view, joinPoint, aspect, proceedingJoinPoint);
    }

    /**
     * Builds the static description of onClick that each join point refers to.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", AllergyRecordsClickListener.class);
        // Describes onClick of this class as a method-execution join point with one
        // android.view.View parameter named v and a void result.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.AllergyRecordsClickListener", "android.view.View", "v", "", "void"), 318);
    }

    static {
        // Runs once when the class loads, before any instance exists, so onClickJoinPoint is
        // already set when onClick first runs.
        initJoinPoints();
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(AllergyRecordsClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's hash, not the view's, so two listeners never block each
        // other's clicks.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: fast clicks are not allowed, the key
        // matches the last one, and less than 1000 ms have passed. For example, a second tap 400
        // ms later is dropped, and one 1200 ms later goes through.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // Dropped click: only a debug message is logged under the aspect's tag, and the page
            // is not opened.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Fast clicks are switched off again after each accepted click, so a one-time
            // allowance covers a single click only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Storing this listener's hash means a click on another listener resets the key. For
            // example, A at 0 ms, B at 200 ms, then A at 400 ms all go through, because the stored
            // key is B's when A returns.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // The time is stored after the checks, so a dropped click does not restart the
            // one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

            try {
                // Any throwable from the body is printed and swallowed, so a failed page launch
                // never crashes the click handler.
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // The trace is only printed, and the key and time were already stored, so the next
                // second still counts from this click even though the page did not open.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * The view and join point arguments are not read; only the listener's fragment is used.
     */
    private static final void onClickBody(AllergyRecordsClickListener listener, View v, JoinPoint joinPoint) {
        // The URL is the allergy records endpoint with the parent CMS query parameters appended
        // directly.
        String url = EnvUrlConstants.ALLERGY_RECORDS_ENDPOINT + UrlConstants.getParentCMSParams();
        // Starts the web page activity from the fragment's host activity with the built URL,
        // passing false through as the third argument.
        PureH5Activity.showActivity(listener.fragment.getActivity(), url, false);
    }

    /**
     * Set once in the constructor; it is the only instance state the click body reads.
     */
    final BabyFragment fragment;
}
