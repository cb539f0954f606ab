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
class CMSFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CMSFragment cmsFragment;

    static {
        preClinit();
    }

    CMSFragment$6(CMSFragment fragment) {
        this.cmsFragment = fragment;
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(CMSFragment$6 view, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint joinPoint2) {
        // The gate keys on this listener's hash. Clicks on other listeners reset the 1000 ms
        // window for this one.
        int hashCode = joinPoint2.getThis().hashCode();
        // Passes if the allow flag is set, the previous click came from another listener, or 1000
        // ms have elapsed since it. Otherwise the click is only logged.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The state is recorded before the body, so the body's outcome does not affect the
            // next gate decision.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                // Throwables are printed and dropped, so a crash in navigation leaves the fragment
                // running.
                onClickBody(view, v, joinPoint2);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    private static final void onClickBody(CMSFragment$6 view, View v, JoinPoint joinPoint) {
        // TextUtils.equals treats two nulls as equal, so unset fields on both sides count as a
        // match.
        boolean isVip = TextUtils.equals(view.cmsFragment.mShowVipEntity, view.cmsFragment.baby_is_show_vip);
        boolean isUserVip = TextUtils.equals(view.cmsFragment.mIsVipText, view.cmsFragment.baby_is_user_vip);
        // When the VIP display flag does not match, the search opens with no membership check.
        if (!isVip) {
            SearchCategroyActivity.showActivity(view.cmsFragment.getActivity());
        } else if (!isUserVip) {
            view.cmsFragment.showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip, "0x8");
        } else {
            SearchCategroyActivity.showActivity(view.cmsFragment.getActivity());
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("CMSFragment.java", CMSFragment$6.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment$6", "android.view.View", "v", "", "void"), 447);
    }
}
