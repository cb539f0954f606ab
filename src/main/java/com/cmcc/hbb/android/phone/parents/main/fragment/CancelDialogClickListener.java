/*
 * Handles the cancel button of the permission dialog built by
 * CreateBabyFragment.showSettingDialog; after the shared repeat-click filter it only dismisses
 * that dialog. onClick creates a join point with this listener as target and the view as argument.
 * _aroundOnclick then checks and updates the filter fields on the FastClickBlockAspect instance
 * before calling _onclick. The dialog is built with setCanCelable(false), so this button and the
 * settings button are how it gets closed.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelDialogClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;
    /**
     * The dialog this button belongs to, kept so _onclick can dismiss it.
     */
    final MaterialDialog dialog;

    CancelDialogClickListener(CreateBabyFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Static description of this class's onClick, built once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("CreateBabyFragment.java", CancelDialogClickListener.class);
        clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.fragment.CancelDialogClickListener", "android.view.View", "view", "", "void"), 509);
    }


    @Override
    public void onClick(View view) {
        // The join point's this is the listener, and its only argument is the tapped view.
        JoinPoint pointCut= Factory.makeJP(clickJoinPoint, this, this, view);
        _aroundOnclick(this, view, pointCut, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) pointCut);
    }

    private static final void _aroundOnclick(CancelDialogClickListener cancelDialogClickListener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key comes from the listener, so a tap on the settings button just before does not
        // block this one.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A tap is skipped when fast clicks are off, this listener was the last one recorded, and
        // fewer than 1000 ms have passed. For example, taps at 0 and 800 ms: the second is
        // skipped.
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && viewHashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect)
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000){
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
            return;
        }else {
            // Accepted taps overwrite the shared hash and time used by every listener on this
            // form.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        }
        // A failure while dismissing is printed and swallowed.
        try {
            _onclick(cancelDialogClickListener, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private static final void _onclick(CancelDialogClickListener cancelDialogClickListener, View view, JoinPoint aroundJoinPoint) {
        cancelDialogClickListener.dialog.dismiss();

    }
}
