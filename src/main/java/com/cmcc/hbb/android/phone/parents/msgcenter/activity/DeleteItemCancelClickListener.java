/*
 * Each tap wraps onClick in an AspectJ join point and passes it, with the FastClickBlockAspect
 * singleton, to onClickAdvice. The advice reads and writes three fields of that aspect, a
 * fast-click flag, the last click's key and its time, so this listener shares one debounce state
 * with every other handler using the aspect, and only a tap that passes reaches onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the delete confirmation; it only closes the dialog.
 */
class DeleteItemCancelClickListener implements View.OnClickListener {
    /**
     * Static description of onClick, built once by initJoinPoints; every tap's join point is made
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BaseMsgCenterDetailListActivity activity;
    /**
     * The dialog instance is captured so this button closes the very dialog it belongs to.
     */
    final MaterialDialog materialDialog;

    static {
        // Static join point setup runs once when the class loads.
        initJoinPoints();
    }

    DeleteItemCancelClickListener(BaseMsgCenterDetailListActivity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.materialDialog = materialDialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java",
                DeleteItemCancelClickListener.class);
        // Describes the join point as the execution of this class's onClick(View) returning void.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.msgcenter.activity.DeleteItemCancelClickListener",
                        "android.view.View", "v", "", "void"), 131);
    }

    @Override
    public void onClick(View view) {
        // this is passed as both executing object and target, so getThis() in the advice returns
        // this listener.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 同一控件一秒内的重复点击被忽略
    private static final void onClickAdvice(DeleteItemCancelClickListener listener, View view,
            JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed by this listener's hash, so a second cancel tap within a second on the same dialog
        // is ignored.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Same one-second rule as the other handlers: matching key, fast clicks not allowed, and
        // under 1000 ms since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A blocked tap only logs a debug line under the aspect's tag; the dialog stays open
            // and the stored time is not refreshed, so the window runs from the accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recording the key and time here means a quick tap on another woven handler right
            // after is still let through, since its key differs.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // A tap on another handler in between replaces this key, after which a repeat here is
            // let through.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // Example: an accepted tap at time t stores t; a repeat at t + 400 ms is blocked since
            // 400 < 1000, one at t + 1000 ms passes and stores the new time.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Exceptions from dismissing are printed and swallowed.
            try {
                // Runs after the state update, so even a body that throws counts as the accepted
                // tap for the next second.
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(DeleteItemCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.materialDialog.dismiss();
    }
}
