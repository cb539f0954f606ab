package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a dialog button that either leaves the activity or steps the web view back
 * one page.
 */
class WebH5Activity$14 implements View.OnClickListener {
    final /* synthetic */ WebH5Activity activity;
    final /* synthetic */ MaterialDialog dialog;
    final /* synthetic */ boolean exitNow;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WebH5Activity.java", WebH5Activity$14.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity$14", "android.view.View", "view", "", "void"), 832);
    }

    WebH5Activity$14(WebH5Activity webH5Activity, MaterialDialog materialDialog, boolean z) {
        this.activity = webH5Activity;
        this.dialog = materialDialog;
        this.exitNow = z;
    }

    /**
     * The dialog is dismissed first in every branch, so it never stays open over a finishing
     * activity or a reloaded page.
     */
    private static final void onClickLogged(View view, WebH5Activity$14 webH5Activity$14) {
        webH5Activity$14.dialog.dismiss();
        // When exitNow is true the web history is ignored and the activity closes directly.
        if (webH5Activity$14.exitNow) {
            webH5Activity$14.activity.finish();
        } else if (webH5Activity$14.activity.webView.canGoBack()) {
            webH5Activity$14.activity.webView.goBack();
            webH5Activity$14.activity.reload();
        } else {
            webH5Activity$14.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(WebH5Activity$14 webH5Activity$14, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener's hash code, so a fast second tap cannot trigger goBack twice and
        // skip two pages.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Dropped only when the allow flag is off, the last click came from this same listener,
        // and less than 1000 ms have passed.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // A Throwable from finish, goBack or reload is printed and swallowed.
        try {
            onClickLogged(view, webH5Activity$14);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
