/*
 * Handles the OK button of the delete-confirmation dialog. It applies the same repeated-click
 * filter as the cancel listener, then closes the dialog and asks the activity's presenter to
 * delete one family-activity message. The entry is identified by the item and operator ids
 * captured at construction. A new MsgOptCallback from the activity, built with the same ids,
 * removes the row once the server reports success. onClick builds a join point, onClickAdvice
 * decides from the FastClickBlockAspect state whether to run onClickBody, and the static
 * initializer prepares the join-point description before any click.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final FamilyActivityActivity activity;
    final MaterialDialog dialog;
    /**
     * Ids of the entry to delete; they are passed both to the presenter and to the callback, so
     * the removed row matches the request.
     */
    final String itemId;
    final String operatorId;

    ConfirmClickListener(FamilyActivityActivity activity, MaterialDialog dialog, String itemId, String operatorId) {
        this.activity = activity;
        this.dialog = dialog;
        this.itemId = itemId;
        this.operatorId = operatorId;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // skips a repeated click on the same view within one second
    private static final void onClickAdvice(ConfirmClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is dropped only when fast clicks are not allowed, the stored hash equals this
        // listener's hash, and under 1000 ms have passed since the last accepted click. For
        // example, after a click accepted at 2000, a click at 2900 is dropped, but one at 3000
        // runs because 1000 is not below 1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The accepted click is recorded before the body runs, so a second tap arriving while
            // the delete is being sent is already filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // A Throwable from dismiss or from the delete request is printed and swallowed; if
                // dismiss throws, the delete is not sent.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        // The dialog is closed first, so it is gone before the request starts, whatever its
        // outcome.
        listener.dialog.dismiss();
        // Uses the activity's package-private mPresenter and its non-private inner MsgOptCallback;
        // as an inner instance, the callback updates that activity's adapter and empty layout.
        listener.activity.mPresenter.deleteFamilyActivityByPushId(
                listener.itemId, listener.operatorId, listener.activity.new MsgOptCallback(listener.itemId, listener.operatorId));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    /**
     * Runs once at class load and stores the static part that every onClick uses.
     */
    private static void preClinit() {
        Factory factory = new Factory("FamilyActivityActivity.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.ConfirmClickListener", "android.view.View", "v", "", "void"), 146);
    }
}
