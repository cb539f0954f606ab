/*
 * On each tap, opens the category search or shows a VIP prompt, behind the same repeat-click gate
 * that the other listeners use. onClick builds a join point from the static part that preClinit
 * sets up. It passes the join point, with the aspect instance from aspectOf(), to onClickAdvice.
 * onClickAdvice checks and updates the aspect's shared flag, hash and time, then calls
 * onClickBody. onClickBody compares two pairs of string fields on the fragment, which decides
 * between SearchCategroyActivity and showNavTipDialog.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.SearchCategroyActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the category search, or prompts for VIP when the content is VIP-only.
 */
class CategorySearchClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs preClinit. onClick needs it assigned before it builds a
     * join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    /**
     * Read at tap time for the VIP strings, the host activity and the dialog call.
     */
    final CMSFragment fragment;

    static {
        preClinit();
    }

    CategorySearchClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The listener is passed as this and target, so getThis() in the advice returns this
        // listener.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(CategorySearchClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The gate keys on this listener's hash. Clicks on other listeners reset the 1000 ms
        // window for this one.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Passes if the allow flag is set, the previous click came from another listener, or 1000
        // ms have elapsed since it. Otherwise the click is only logged.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The state is recorded before the body, so the body's outcome does not affect the
            // next gate decision.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // The hash and the time are stored together. The next tap on this listener within 1000
            // ms therefore sees a matching hash and a short gap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                // Throwables are printed and dropped, so a crash in navigation leaves the fragment
                // running.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // A rejected tap writes no state, so the 1000 ms window is still measured from the
            // last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    /**
     * The decision runs as follows. If the display flags differ, the search opens. If they match
     * but the user flags differ, the dialog shows with the "0x8" value. If both pairs match, the
     * search opens.
     */
    private static final void onClickBody(CategorySearchClickListener listener, View v, JoinPoint joinPoint) {
        // TextUtils.equals treats two nulls as equal, so unset fields on both sides count as a
        // match.
        boolean isVip = TextUtils.equals(listener.fragment.mShowVipEntity, listener.fragment.baby_is_show_vip);
        boolean isUserVip = TextUtils.equals(listener.fragment.mIsVipText, listener.fragment.baby_is_user_vip);
        // When the VIP display flag does not match, the search opens with no membership check.
        if (!isVip) {
            SearchCategroyActivity.showActivity(listener.fragment.getActivity());
        } else if (!isUserVip) {
            listener.fragment.showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip, "0x8");
        } else {
            SearchCategroyActivity.showActivity(listener.fragment.getActivity());
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("CMSFragment.java", CategorySearchClickListener.class);
        // Static part for onClick(View v) of this class, with its trailing number stored alongside
        // it.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CategorySearchClickListener", "android.view.View", "v", "", "void"), 447);
    }
}
