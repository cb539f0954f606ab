/*
 * Deletes the current class group moment when the confirm button of the delete dialog is tapped,
 * then closes that dialog. onClick turns the tap into a join point and sends it through
 * onClickAdvice. onClickAdvice applies a one-second repeat filter using state on the
 * FastClickBlockAspect instance. Only accepted taps reach onClickBody, which calls the activity's
 * presenter with the moment id and label type.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;

/**
 * Delete-confirm listener: asks the presenter to delete the moment, then closes the dialog.
 */
class ClassGroupDetailDeleteConfirmClickListener implements android.view.View.OnClickListener {
    /**
     * Static description of onClick built by preClinit.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickTjp = null;

    /**
     * Source of mPresenter, mClassGroupEntity and the OptCallback that receives the delete result.
     */
    final ClassGroupDetailActivity activity;
    /**
     * The dialog to close after the request is issued, passed in by whoever shows it.
     */
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassGroupDetailActivity.java", ClassGroupDetailDeleteConfirmClickListener.class);
        // Created once at class load; each click only builds the dynamic join point.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailDeleteConfirmClickListener", "android.view.View", "v", "", "void"), 680);
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(onClickTjp, this, this, v);
        // Going through the advice keeps a double tap from sending two delete requests within a
        // second.
        onClickAdvice(this, v, jp, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) jp);
    }

    ClassGroupDetailDeleteConfirmClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void onClickBody(ClassGroupDetailDeleteConfirmClickListener listener, View v, JoinPoint jp) {
        // Label type is sent as its decimal string, e.g. 2 becomes "2"; the dialog is dismissed
        // right after the request is issued, without waiting for its result.
        listener.activity.mPresenter.deleteDataByBusinessId(listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.mClassGroupEntity.getLabel_type() + "", listener.activity.new OptCallback(16));
        // Dismiss runs only if deleteDataByBusinessId returns normally. If it throws, the catch in
        // onClickAdvice leaves the dialog open.
        listener.dialog.dismiss();
    }

    /**
     * A tap is accepted when the allow flag is set, when the previous accepted tap came from
     * another listener, or when at least 1000 ms separate it from that tap. For example, an
     * accepted tap at t=7000 blocks this listener until t=8000.
     */
    private static final void onClickAdvice(ClassGroupDetailDeleteConfirmClickListener adviceTarget, View v, JoinPoint jp, FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Hash of this listener instance is the key compared against the last accepted click.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Clearing the flag on each accepted tap means a single set lets through one tap only.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // After this store, a second tap on the same listener faces the time check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Set before the body so a failing delete still blocks repeats for one second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(adviceTarget, v, proceedingJoinPoint);
            } catch (Throwable throwable) {
                // Throwables from the body are printed and not rethrown, so the click dispatch
                // never sees a failed delete.
                throwable.printStackTrace();
            }
        } else {
            // A filtered tap sends no delete request and only logs a debug message, keeping the
            // first tap's time.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
