/*
 * Handles the cancel button of the unbind dialog and drops repeated taps. onClick wraps the
 * listener in a join point and passes it, with the FastClickBlockAspect singleton, to the
 * fast-click filter. The filter reads and updates three values held in that shared aspect: an
 * allow flag, the last listener's hash and the last click time. If a click is let through,
 * performClick closes the dialog and calls the adapter's hide routine with 0,0. The static join
 * point part is built when the class loads, before any click can happen.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：解绑取消监听
 */
 class UnbindCancelClickListener implements View.OnClickListener{
    /**
     * Package-private final fields so that the static performClick can read them from the listener
     * instance.
     */
    final FamilyMemberActivity activity;
    final MaterialDialog materialDialog;

    UnbindCancelClickListener(FamilyMemberActivity activity,MaterialDialog materialDialog) {
        this.activity = activity;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both "this" and target, with the view as the argument; only
        // getThis is read later, to key the filter.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        performClickBlockingFastClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
    /**
     * Assigned by the static initializer below, so it is set before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyMemberActivity.java", UnbindCancelClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.UnbindCancelClickListener", "android.view.View", "view", "", "void"), 192);
    }

    /**
     * 同一监听在 1 秒内的重复点击会被过滤，否则执行点击
     */
    private static final void performClickBlockingFastClick(UnbindCancelClickListener listener, View v, JoinPoint point,
                                                            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keying on the listener's hash means repeated taps on this same listener match, while a
        // tap on a different listener does not.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when all three hold: the allow flag is false, the hash matches
        // the last click, and less than 1000 ms have passed. For example, with the last click at
        // 5000 ms, a tap on the same listener at 5600 ms (600 < 1000) is dropped, while one at
        // 6200 ms runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped click is only logged; nothing else runs.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The flag, hash and time are recorded before the click runs, so the next tap within a
            // second is filtered even if this one throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Anything thrown by the click body is caught and printed here, so it never reaches
            // the view's click dispatch.
            try {
                performClick(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭对话框并隐藏解绑按钮
     *
     * @param listener  UnbindCancelClickListener
     * @param v     android.view.View
     * @param joinPoint
     */
    private static final void performClick(UnbindCancelClickListener listener,
                                           View v, JoinPoint joinPoint) {
        listener.materialDialog.dismiss();
        // Passes 0,0 rather than a real touch position, unlike the touch path in the activity.
        listener.activity.mAdapter.hideUnbindRelationTextView(0,0);
    }
}
