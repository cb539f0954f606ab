/*
 * Passes a tap on a push message row to the row's view holder with the PushMsgModel and position
 * held by this listener, after a one-second repeat filter. The static initializer creates the
 * static join point once. Every onClick turns it into a runtime join point carrying this listener
 * and the view, and onClickAdvice uses the hash and time stored in FastClickBlockAspect to decide
 * whether onClickBody runs. Because that state lives in the one aspect instance, accepting a tap
 * here resets the window for every other listener that goes through the same filter.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a row, with the fast-click filter woven around onClick.
 */
class MyLoveItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Holder, message and position are captured once; taps always report them, even if the holder
     * is later shown for another row.
     */
    final MyLoveAdapter.ViewHolder holder;
    final PushMsgModel entity;
    final int position;

    static {
        // The join point's static part is built once per class, before any click.
        preClinit();
    }

    MyLoveItemClickListener(final MyLoveAdapter.ViewHolder holder, final PushMsgModel entity, final int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    private static void preClinit() {
        // The file name and class set the source location recorded in the static join point; 102
        // is the line number stored with it.
        Factory factory = new Factory("MyLoveAdapter.java", MyLoveItemClickListener.class);
        MyLoveItemClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.adapter.MyLoveItemClickListener", "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(final View view) {
        // A fresh join point per click; its "this" is the listener, whose hash identifies the
        // clicked row.
        final JoinPoint point = Factory.makeJP(MyLoveItemClickListener.clickJoinPoint, this, this, view);
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops repeated clicks on the same view within one second
    private static void onClickAdvice(MyLoveItemClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The hash of this listener instance identifies the click target; a new listener after
        // rebinding counts as a new target.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are off, the target matches the last one, and
        // fewer than 1000 ms have passed; e.g. clicks at 0 ms and 600 ms on one row fire once.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A dropped tap only logs; the stored time keeps the accepted tap's value, so taps at
            // 0, 600 and 1100 ms run the first and the third.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Reset the allow flag so one permitted fast click does not carry over to later
            // clicks.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Saving this hash lets a tap on another row pass at once, because only a repeat with
            // the same hash is checked against the second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Anything the holder throws is caught just below and printed, so the tap ends
                // normally.
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void onClickBody(MyLoveItemClickListener listener, View view, JoinPoint point) {
        // Runs only after the filter accepts the tap; the join point argument is passed along but
        // the call uses only the captured fields.
        listener.holder.onItemClick(view, listener.entity, listener.position);
    }
}
