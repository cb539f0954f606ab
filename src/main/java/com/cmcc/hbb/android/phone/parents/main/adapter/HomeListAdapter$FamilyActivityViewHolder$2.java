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
class HomeListAdapter$FamilyActivityViewHolder$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeListAdapter.FamilyActivityViewHolder holder;
    final HomeAggregationEntity homeAggregationEntity;
    final int itemPosition;

    HomeListAdapter$FamilyActivityViewHolder$2(HomeListAdapter.FamilyActivityViewHolder familyActivityViewHolder, HomeAggregationEntity homeAggregationEntity, int itemPosition) {
        this.holder = familyActivityViewHolder;
        this.homeAggregationEntity = homeAggregationEntity;
        this.itemPosition = itemPosition;
    }


    static {
        HomeListAdapter$FamilyActivityViewHolder$2.ajc$preClinit();
    }

    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(HomeListAdapter$FamilyActivityViewHolder$2.ajc$tjp_0, this, this, v);
        HomeListAdapter$FamilyActivityViewHolder$2
                .onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }
    /**
     * Uses the same filter state as every other listener, so alternating between two controls is
     * never filtered.
     */
    private static final void onClickAdvice(HomeListAdapter$FamilyActivityViewHolder$2 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Repeated clicks on the same target within one second are dropped
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // The fast-click flag is cleared on every accepted click, which keeps the filter active
        // for the next one.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            HomeListAdapter$FamilyActivityViewHolder$2.onClickBody(listener, view, proceedingJoinPoint);
        }catch (Throwable temp) {
            temp.printStackTrace();
        }
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$FamilyActivityViewHolder$2.class);
        HomeListAdapter$FamilyActivityViewHolder$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$FamilyActivityViewHolder$2", "android.view.View", "v", "", "void"), 719);
    }
    /**
     * Action code 6 distinguishes this control from the code-5 one on the same holder.
     */
    private static final void onClickBody(HomeListAdapter$FamilyActivityViewHolder$2 listener, View view, JoinPoint joinPoint) {
        listener.holder.this$0.mOnItemOptListener.onOpt(view, listener.homeAggregationEntity, 6, listener.itemPosition);
    }
}
