/*
 * Handles taps on the second control of an exciting-activity item: a repeat-click check, then
 * action code 6 to the adapter's item listener. onClick creates a join point and passes it, with
 * the single FastClickBlockAspect instance, to onClickAdvice_aroundBody0. That method reads and
 * writes the aspect's flag, last hash and last time. Only a passing click reaches
 * onClickBody_aroundBody1, which uses the entity and position fixed at construction.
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
 * Click listener for one home-list item; it is filtered the same way as the sibling listener but
 * sends action code 6.
 */
class HomeListExcitingActivityNotReceiveClickListener implements View.OnClickListener {
    /**
     * The static block fills this before any instance exists. Every click reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Read only to reach the adapter and its item listener.
     */
    final  HomeListAdapter.ExcitingActivityViewHolder viewHolder;
    final  HomeAggregationEntity  entity;
    final  int position;
    
    private static void ajc$preClinit() {
        Factory factory;
        factory = new Factory("HomeListAdapter.java", HomeListExcitingActivityNotReceiveClickListener.class);
        // Built once when the class loads, so each click only adds the receiver and the view.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListExcitingActivityNotReceiveClickListener", "android.view.View", "v", "", "void"), 763);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Keeps the values as given. A later rebind must create a new listener for the reported entity
     * or position to change.
     */
    HomeListExcitingActivityNotReceiveClickListener(HomeListAdapter.ExcitingActivityViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice_aroundBody0(HomeListExcitingActivityNotReceiveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The filter keys on this listener's hash, so repeated clicks on any view bound to it
        // share one window.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicking is allowed, if the last click came from another
        // listener, or if 1000 ms or more have gone by. Example: a gap of 999 ms on the same
        // listener is dropped, and 1000 ms passes.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= ((long) 1000)) {
            // Clearing the flag first makes the allowance single-use, whatever the body does.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            // After this write, the next click from any other listener skips the time check
            // entirely.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The time is recorded before the body runs, so a slow handler does not stretch the
            // window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // Returning from both the try and the catch keeps the debug log after the if block for
            // dropped clicks only.
            try {
                onClickBody_aroundBody1(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // Swallowing the Throwable means the click handler returns normally, even if onOpt
                // fails.
                th.printStackTrace();
                return;
            }
        }
        // A dropped click changes no state, so the window keeps counting from the last click that
        // passed.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    /**
     * Ignores the join point and calls onOpt through viewHolder.adapter. A null along that chain
     * throws into the advice's catch.
     */
    private static final void onClickBody_aroundBody1(HomeListExcitingActivityNotReceiveClickListener listener, View view, JoinPoint joinPoint) {
        // Sends action code 6 and the position fixed when this listener was created.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_NOT_RECEIVE, listener.position);
    }

    /**
     * Each click needs only this call: the static part comes from class load, and the aspect comes
     * from aspectOf.
     */
    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice_aroundBody0(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
