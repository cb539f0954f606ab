/*
 * Filters taps on a control of an exciting-activity item and forwards passing taps to the
 * adapter's item listener with action code 5 and the captured entity and position. onClick builds
 * a join point from the static part prepared at class load and calls onClickAdvice_aroundBody0.
 * That method compares the listener's hash and the current time with the state held on the single
 * FastClickBlockAspect instance. It either logs and stops, or updates that state and runs
 * onClickBody_aroundBody1. The same aspect instance is shared with the other listeners, so a click
 * on any of them resets the last-target hash.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one home-list item; every click passes through the fast-click filter before
 * reaching the adapter's item listener with action code 5.
 */
class HomeListExcitingActivityCheckClickListener implements View.OnClickListener {
    /**
     * Has no initializer, so it keeps the value the static block assigns. onClick must not run
     * before class initialization completes, and the JVM ensures it does not.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Serves only as the route to adapter.mOnItemOptListener.
     */
    final  HomeListAdapter.ExcitingActivityViewHolder viewHolder;
    final  HomeAggregationEntity  entity;
    final  int position;
    
    private static void ajc$preClinit() {
        Factory factory;
        factory = new Factory("HomeListAdapter.java", HomeListExcitingActivityCheckClickListener.class);
        // Builds the static join-point description once per class, so each click only has to pair
        // it with the receiver and the view.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListExcitingActivityCheckClickListener", "android.view.View", "v", "", "void"), 756);
    }

    static {
        // Runs once when the class is initialized, before any instance can receive a click.
        ajc$preClinit();
    }

    /**
     * Stores the arguments without checks. A null viewHolder shows up only as an exception caught
     * inside the click path.
     */
    HomeListExcitingActivityCheckClickListener(HomeListAdapter.ExcitingActivityViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice_aroundBody0(HomeListExcitingActivityCheckClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's hash, not the view's, so two views sharing this listener count
        // as one target.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click goes through if the flag allows it, if a different listener was clicked last, or
        // if at least 1000 ms have passed. Example: last click at 5000, now 5600, same hash gives
        // a gap of 600, so the click is dropped.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= ((long) 1000)) {
            // The flag is reset before the body runs, so it only lets one click through.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            // Replacing the stored hash means the previous target's window ends at once. Example:
            // X at 0 ms, Y at 200 ms, then X at 400 ms passes.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The time is stored before the body runs, so the window counts from when the click
            // was accepted, not from when it finished.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // The try and the catch both return, so a passed click never reaches the log line
            // below.
            try {
                onClickBody_aroundBody1(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // The Throwable is printed and not rethrown, and the filter state set above stays
                // in place.
                th.printStackTrace();
                return;
            }
        }
        // Reached only when every pass condition failed. It logs at debug level under the aspect's
        // tag and calls nothing else.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    /**
     * The join point parameter is not read.
     */
    private static final void onClickBody_aroundBody1(HomeListExcitingActivityCheckClickListener listener, View view, JoinPoint joinPoint) {
        // Action code 5 and the position captured when the listener was built are passed on; a
        // recycled holder needs a new listener to report a new position.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_IMMEDIATELY_CHECK, listener.position);
    }

    /**
     * The same join point object is passed as the plain argument and, cast, as the proceeding one.
     * Only the cast form is used, for getThis.
     */
    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice_aroundBody0(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
