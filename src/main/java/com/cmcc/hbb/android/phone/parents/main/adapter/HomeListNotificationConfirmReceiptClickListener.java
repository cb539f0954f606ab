/*
 * Handles a click on the confirm-receipt control of a notification row. The click passes through
 * the shared repeat-click filter, and if accepted, a confirm-receipt operation with the bound
 * entity and position is reported to the adapter's item listener. The static initializer builds
 * one join-point static part. onClick wraps each click in a join point and passes it, with the
 * single FastClickBlockAspect instance, to onClickAdvice. onClickAdvice reads and writes the
 * aspect's allow flag, last listener hash and last time, then either logs or calls onClickBody.
 * Because that state lives on one shared object, clicks on any other listener using it change how
 * the next click here is treated.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 回执点击
class HomeListNotificationConfirmReceiptClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; only the per-click
     * JoinPoint is created on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Notification-row holder; only its adapter is used, to reach the item listener at click time.
     */
    final HomeListAdapter.NotificationViewHolder viewHolder;
    final HomeAggregationEntity entity;
    /**
     * Fixed when the listener is created, so a click reports that bind's position.
     */
    final int position;

    static {
        // Must run before any onClick call, because onClick passes onClickJoinPoint to
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Called once from the static block; the Factory is local and is dropped after the static part
     * is built.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListNotificationConfirmReceiptClickListener.class);
        // The trailing number is kept only as source-location metadata in the join point and plays
        // no part in the click filtering below.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListNotificationConfirmReceiptClickListener",
                "android.view.View", "v", "", "void"), 474);
    }

    /**
     * Arguments are stored without checks; a null adapter chain fails in onClickBody and is caught
     * by the advice.
     */
    HomeListNotificationConfirmReceiptClickListener(HomeListAdapter.NotificationViewHolder viewHolder, HomeAggregationEntity entity, int position) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, so getThis() in the advice returns this
        // listener.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The aspect from aspectOf() is one shared object, so every listener reads and overwrites
        // the same last-click state.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // 1秒内重复点击同一视图则忽略
    private static void onClickAdvice(HomeListNotificationConfirmReceiptClickListener listener, View v,
            JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener's hashCode, not the clicked View's, so each bound listener
        // instance is filtered on its own.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when all three hold: fast clicks are not allowed, the same
        // listener fired last, and less than 1000 ms has passed. For example, clicks at t=0 and
        // t=999 send only one event, while t=1000 goes through. A click on any other listener in
        // between replaces the stored hash, so the next click here is not filtered.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Logs a fixed message under the aspect's TAG and leaves the stored hash and time
            // untouched. Because the time is not updated, a steady stream of clicks 600 ms apart
            // still lets every second one through.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The flag, hash and time are recorded before the body runs, so the 1000 ms window
            // starts even if onOpt throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Saving this listener's hash is what lets the next click on any different listener
            // pass the equality check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from the handler is printed and swallowed, so it never reaches the
            // view's click dispatch.
            try {
                // The JoinPoint argument is passed along but the body does not use it.
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the holder's adapter, its item listener, the entity and the position are used; the View
     * is passed through to onOpt unchanged.
     */
    private static void onClickBody(HomeListNotificationConfirmReceiptClickListener listener, View v, JoinPoint point) {
        // Reports this item with operation code 4 and the adapter position captured when the
        // listener was created.
        listener.viewHolder.adapter.mOnItemOptListener.onOpt(v, listener.entity, BaseHomeAdapter.OPT_CONFIRM_RECEIPT, listener.position);
    }
}
