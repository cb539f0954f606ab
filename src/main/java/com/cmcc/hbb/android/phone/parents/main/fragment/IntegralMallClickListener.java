/*
 * Opens the points-mall web page in PureH5Activity when a tap on MineFragment's entry passes a
 * one-second repeat filter. onClick wraps the tap in a join point built from the static part
 * ajc$tjp_0 and hands it, with the FastClickBlockAspect instance, to onClickAdvice. That method
 * compares this listener's hash and the clock with the last accepted values held on the aspect,
 * stores new ones when it accepts, and then runs onClickBody. onClickBody builds the address from
 * mIntegralMallEntity and the current parent and session values, sends an analytics event, and
 * opens either that address or a fixed default one.
 */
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

class IntegralMallClickListener implements View.OnClickListener {
    /**
     * Assigned once by ajc$preClinit from the static block when the class loads, and read by every
     * onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        IntegralMallClickListener.ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        // A new join point is made per tap, with this listener as both the executing object and
        // the target and the view as the only argument; onClickAdvice reads getThis() from it as
        // the repeat key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf() supplies the single aspect instance whose fields hold the last accepted hash
        // and time for every guarded listener.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    IntegralMallClickListener(MineFragment fragment) {
        // The fragment reference is kept, and mIntegralMallEntity is read from it only when a tap
        // is accepted, not when the listener is created.
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", IntegralMallClickListener.class);
        // The method signature built here describes onClick with one View parameter and a void
        // return, matching the method this join point stands for.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.IntegralMallClickListener", "android.view.View", "v", "", "void"),
                288);
    }

    final MineFragment fragment;

    private static final void onClickAdvice(IntegralMallClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint pjp) {
        Object clickedView = pjp.getThis();
        // getThis() returns this listener, so the key is the listener's hash and the view argument
        // plays no part in it.
        int viewHashCode = clickedView.hashCode();

        // drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == viewHashCode
                && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect)) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // Fast clicks are turned off again and the hash and time are stored before the body runs,
        // so the 1000 ms window counts from acceptance; e.g. an accepted tap at 5000 ms blocks a
        // repeat until 6000 ms.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());

        try {
            // Any throwable from building the address or starting the page, such as one from a
            // null entity or parent, is printed and dropped here.
            onClickBody(listener, view, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onClickBody(IntegralMallClickListener listener, View view, JoinPoint joinPoint) {
        // The full address is built before the branch, so the entity, its URL and
        // currentActiveParent are dereferenced even when the default address is chosen. Only the
        // display name goes through Uri.encode; the other values are appended as they are.
        String mallUrl = UrlConstants.buildUrlWithParentParams(listener.fragment.mIntegralMallEntity.getUrl()) + "&origin=h5&telephone=" + ParentConstant.currentActiveParent.getPhone() + "&access_token=" + GlobalConstants.access_token + "&current_user_id=" + GlobalConstants.current_user_id + "&client_role=" + GlobalConstants.client_role + "&school_id=" + GlobalConstants.schoolId + "&user_display_name=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name()) + "&change_max=" + listener.fragment.mIntegralMallEntity.getChange_max() + "&change_ratio=" + listener.fragment.mIntegralMallEntity.getChange_ratio();
        // The fallback address carries only the parent's phone number.
        String defaultMallUrl = "https://shop.example/mobile/index.php?origin=h5&telephone=" + ParentConstant.currentActiveParent.getPhone();

        // The analytics event is sent for every accepted tap, whichever address is opened
        // afterwards.
        UmengEventUtils.onEvent(listener.fragment.getActivity(), "mine_Windmillmall");

        // A null or empty entity URL, or an empty schoolId, falls back to the default address; the
        // built address is used only when both are present. false is passed as the last argument
        // in every branch.
        if (TextUtils.isEmpty(listener.fragment.mIntegralMallEntity.getUrl())) {
            PureH5Activity.showActivity(listener.fragment.getActivity(), defaultMallUrl, false);
        } else if (TextUtils.isEmpty(GlobalConstants.schoolId)) {
            PureH5Activity.showActivity(listener.fragment.getActivity(), defaultMallUrl, false);
        } else {
            PureH5Activity.showActivity(listener.fragment.getActivity(), mallUrl, false);
        }
    }
}
