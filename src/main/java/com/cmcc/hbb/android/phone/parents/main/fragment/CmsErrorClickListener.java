/*
 * Turns a tap on the fragment's empty layout into one of four actions, chosen by comparing the
 * layout's current error message with strings held on the fragment. onClick wraps the tap in a
 * join point from the static part that preClinit prepares and hands it to onClickAdvice.
 * onClickAdvice applies the repeat-click gate whose state lives in the shared FastClickBlockAspect
 * instance. An accepted tap reaches onClickBody, which tests the message in a fixed order: the
 * text built on empty_common_not_create_baby, then empty_common_not_join_class, then the VIP pair.
 * Any other message reloads.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Listener on the empty layout. The action depends on which error message is currently shown.
 */
class CmsErrorClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs preClinit.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    /**
     * onClickBody reads its message strings, mEmptyLayout, and its navigation and refresh methods.
     */
    final CMSFragment fragment;

    static {
        preClinit();
    }

    CmsErrorClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The gate uses the listener's hash, so repeated taps on this one listener are throttled
        // together.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Runs the body when fast clicks are allowed, the listener differs from the last, or 1000 ms
     * have passed. Otherwise it logs and drops the click.
     */
    private static final void onClickAdvice(CmsErrorClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same listener, same key: taps coming through different views that share this listener
        // still count as repeats.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // Gate state is written before the body, so a failing body still blocks repeats for
            // 1000 ms.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                // Throwables from the body are printed, not rethrown.
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // The rejected path leaves the shared state untouched, so the window keeps counting
            // from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }

    /**
     * The branches are checked in order and the first string that equals the message wins. Each
     * comparison calls equals on the fragment side and passes getErrorMessage() as the argument,
     * so a null message fails every match and ends in the reload branch.
     */
    private static final void onClickBody(CmsErrorClickListener listener, View v, JoinPoint joinPoint) {
        // The match is on exact text, including the newlines and padding spaces. Changing either
        // this literal or the text set on the layout breaks the match and falls through to a
        // reload.
        if ((listener.fragment.empty_common_not_create_baby + "\n\n       创建宝宝后，并为宝宝关联班级，家长可以记录宝宝成长，关注宝宝在校状态，接收学校通知，查看食谱、班级圈等，家长还可以和老师交流互动            ").equals(listener.fragment.mEmptyLayout.getErrorMessage())) {
            // Posts a tab-switch event with index 2 so another screen can handle baby creation.
            EventBus.getDefault().post(new SelectIndexEvent(2));
        } else if (listener.fragment.empty_common_not_join_class.equals(listener.fragment.mEmptyLayout.getErrorMessage())) {
            // Handles the message for a baby with no class.
            listener.fragment.openJoinClassH5();
        } else if ((listener.fragment.empty_common_not_user_vip + listener.fragment.empty_common_vip_text).equals(listener.fragment.mEmptyLayout.getErrorMessage())) {
            // Matches only the exact concatenation of empty_common_not_user_vip and
            // empty_common_vip_text, with nothing between them.
            listener.fragment.openVipActivity();
        } else {
            // Any other message, including null, is treated as a load error: show loading, then
            // refresh.
            listener.fragment.mEmptyLayout.showLoading();
            // The refresh starts after the layout has left its error state, so a later error
            // message set by the fragment replaces the loading view.
            listener.fragment.refreshData();
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsErrorClickListener.class);
        // Static part for onClick(View v) of this class, with its trailing number.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsErrorClickListener", "android.view.View", "v", "", "void"), 470);
    }
}
