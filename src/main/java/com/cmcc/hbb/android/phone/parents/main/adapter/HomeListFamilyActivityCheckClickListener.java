/*
 * Filters taps on a family-activity control and reports passing taps as action code 5 with the
 * entity and item position captured at bind time. onClick builds an AspectJ join point whose
 * "this" is the listener and passes it to onClickAdvice. That method decides from the shared
 * FastClickBlockAspect state whether the click passes. A passing click updates that state first
 * and then runs onClickBody, whose Throwables are caught and printed. The static block must
 * prepare ajc$tjp_0 before the first click.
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
 * Click listener for a family-activity item that forwards the item and its position to the
 * adapter's item listener with action code 5, behind the repeat-click filter.
 */
class HomeListFamilyActivityCheckClickListener implements View.OnClickListener {
    /**
     * Declared with a null initializer above the static block, so the value ajc$preClinit assigns
     * is the one left in place.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Used only through holder.adapter.mOnItemOptListener in onClickBody.
     */
    final HomeListAdapter.FamilyActivityViewHolder holder;
    final HomeAggregationEntity homeAggregationEntity;
    final int itemPosition;

    /**
     * Position is fixed when the listener is bound. If the list changes without a rebind, the
     * reported position can be out of date.
     */
    HomeListFamilyActivityCheckClickListener(HomeListAdapter.FamilyActivityViewHolder holder, HomeAggregationEntity homeAggregationEntity, int itemPosition) {
        this.holder = holder;
        this.homeAggregationEntity = homeAggregationEntity;
        this.itemPosition = itemPosition;
    }


    static {
        // Runs once per class load. Without it, makeJP would receive a null static part.
        HomeListFamilyActivityCheckClickListener.ajc$preClinit();
    }

    /**
     * The listener itself becomes both "this" and the target of the join point, so the filter keys
     * on the listener's identity, not on the view.
     */
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(HomeListFamilyActivityCheckClickListener.ajc$tjp_0, this, this, v);

        // The single aspect instance holds the filter state shared by all such listeners.
        HomeListFamilyActivityCheckClickListener.onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }



    /**
     * A click is dropped only when fast clicks are not allowed, the recorded target is this
     * listener, and less than 1000 ms has passed. For example, a second tap 400 ms later is
     * ignored, but one at 1200 ms goes through.
     */
    private static final void onClickAdvice(HomeListFamilyActivityCheckClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This class does not override hashCode, so the key is the listener's default hash. A new
        // listener made on rebind starts with a different key.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Repeated clicks on the same target within one second are dropped
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // Returning here leaves the flag, hash and time untouched, so repeated fast taps never
            // extend the block.
            return;
        }

        // Recording happens before the handler runs, so exceptions cannot leave the filter unset.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // Overwrites the previously recorded target, so the next click from any other listener
        // passes whatever the time.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Throwables from the handler are printed, not rethrown.
        try {
            // The join point is forwarded but not used by onClickBody.
            HomeListFamilyActivityCheckClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }catch (Throwable temp) {
           temp.printStackTrace();
        }

    }

    /**
     * Describes onClick(View) for this class once. The static part is reused for every join point
     * built in onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListFamilyActivityCheckClickListener.class);
        HomeListFamilyActivityCheckClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListFamilyActivityCheckClickListener", "android.view.View", "v", "", "void"), 712);
    }

    /**
     * Action code 5 identifies this control to the item listener.
     */
    private static final void onClickBody(HomeListFamilyActivityCheckClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.homeAggregationEntity, BaseHomeAdapter.OPT_IMMEDIATELY_CHECK, listener.itemPosition);
    }
}
