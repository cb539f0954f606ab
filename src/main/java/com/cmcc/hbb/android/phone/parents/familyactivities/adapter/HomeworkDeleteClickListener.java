/*
 * Handles a tap on the delete button of one homework row. If the adapter has an options callback,
 * it reports the row's stored position and the homework's id to onItemDelete. onClick creates a
 * join point from the class-wide static part and passes it to onClickAdvice. The advice applies
 * the shared fast-click filter in FastClickBlockAspect and runs onClickBody only for accepted
 * taps. The filter keys on this listener object, but the aspect remembers only one last listener
 * at a time.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete-button listener for one homework row, which carries that row's bind-time position and
 * entity.
 */
class HomeworkDeleteClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set in preClinit before any listener exists.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FamilyDetailsAdapter adapter;

    /**
     * Captured when the listener is made and never recalculated, even if rows move before the tap.
     */
    final int position;

    /**
     * Supplies the id passed to onItemDelete; its id is read only when the tap is handled.
     */
    final HomeworkEntity entity;

    static {
        // Runs once per class, so every instance shares one descriptor.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FamilyDetailsAdapter.java", HomeworkDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.familyactivities.adapter.HomeworkDeleteClickListener",
                "android.view.View", "view", "", "void"), 179);
    }

    /**
     * Position and entity are fixed at bind time; a later rebind replaces this listener with a new
     * one.
     */
    HomeworkDeleteClickListener(final FamilyDetailsAdapter adapter, final int position, final HomeworkEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The join point's "this" and its target are both the row listener, so the filter hashes
        // the listener and not the button.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        // Each click goes through the aspect's shared one-second duplicate check.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //同一视图一秒内的重复点击将被忽略
    private static final void onClickAdvice(HomeworkDeleteClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Each row's listener is its own key, so quick taps on two different rows both pass.
        int hashCode = proceedingPoint.getThis().hashCode();
        // Within 1000 ms of the last accepted click from this same listener, the click is only
        // logged.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap leaves the stored time alone. Example: accepted at 5000 ms, taps at
            // 5300 ms and 5900 ms are dropped, and a tap at 6000 ms passes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Marks this listener and the current time as the last accepted click before running
            // the body.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Only one hash is stored, so alternating rows are never blocked. Example: row A at 0
            // ms, row B at 200 ms and row A again at 400 ms all pass, because each hash differs
            // from the one stored just before.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Failures in the callback are caught here so the click never crashes.
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The entity is read when the tap is handled; if it were null, the call would throw inside the
     * advice's try and only be printed.
     */
    private static final void onClickBody(HomeworkDeleteClickListener listener, View v, JoinPoint point) {
        if (listener.adapter.optionsClickListener != null) {
            // The position passed is the adapter position, header included, which matches what
            // remove expects.
            listener.adapter.optionsClickListener.onItemDelete(listener.position, listener.entity.get_id());
        }
    }
}
