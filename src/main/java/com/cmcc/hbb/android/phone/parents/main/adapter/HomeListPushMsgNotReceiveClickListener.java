/*
 * Forwards a tap on a home-list push-message row to the adapter's item option listener, with the
 * code BaseHomeAdapter.OPT_NOT_RECEIVE and the entity and position held by this listener. The tap
 * first passes through the repeat-click filter of FastClickBlockAspect, run directly in this
 * class. onClick wraps the static part built at class load into a join point. onClickAdvice checks
 * and updates the aspect's shared last-click state and calls onClickBody only for accepted taps.
 * Throwables from the body are printed, not thrown.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListPushMsgNotReceiveClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * These are set once in the constructor. The position is the one given at construction and
     * does not follow later moves of the row.
     */
    final HomeListAdapter.PushMsgViewHolder viewHolder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Must run before any onClick call, which passes onClickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListPushMsgNotReceiveClickListener.class);
        // The static part describes onClick(View) of this class as a method-execution join point,
        // which is what the aspect sees through the join point passed to it.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListPushMsgNotReceiveClickListener",
                "android.view.View", "v", "", "void"), 831);
    }

    HomeListPushMsgNotReceiveClickListener(HomeListAdapter.PushMsgViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The join point holds this listener as both this and target, and v as its only argument.
        // Its getThis() returns this listener, which the advice hashes.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The aspect from aspectOf() is shared by all listeners, so they share one last-click
        // record.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // 1秒内重复点击同一视图则忽略
    private static void onClickAdvice(HomeListPushMsgNotReceiveClickListener listener, View v,
            JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener's hashCode, so this listener and
        // HomeListPushMsgCheckClickListener on the same row do not block each other.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are off, the same listener fired last and less
        // than 1000 ms has passed. For example, clicks at t=0 and t=999 send one event. A click on
        // another listener in between resets the stored hash.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap is only logged under the aspect's TAG, and nothing is stored. The
            // window therefore still counts from the last accepted tap: accepted at t=0, dropped
            // at t=600, accepted at t=1000, since 1000 is not below 1000.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // State is recorded before the body runs, so the window starts even if onOpt throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Storing this listener's hash means only the next tap through this same object can be
            // treated as a repeat.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from the handler is printed and swallowed, so it never reaches the
            // click dispatch.
            try {
                // The join point is passed on, but onClickBody never reads it.
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * viewHolder.adapter.mOnItemOptListener must be set. If it is null, this throws
     * NullPointerException, which onClickAdvice catches and prints, so the tap has no effect.
     */
    private static void onClickBody(HomeListPushMsgNotReceiveClickListener listener, View v, JoinPoint point) {
        // Sends operation code 6 with the entity and position captured when the listener was
        // created.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(v, listener.entity, BaseHomeAdapter.OPT_NOT_RECEIVE, listener.position);
    }
}
