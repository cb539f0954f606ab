/*
 * Reports a tap on a class-group timeline row's like control to the adapter's item-operation
 * listener, with the row's entity, a like type and the row position. onClick wraps the call in a
 * join point and sends it to onClickAdvice. That method checks and updates the fast-click state
 * held in the FastClickBlockAspect instance, then runs onClickBody only for an accepted click. The
 * static descriptor is built in the class initializer, so it exists before the first click.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The holder, entity and position are fixed at construction, so a tap always reports the values
 * this listener was created with.
 */
class ClassGroupGrowupECWLikeClickListener implements View.OnClickListener {
    /**
     * Built once for the class in the static block and reused by every click to describe the
     * onClick join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Read at click time to reach the adapter and its mOnItemOptListener.
     */
    final ClassGroupGrowupECWAdapter.TimeLineViewHolder holder;
    final ClassGroupEntity entity;
    final int position;

    static {
        // Must run before any onClick, because makeJP reads staticPart.
        initStaticPart();
    }

    /**
     * Describes onClick as a public void method on this class taking View v, with the adapter's
     * source file name attached.
     */
    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("ClassGroupGrowupECWAdapter.java",
                ClassGroupGrowupECWLikeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupGrowupECWLikeClickListener",
                "android.view.View", "v", "", "void"), 158);
    }

    ClassGroupGrowupECWLikeClickListener(ClassGroupGrowupECWAdapter.TimeLineViewHolder holder,
            ClassGroupEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as its target and the clicked view as its argument.
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        // Each click gets a new join point, but the aspect passed in is the one instance that
        // aspectOf returns.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(ClassGroupGrowupECWLikeClickListener listener, View v,
            JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Hashes the listener, not the view. Every bind creates a new listener, so a rebound row
        // starts with a fresh hash.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are off, the hash matches the last click, and
        // less than 1000 ms have passed. For example, clicks at 0 ms and 600 ms: the second is
        // dropped; a click at 1200 ms runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Only logs; the stored hash and time stay as they were, so the window still counts
            // from the last accepted like tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The state lives in the shared aspect, so a click on any other listener replaces the
            // stored hash and time.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // The time is stored before the body runs, so a slow onOpt does not lengthen the
            // window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Anything thrown by the body is printed and not passed on to the view.
            try {
                // The proceeding join point is passed as the body's join point.
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter's mOnItemOptListener must be set before the first tap; OPT_TYPE_LIKE is what
     * tells it which control was tapped.
     */
    private static final void onClickBody(ClassGroupGrowupECWLikeClickListener listener, View v,
            JoinPoint point) {
        // Reports a like tap with the entity and position captured at bind time. The local list is
        // updated separately through thumbupsSuccess.
        listener.holder.getAdapter().mOnItemOptListener.onOpt(v, listener.entity,
                ClassGroupGrowupECWAdapter.OPT_TYPE_LIKE, listener.position);
    }
}
