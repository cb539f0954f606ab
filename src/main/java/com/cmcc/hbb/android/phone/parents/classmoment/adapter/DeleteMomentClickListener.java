/*
 * Handles the delete button of a moment's header. Each click builds a join point and passes it
 * through the shared FastClickBlockAspect state. Only an accepted click calls onDeleteClick on the
 * adapter's listener. The aspect's allow flag, last source hash and last time are shared with the
 * other listeners that use it, so an accepted click here also resets their window. The static
 * join-point description is built once at class load, before any click reads it.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the header's delete button. It is filtered for repeat clicks in the same way
 * as the activity link.
 */
class DeleteMomentClickListener implements View.OnClickListener {
    /**
     * Read at click time for its option listener and groupInfo, so later changes on the adapter
     * are seen.
     */
    final  ClassGroupInfoAdapter adapter;
    /**
     * Set by ajc$preClinit in the static block and reused by every click.
     */
    private  static JoinPoint.StaticPart ajc$tjp_0;

    DeleteMomentClickListener(ClassGroupInfoAdapter adapter) {
        this.adapter = adapter;
    }

    
    @Override
    public void onClick(View view) {
        // Every click goes through the advice method. The real handler runs only if the filter
        // lets the click through.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Example: a tap at 0 ms is accepted and saved, and a tap at 400 ms on the same listener is
     * dropped. A tap at 1000 ms is accepted, since 1000 - 0 >= 1000. An accepted tap on another
     * listener in between changes the saved source, so the next tap here passes at once.
     */
    private static final  void onClick_aroundBody1$advice(DeleteMomentClickListener listener, View view, JoinPoint jp, FastClickBlockAspect inst, ProceedingJoinPoint pjp) {
        FastClickBlockAspect aspectOf = inst;
        // The listener instance's hash is the click source. A click from another view is always
        // let through.
        int productCode = pjp.getThis().hashCode();
        // The click is let through if the allow flag is set, if the source differs from the last
        // one, or if at least 1000 ms have passed since the last accepted click.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != productCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000) {
            // Saves this source and time and clears the allow flag. Only this branch updates them,
            // so dropped clicks do not extend the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, productCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                // A Throwable from the handler is printed and swallowed, so an error in
                // onDeleteClick does not reach the click dispatcher.
                onClick_aroundBody0(listener, view, pjp);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            // A dropped click is only logged, and the saved state keeps its values.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
    }

    static {
        // Runs once when the class is loaded.
        ajc$preClinit();
    }

    /**
     * Does nothing when no listener is set. Otherwise it passes the current moment's id, read at
     * click time from the adapter's groupInfo.
     */
    private static final  void onClick_aroundBody0(DeleteMomentClickListener listener, View view, JoinPoint jp) {
        if (listener.adapter.onItemOptionClickListener != null) {
            listener.adapter.onItemOptionClickListener.onDeleteClick(listener.adapter.groupInfo.getMoment_id());
        }
    }

    
    /**
     * Builds the join-point description once, when the class loads, for use by every later click.
     */
    private  static  void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupInfoAdapter.java", DeleteMomentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.adapter.DeleteMomentClickListener", "android.view.View", "view", "", "void"), 162);
    }
}
