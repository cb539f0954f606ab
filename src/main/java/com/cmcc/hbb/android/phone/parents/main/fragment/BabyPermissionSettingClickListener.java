/*
 * Closes a captured dialog and opens the permission settings screen when clicked, with a
 * one-second repeat-click filter in front. onClick packs the call into a join point and passes it,
 * with the FastClickBlockAspect instance, to onClickWithAspect. That method tests the aspect's
 * allow flag, stored key and time, records this click, then runs onClickBody. The static
 * initializer must have filled ajc$tjp_0 before any click.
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

/**
 * Click handler that closes its dialog and then opens the permission settings screen.
 */
class BabyPermissionSettingClickListener implements View.OnClickListener {
    /**
     * Built once at class load by ajc$preClinit; onClick reads it for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MaterialDialog dialog;
    /**
     * The fragment supplies the activity that is passed to PermissionSetting.
     */
    final BabyFragment fragment;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BabyFragment.java", BabyPermissionSettingClickListener.class);
        // The static join point describes this onClick to the click-blocking aspect; it is built
        // once when the class loads.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyPermissionSettingClickListener", "android.view.View", "view", "", "void"), 1227);
    }

    static {
        ajc$preClinit();
    }

    BabyPermissionSettingClickListener(BabyFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The aspect instance from aspectOf holds the shared allow flag, last key and last time.
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        // The same join point object is passed both as JoinPoint and as ProceedingJoinPoint.
        onClickWithAspect(this, view, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithAspect(BabyPermissionSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of this listener, not of the clicked view.
        int thisHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are disallowed, the stored hash matches, and
        // less than 1000 ms have passed since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == thisHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            // Rejected click: a debug message is logged under the aspect's tag and nothing else
            // changes, so neither the dialog nor the settings screen is touched.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // State is recorded before the action runs, so a click within the next second is dropped
        // even if the action throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        // The key is this listener's hash, so a tap on any other filtered listener in between
        // replaces it and the next tap here is not filtered.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, thisHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            // If dismiss or startActivity throws, the trace is printed and the click ends quietly;
            // whatever ran before the throw is not undone.
            e.printStackTrace();
        }
    }

    private static final void onClickBody(BabyPermissionSettingClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before the settings screen is started.
        listener.dialog.dismiss();
        // Runs only after dismiss returns, so if dismiss throws the settings screen is never
        // opened.
        PermissionSetting.startActivity(listener.fragment.getActivity());
    }
}
