/*
 * Handles the OK button of a dialog built from a config strategy. Each click builds a join point
 * and goes through the shared FastClickBlockAspect state. Only an accepted click runs the handler,
 * which checks the network, may open the redirect page, and dismisses the dialog. The static
 * join-point description is built once when the class loads and is reused by every click. The
 * context, strategy and dialog are fixed at construction, but redirect_to is read from the
 * strategy each time the button is clicked.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OK button of the alert-and-redirect dialog. Opens the redirect page and always closes the
 * dialog.
 */
final class RedirectConfirmClickListener implements View.OnClickListener {
    /**
     * Used for the network check and as the launch context of the redirect page.
     */
    final Context context;
    /**
     * Source of redirect_to, read on every accepted click rather than copied here.
     */
    final DynamicConfigFeatureEntity.StrategyEntity strategyEntity;
    /**
     * Dismissed on every accepted click, whichever branch the handler takes.
     */
    final MaterialDialog dialog;

    RedirectConfirmClickListener(Context context, DynamicConfigFeatureEntity.StrategyEntity strategyEntity, MaterialDialog dialog) {
        this.context = context;
        this.strategyEntity = strategyEntity;
        this.dialog = dialog;
    }

    /**
     * Without a network the page is not opened; a toast is shown and the dialog closes. An empty
     * redirect_to only closes the dialog.
     */
    private static final void onClick_aroundBody0(RedirectConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // The network check comes first, so with no network the toast shows even when redirect_to
        // is empty.
        if(!NetworkUtils.isNetworkAvailable(listener.context)){
            SingletonToastUtils.showLongToast(R.string.no_network);
            listener.dialog.dismiss();
            return;
        }
        if (!TextUtils.isEmpty(listener.strategyEntity.getRedirect_to())) {
            // The redirect URL is read a second time here, so it is the same value that was
            // checked just above.
            PureH5Activity.showActivity(listener.context, listener.strategyEntity.getRedirect_to(), false);
        }
        listener.dialog.dismiss();
    }

    //========================aspectj代码块============================//
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any onClick can read it.
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicPresenter.java", RedirectConfirmClickListener.class);
        // Builds the join-point signature once per class, for the click-blocking aspect to use.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.presenter.RedirectConfirmClickListener", "android.view.View", "v", "", "void"), 87);
    }
    @Override
    public void onClick(View v) {
        // Every click goes through the fast-click check before the real handler runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // One aspect instance holds the allow flag, last source and last time for every listener
        // that uses it, so an accepted click on another listener resets this window.
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        onClick_aroundBody1$advice(this, v, joinPoint, aspectOf, linkClosureAndJoinPoint);
    }
    /**
     * A click is dropped only when fast clicks are not allowed, the same listener (matched by
     * hashCode) was clicked last, and less than 1000 ms have passed. For example, clicks at 0 ms
     * and 600 ms: the second is dropped; a third at 1200 ms runs.
     */
    private static final void onClick_aroundBody1$advice(RedirectConfirmClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        //1.获取点击事件的标记值
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        //2.判断是不是重复点击
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped click leaves the saved source and time unchanged. The 1000 ms window is
            // therefore measured from the last accepted click, not from the last tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // Sets the allow flag to false and records this listener and the time before the
            // handler runs, so a repeat click during that handler is dropped.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Any Throwable from the handler is printed and swallowed, so it never reaches the
            // click dispatcher. The click still counts as accepted.
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


}
