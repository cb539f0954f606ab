/*
 * Opens the details screen of the family activity linked to a moment. Each click passes through
 * the shared FastClickBlockAspect filter, and only an accepted click starts FamilyDetailsActivity
 * from the adapter's context. The linked activity is fixed at construction, while the context is
 * read from the adapter at click time. The join-point description is built once when the class
 * loads.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the related-activity link. Each click first passes through the
 * FastClickBlockAspect repeat-click filter.
 */
class RelationActivityClickListener implements View.OnClickListener {
    /**
     * Supplies the context used both to build the intent and to start it.
     */
    final  ClassGroupInfoAdapter adapter;
    /**
     * Fixed when the listener is made, and its id is read on each accepted click.
     */
    final  MomentEntity.RelationHomeActivity homeActivity;
    /**
     * Assigned in the static block before any click.
     */
    private  static JoinPoint.StaticPart ajc$tjp_0;

    RelationActivityClickListener(ClassGroupInfoAdapter adapter, MomentEntity.RelationHomeActivity homeActivity) {
        this.adapter = adapter;
        this.homeActivity = homeActivity;
    }

    
    @Override
    public void onClick(View view) {
        // Every click goes through the advice method. The real handler runs only if the filter
        // lets the click through.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Example: a tap at 0 ms opens the screen, a tap at 700 ms on the same link is dropped, and a
     * tap at 1200 ms opens it again.
     */
    private static final  void onClick_aroundBody1$advice(RelationActivityClickListener listener, View view, JoinPoint jp, FastClickBlockAspect inst, ProceedingJoinPoint pjp) {
        FastClickBlockAspect aspectOf = inst;
        // The listener instance's hash identifies the click source, so two different buttons are
        // never treated as repeats of each other.
        int productCode = pjp.getThis().hashCode();
        // The click is let through if fast clicks are allowed, if it comes from a different
        // source, or if at least 1000 ms have passed since the last accepted click.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != productCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000) {
            // Records this click and turns the allow flag back off. Later taps on the same source
            // within 1000 ms are then dropped.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, productCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, pjp);
            } catch (Throwable th) {
                // If starting the activity throws, the error is printed and swallowed. The click
                // still counts as accepted, so a retry within 1000 ms is dropped.
                th.printStackTrace();
            }
        } else {
            // A dropped click is only logged, and the saved source and time keep their values.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Opens the family activity details screen for the linked activity id, under the extra key
     * "family_activity_id".
     */
    private static final  void onClick_aroundBody0(RelationActivityClickListener listener, View view, JoinPoint jp) {
        Intent intent = new Intent(listener.adapter.context, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", listener.homeActivity.getId());
        // Started from the same adapter context that built the intent.
        listener.adapter.context.startActivity(intent);
    }

    
    /**
     * Builds the join-point description once, when the class loads, for use by every later click.
     */
    private  static  void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupInfoAdapter.java", RelationActivityClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.adapter.RelationActivityClickListener", "android.view.View", "view", "", "void"), 138);
    }
}
