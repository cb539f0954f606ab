/*
 * Filters taps on the second family-activity control and sends action code 6 to the adapter's item
 * listener with the captured entity and position. onClick creates the join point, and
 * onClickAdvice reads and updates the state on the single FastClickBlockAspect instance, which is
 * shared with the code-5 listener and the others. A passing click records its hash and time before
 * onClickBody runs. Any Throwable from onClickBody is printed and not rethrown.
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
 * Second family-activity listener, identical except that it reports action code 6.
 */
class HomeListFamilyActivityNotReceiveClickListener implements View.OnClickListener {
    /**
     * Appears above the static block, so its null initializer runs first and the static block's
     * assignment remains.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Kept only to reach the adapter that owns the item listener.
     */
    final HomeListAdapter.FamilyActivityViewHolder holder;
    final HomeAggregationEntity homeAggregationEntity;
    final int itemPosition;

    /**
     * No checks are made. The position reported later is the one given here, even if the item has
     * since moved.
     */
    HomeListFamilyActivityNotReceiveClickListener(HomeListAdapter.FamilyActivityViewHolder holder, HomeAggregationEntity homeAggregationEntity, int itemPosition) {
        this.holder = holder;
        this.homeAggregationEntity = homeAggregationEntity;
        this.itemPosition = itemPosition;
    }


    static {
        // Must complete before any onClick, because every join point is built from the static part
        // it sets.
        HomeListFamilyActivityNotReceiveClickListener.ajc$preClinit();
    }

    /**
     * Builds a fresh join point per tap and passes the aspect returned by aspectOf.
     */
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(HomeListFamilyActivityNotReceiveClickListener.ajc$tjp_0, this, this, v);
        HomeListFamilyActivityNotReceiveClickListener
                .onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }
    /**
     * Uses the same filter state as every other listener, so alternating between two controls is
     * never filtered.
     */
    private static final void onClickAdvice(HomeListFamilyActivityNotReceiveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash comes from the join point's "this", which onClick set to this listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Repeated clicks on the same target within one second are dropped
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A dropped tap only logs at debug level. No listener is called.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // The fast-click flag is cleared on every accepted click, which keeps the filter active
        // for the next one.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // Recording this listener's hash and the current time is what lets a tap on the same
        // control within 1000 ms be dropped next time.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            // Runs after the state update, so a failure inside still leaves this tap counted.
            HomeListFamilyActivityNotReceiveClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }catch (Throwable temp) {
            // The stack trace is printed and the method returns normally.
            temp.printStackTrace();
        }
    }
    /**
     * Runs once from the static block and creates the method-execution static part for
     * onClick(View).
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListFamilyActivityNotReceiveClickListener.class);
        HomeListFamilyActivityNotReceiveClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListFamilyActivityNotReceiveClickListener", "android.view.View", "v", "", "void"), 719);
    }
    /**
     * Action code 6 distinguishes this control from the code-5 one on the same holder.
     */
    private static final void onClickBody(HomeListFamilyActivityNotReceiveClickListener listener, View view, JoinPoint joinPoint) {
        // The join point parameter is unused. A null adapter or item listener throws here and is
        // caught in onClickAdvice.
        listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.homeAggregationEntity, BaseHomeAdapter.OPT_NOT_RECEIVE, listener.itemPosition);
    }
}
