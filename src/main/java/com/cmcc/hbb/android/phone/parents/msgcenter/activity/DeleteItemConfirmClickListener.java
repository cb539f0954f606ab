/*
 * Handles the confirm tap of the delete dialog. Each tap creates an AspectJ join point and passes
 * it with the FastClickBlockAspect singleton to onClickAdvice, which decides from the aspect's
 * shared last-click key and time whether to run onClickBody. The body closes the dialog and asks
 * the activity's presenter to delete itemId, with an MsgOptCallback bound to the stored position
 * receiving the result.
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
 * Confirm button of the delete dialog; carries the item id and list position chosen when the
 * dialog opened.
 */
class DeleteItemConfirmClickListener implements View.OnClickListener {
    /**
     * Built once in the static block; each tap turns it into a join point carrying this listener
     * and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BaseMsgCenterDetailListActivity activity;
    /**
     * Id sent to delMsgItemById; captured when the dialog opened, so later list changes do not
     * alter which item is deleted.
     */
    final String itemId;
    final MaterialDialog materialDialog;
    /**
     * Position is fixed at dialog creation and passed on to MsgOptCallback, which removes that
     * index on success.
     */
    final int position;

    static {
        // Static join point setup runs once when the class loads.
        initJoinPoints();
    }

    /**
     * Takes the id and position of the item shown in the dialog; neither is checked here.
     */
    DeleteItemConfirmClickListener(BaseMsgCenterDetailListActivity activity, MaterialDialog materialDialog, String itemId, int position) {
        this.activity = activity;
        this.materialDialog = materialDialog;
        this.itemId = itemId;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java",
                DeleteItemConfirmClickListener.class);
        // Names this class's onClick(View) method as the execution join point the aspect sees.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.msgcenter.activity.DeleteItemConfirmClickListener",
                        "android.view.View", "v", "", "void"), 122);
    }

    @Override
    public void onClick(View view) {
        // Passing this twice makes getThis() in the advice return this listener, the debounce key.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 同一控件一秒内的重复点击被忽略
    private static final void onClickAdvice(DeleteItemConfirmClickListener listener, View view,
            JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed by this listener's hash, so a double tap on confirm within one second sends a
        // single delete request.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Blocks only when fast clicks are disallowed, the key matches, and under 1000 ms have
        // passed since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A repeated tap within the window only logs; no second delete request is sent and the
            // stored time stays at the accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Stores this listener's identity so a repeat on the same confirm button is matched;
            // any other handler going through the aspect overwrites it.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // Stamped before the body runs, so the one-second window starts at the accepted tap
            // even if the delete request is slow or throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // A throwable from the body is printed and swallowed, so the activity keeps running.
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order inside the body matters on failure: if dismiss throws, the delete request is never
     * sent.
     */
    private static final void onClickBody(DeleteItemConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog closes before the request starts, so it is gone whether the delete later
        // succeeds or fails.
        listener.materialDialog.dismiss();
        // Service and operate types are read from the activity now, matching the list that was
        // loaded with them.
        listener.activity.mMsgPresenter.delMsgItemById(listener.itemId, listener.activity.mServiceType,
                listener.activity.new MsgOptCallback(listener.position), listener.activity.mOperateType);
    }
}
