package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        MineFragment$6.ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    MineFragment$6(MineFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment$6", "android.view.View", "v", "", "void"),
                288);
    }

    final MineFragment fragment;

    private static final void onClickAdvice(MineFragment$6 mineFragment$6, View onClickAdvice_view, JoinPoint onClickAdvice_jp, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint pjp) {
        Object clickedView = pjp.getThis();
        int viewHashCode = clickedView.hashCode();

        // drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == viewHashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

        try {
            onClickBody(mineFragment$6, onClickAdvice_view, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onClickBody(MineFragment$6 mineFragment$6, View view, JoinPoint joinPoint) {
        String replace = UrlConstants.buildUrlWithParentParams(mineFragment$6.fragment.mIntegralMallEntity.getUrl()) + "&origin=h5&telephone=" + ParentConstant.currentActiveParent.getPhone() + "&access_token=" + GlobalConstants.access_token + "&current_user_id=" + GlobalConstants.current_user_id + "&client_role=" + GlobalConstants.client_role + "&school_id=" + GlobalConstants.schoolId + "&user_display_name=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name()) + "&change_max=" + mineFragment$6.fragment.mIntegralMallEntity.getChange_max() + "&change_ratio=" + mineFragment$6.fragment.mIntegralMallEntity.getChange_ratio();
        String str = "https://shop.example/mobile/index.php?origin=h5&telephone=" + ParentConstant.currentActiveParent.getPhone();

        UmengEventUtils.onEvent(mineFragment$6.fragment.getActivity(), "mine_Windmillmall");

        if (TextUtils.isEmpty(mineFragment$6.fragment.mIntegralMallEntity.getUrl())) {
            PureH5Activity.showActivity(mineFragment$6.fragment.getActivity(), str, false);
        } else if (TextUtils.isEmpty(GlobalConstants.schoolId)) {
            PureH5Activity.showActivity(mineFragment$6.fragment.getActivity(), str, false);
        } else {
            PureH5Activity.showActivity(mineFragment$6.fragment.getActivity(), replace, false);
        }
    }
}
