/*
 * Handles the confirm button of a navigation tip dialog. After a one-second repeat filter, it
 * dismisses the dialog and opens the screen that navPath selects. "/baby/create" starts the
 * create-baby activity and "/baby/join_class" opens the join-class page in PureH5Activity; any
 * other value, or null, only closes the dialog. onClick turns each tap into a join point from the
 * static part and passes it to the advice, which updates the shared FastClickBlockAspect state
 * before calling the body.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.CreateBabyActivity;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MsgNavTipPositiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MsgFragment fragment;
    final MaterialDialog dialog;
    /**
     * The route key, compared with equals in the body. Null is allowed and means close only.
     */
    final String navPath;

    MsgNavTipPositiveClickListener(MsgFragment fragment,MaterialDialog dialog,String navPath) {
         this.fragment = fragment;
         this.dialog = dialog;
         this.navPath = navPath;
    }
    static {
        Factory factory = new Factory("MsgFragment.java", MsgNavTipPositiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MsgNavTipPositiveClickListener", "android.view.View", "view", "", "void"), 1114);
    }

    private static final void onClick_aroundBody0(MsgNavTipPositiveClickListener listener, View view, JoinPoint joinPoint){
        // Dismissal comes first, so the dialog closes even when the path is null or unknown, or
        // when navigation throws.
        listener.dialog.dismiss();
        String path = listener.navPath;
        if (path == null) {
            return;
        }
        if (path.equals("/baby/create")) {
            // Uses the fragment's activity as read at click time.
            CreateBabyActivity.showActivity(listener.fragment.getActivity());
        } else if (path.equals("/baby/join_class")) {
            // The join-class URL is built from the current active student's relation at click
            // time. If that student is null, the NullPointerException is caught and printed by the
            // advice, and nothing opens.
            PureH5Activity.showActivity(listener.fragment.getActivity(), UrlConstants.getJoinClassEndpoint(ParentConstant.currentActiveStudent.getRelation()), false);
        }
    }
    @Override
    public void onClick(View view){
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        // Every tap goes through the advice; the body is never called directly.
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
    private static final void onClick_aroundBody1$advice(MsgNavTipPositiveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint){
        // The key is this listener's identity hash. It is held in the one aspect instance that
        // other listeners also use.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The body runs unless all three hold: the allow flag is clear, the key matches the
        // previous accepted click, and under 1000 ms have passed since it. Example: a double tap
        // 300 ms apart opens the screen once.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000)) {
            // Recorded before the body runs, so a body that throws still starts the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                // A throw in navigation is printed here and the dialog stays dismissed.
                e.printStackTrace();
                return;
            }
        }
        // Blocked taps only log; they change no state.
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
}
