/*
 * Handles a click on one home-list row. The click passes through the shared one-second repeat
 * filter, and if accepted, a transmit operation with the bound entity and position is reported to
 * the adapter's item listener. The static initializer builds the join-point static part once.
 * onClick wraps each click in a join point and passes it, with the single FastClickBlockAspect
 * instance, to the advice. The advice compares the aspect's stored allow flag, listener hash and
 * time to decide between logging the click and calling the body, so this listener shares its
 * filter state with every other one using that aspect.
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
 * Click listener for one home-list item; after the one-second duplicate filter it reports action
 * code 1 to the adapter's item listener.
 */
class HomeListMomentTransmitClickListener implements View.OnClickListener {
    /**
     * Set by ajc$preClinit during class initialization and read on every click; null before that.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The body reaches the item listener through this holder's adapter, so the holder must stay
     * attached while the listener can fire.
     */
    final  HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder viewHolder;
    final  HomeAggregationEntity  entity;
    /**
     * Position from the bind that created this listener, not looked up again at click time.
     */
    final  int position;
    
    /**
     * Runs once from the static block, describing onClick(View) as a public void method of this
     * class.
     */
    private static void ajc$preClinit() {
        Factory factory;
        factory = new Factory("HomeListAdapter.java", HomeListMomentTransmitClickListener.class);
        // The static join-point part is made once at class load; each click adds only the dynamic
        // parts.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListMomentTransmitClickListener", "android.view.View", "v", "", "void"), 398);
    }

    static {
        ajc$preClinit();
    }

    /**
     * No argument is checked; a null here fails later inside the body and is caught by the advice.
     */
    HomeListMomentTransmitClickListener(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice_aroundBody0(HomeListMomentTransmitClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // Duplicates are found by this listener's hash, so the filter tells listeners apart, not
        // views.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Any one of three conditions lets the click through: the allow flag is set, a different
        // listener was clicked last, or the gap is at least 1000 ms. Example: clicks at 0 and 1200
        // on the same listener both pass, and a click at 400 would not.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= ((long) 1000)) {
            // The allow flag lasts for one click only, so it is cleared as soon as it has been
            // used.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // Recording the time before the call means a re-entrant click during the body is still
            // filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            // Any Throwable from the body is printed and swallowed, and the record written above
            // remains, so an immediate retry is still filtered.
            try {
                onClickBody_aroundBody1(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        // Logs under the aspect's TAG without updating the stored time. Example: clicks at 0, 700
        // and 1100 ms pass, drop and pass, because 1100 is measured from 0, not from 700.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    private static final void onClickBody_aroundBody1(HomeListMomentTransmitClickListener listener, View view, JoinPoint joinPoint) {
        // Passes action code 1 with the entity and position captured when the listener was built.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_TRANSMIT, listener.position);
    }

    @Override
    public void onClick(View view) {
        // Passing the listener as both this and target makes getThis() in the advice return this
        // listener.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice_aroundBody0(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
