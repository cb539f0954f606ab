/*
 * Handles the confirm button of the unbind dialog through the same fast-click filter as the cancel
 * listener, which shares its state in the FastClickBlockAspect singleton. A click that passes
 * closes the dialog, shows the activity's loading dialog and sends the prepared unbind request
 * through the activity's presenter. The result goes to a new UnbindReleationCallback for the
 * chosen member. On success that callback removes the member and reloads user info; on failure it
 * shows an error. The filter is keyed by listener hash, so a cancel tap just before a confirm tap
 * does not block the confirm.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：解绑确认监听
 */
 class UnbindConfirmClickListener implements View.OnClickListener{

    final FamilyMemberActivity activity;
    final MaterialDialog materialDialog;
    final UnBindRelationParam param;
    /**
     * The member shown in the dialog, passed on so a successful unbind removes exactly that item.
     */
    final FamilyMemberModel entity;

    UnbindConfirmClickListener(FamilyMemberActivity activity ,MaterialDialog materialDialog ,UnBindRelationParam param ,FamilyMemberModel entity) {
        this.activity = activity;
        this.materialDialog = materialDialog;
        this.param = param;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The join point wraps this listener and the clicked view; only its "this" is read, for
        // the hash key.
        performClickBlockingFastClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Set once in the static initializer, before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyMemberActivity.java", UnbindConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.UnbindConfirmClickListener", "android.view.View", "view", "", "void"), 182);
    }

    /**
     * 同一监听在 1 秒内的重复点击会被过滤，否则执行点击
     */
    private static final void performClickBlockingFastClick(UnbindConfirmClickListener listener, View v, JoinPoint point,
                                                            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Each dialog gets its own listener instance, so the hash normally differs between dialogs
        // and only taps on this instance are matched.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped when the allow flag is false, this listener was the last one clicked,
        // and less than 1000 ms have passed. For example, a second confirm tap 300 ms after the
        // first is logged and ignored, so only one unbind request is sent.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The flag, hash and time are written before the request starts, so a tap arriving
            // during the request falls inside the one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Anything thrown while sending the request is caught and printed, and the click still
            // returns normally.
            try {
                performClick(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭对话框并解除绑定关系
     *
     * @param listener  UnbindConfirmClickListener
     * @param v     android.view.View
     * @param joinPoint
     */
    private static final void performClick(UnbindConfirmClickListener listener,
                                           View v, JoinPoint joinPoint) {
        listener.materialDialog.dismiss();
        // This loading dialog is dismissed by UnbindReleationCallback on failure, and on success
        // it is reshown by the user-info reload.
        listener.activity.mLoadingDialog.show();
        // Relies on mPresenter having been created in bindData. The callback is an inner instance
        // bound to the activity, so it can reach mAdapter and mLoadingDialog.
        listener.activity.mPresenter.unBindReleation(listener.param, listener.activity.new UnbindReleationCallback(listener.entity));
    }
}
