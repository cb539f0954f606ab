/*
 * Handles a click on one home-list row. The click first goes through a shared repeat-click filter,
 * and if it passes, a comment operation is reported to the adapter's item listener together with
 * the bound entity and position. onClick builds a join point from the static part prepared at
 * class load. It hands that join point, along with the single FastClickBlockAspect instance, to
 * the advice method. The advice either logs and drops the click, or records it and calls the body.
 * The filter state (allow flag, last listener hash and last click time) lives on that one aspect
 * instance, so it is shared with every other listener that reads it.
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
 * Click listener for one home-list item; it applies the shared one-second duplicate filter, then
 * reports action code 2.
 */
class HomeListMomentCommentClickListener implements View.OnClickListener {
    /**
     * Null until ajc$preClinit runs from the static initializer; onClick passes it to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Only its adapter field is used, to reach the item listener, so the holder must still belong
     * to an adapter when a click arrives.
     */
    final  HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder viewHolder;
    final  HomeAggregationEntity  entity;
    /**
     * Captured once at construction and never re-read, so a click reports the position from the
     * bind that created this listener.
     */
    final  int position;
    
    /**
     * Runs once from the static block and fills ajc$tjp_0 with a method-execution signature for
     * the public void onClick(View) of this class.
     */
    private static void ajc$preClinit() {
        Factory factory;
        factory = new Factory("HomeListAdapter.java", HomeListMomentCommentClickListener.class);
        // The static join-point part is set up once so the click path does not build method
        // signatures each time.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListMomentCommentClickListener", "android.view.View", "v", "", "void"), 404);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Nothing is checked for null here; a missing holder, adapter or item listener only shows up
     * when the body runs, where the advice catches it.
     */
    HomeListMomentCommentClickListener(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice_aroundBody0(HomeListMomentCommentClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the listener's identity hash, so state is shared through the single aspect instance
        // across all filtered listeners.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click proceeds if the allow flag is set, if the last click came from another listener,
        // or if 1000 ms or more have passed. Example: last click at 10000 from this listener, now
        // 10500, so it is filtered.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= ((long) 1000)) {
            // The allow flag is cleared first, so the next rapid click on this listener is
            // filtered again.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The accept time is stored before the call, so the window starts when the click is
            // accepted.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // Any Throwable from the body is printed and swallowed, so it never reaches the view's
            // click dispatch, and the click record written just above stays in place.
            try {
                onClickBody_aroundBody1(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        // Reached only when the allow flag is off, this listener fired last and less than 1000 ms
        // have passed. The click is logged under the aspect's TAG, and the stored time is not
        // updated, so the window keeps running from the last accepted click.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static final void onClickBody_aroundBody1(HomeListMomentCommentClickListener listener, View view, JoinPoint joinPoint) {
        // Passes action code 2 along with the entity and position captured at bind time.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_COMMENT, listener.position);
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target, so getThis() in the advice returns this
        // listener object.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice_aroundBody0(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
