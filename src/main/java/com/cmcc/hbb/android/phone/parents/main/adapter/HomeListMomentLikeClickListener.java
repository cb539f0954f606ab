/*
 * Handles a click on one feed row. Fast repeats are filtered through the shared
 * FastClickBlockAspect instance, and a click that passes reports a like operation for the bound
 * entity and position to the adapter's item listener. The static initializer prepares the
 * join-point static part, and onClick wraps each click in a join point. onClickAdvice decides
 * whether the click passes and records it, and onClickBody does the reporting. The filter state is
 * read and written on that one aspect instance, so clicks here interact with every other listener
 * that uses it.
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
 * Click listener for one feed item that forwards the item and its adapter position to the
 * adapter's item listener, behind a one-second repeat-click filter.
 */
class HomeListMomentLikeClickListener implements View.OnClickListener{
    /**
     * Stays null until the static initializer calls ajc$preClinit; a click before that would hand
     * a null static part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Used only to reach the adapter and its item listener at click time.
     */
    final HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder;
    final HomeAggregationEntity homeAggregationEntity;
    /**
     * Bound position, not refreshed if the row later moves.
     */
    final int itemPosition;

    /**
     * Holder, entity and position are captured when the listener is built, so a click reports the
     * values from that bind even if the row is later reused.
     */
    HomeListMomentLikeClickListener(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder, HomeAggregationEntity homeAggregationEntity, int itemPosition) {
        this.holder = holder;
        this.homeAggregationEntity = homeAggregationEntity;
        this.itemPosition = itemPosition;
    }


    static {
        // The static join point must exist before any onClick runs, because every click builds its
        // join point from it.
        HomeListMomentLikeClickListener.ajc$preClinit();
    }

    /**
     * Each click allocates a new join point, and the aspect instance is fetched again from
     * FastClickBlockAspect.aspectOf() on every call.
     */
    public void onClick(View v) {
        // The listener itself is passed as both this and target, so the repeat filter keys on this
        // listener object rather than on the clicked view.
        JoinPoint joinPoint = Factory.makeJP(HomeListMomentLikeClickListener.ajc$tjp_0, this, this, v);
        HomeListMomentLikeClickListener
                .onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }
    /**
     * Shared state on the single aspect instance means a click on any other listener resets the
     * filter. Only a second click on this same listener within the window is dropped.
     */
    private static final void onClickAdvice(HomeListMomentLikeClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Hash of the listener object. A new listener created on rebind counts as a different
        // target even for the same row.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Repeated clicks on the same target within one second are dropped
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A filtered click only logs under the aspect's TAG and leaves the stored time alone.
            // Example: clicks at 0, 600 and 1200 ms on this listener give 0 passes, 600 is dropped
            // (600 - 0 < 1000), and 1200 passes (1200 - 0 >= 1000).
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // The last target and time are recorded before the body runs, so a slow or failing handler
        // still blocks an immediate repeat.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // Storing this listener's hash means the next click on any other listener fails the
        // equality check and so passes, taking over the record.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Any Throwable from the handler is printed and swallowed, so a failing handler never
        // reaches the click dispatcher.
        try {
            // The JoinPoint argument is passed through but not used by the body.
            HomeListMomentLikeClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }catch (Throwable temp) {
            temp.printStackTrace();
        }
    }

    /**
     * Builds the static part once per class, describing the public void onClick(View) method of
     * this listener.
     */
    private static void ajc$preClinit() {
        // Called once from the static block; the Factory is local and is not kept after the static
        // part is built.
        Factory factory = new Factory("HomeListAdapter.java", HomeListMomentLikeClickListener.class);
        HomeListMomentLikeClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListMomentLikeClickListener", "android.view.View", "v", "", "void"), 410);
    }
    /**
     * The code 3 tells the adapter's item listener which action was taken on this item.
     */
    private static final void onClickBody(HomeListMomentLikeClickListener listener, View view, JoinPoint joinPoint) {
        // Throws if the adapter or its item listener is null; the advice catches that, so the
        // click is lost apart from the printed stack trace.
        listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.homeAggregationEntity, BaseHomeAdapter.OPT_LIKE, listener.itemPosition);
    }
}
