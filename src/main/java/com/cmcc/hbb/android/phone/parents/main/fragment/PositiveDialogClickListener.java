/*
 * Handles the settings button of the dialog from CreateBabyFragment.showSettingDialog. After the
 * shared repeat-click filter, it dismisses that dialog and opens the system settings through
 * PermissionSetting, so a permanently refused permission can be turned on by hand. onClick wraps
 * the tap in a join point and passes it with the FastClickBlockAspect instance to _aroundOnclick.
 * _aroundOnclick uses the aspect's fields to decide whether _onclick runs, and records accepted
 * taps there.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PositiveDialogClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;
    /**
     * The dialog holding this button, kept so it can be dismissed before settings open.
     */
    final MaterialDialog dialog;

    PositiveDialogClickListener(CreateBabyFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Static part for this class's onClick, prepared once at class load.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("CreateBabyFragment.java", PositiveDialogClickListener.class);
        clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.fragment.PositiveDialogClickListener", "android.view.View", "view", "", "void"), 503);
    }


    @Override
    public void onClick(View view) {
        // This listener is used as this and target, and the tapped view is the argument.
        JoinPoint pointCut= Factory.makeJP(clickJoinPoint, this, this, view);
        _aroundOnclick(this, view, pointCut, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) pointCut);
    }

    private static final void _aroundOnclick(PositiveDialogClickListener positiveDialogClickListener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The comparison key is the listener's hash, so one tap on cancel followed by one on
        // settings is never filtered.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Skipped only when fast clicks are off, the stored hash matches and less than 1000 ms
        // have passed. Taps at 2000 and 2900 ms open settings once.
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && viewHashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect)
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000){
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
            return;
        }else {
            // Records this tap so the next one, from any listener on the form, is measured against
            // it.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        }
        // Errors while opening settings are printed and swallowed.
        try {
            _onclick(positiveDialogClickListener, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private static final void _onclick(PositiveDialogClickListener positiveDialogClickListener, View view, JoinPoint aroundJoinPoint) {
        // The dialog is dismissed before settings open.
        positiveDialogClickListener.dialog.dismiss();
        PermissionSetting.startActivity(positiveDialogClickListener.fragment.getActivity());

    }
}
