/*
 * Handles the confirm button of a navigation tip dialog. It closes the dialog, then sends the user
 * to the destination named by navPath, either through a fragment method, an EventBus post or an
 * ARouter route. onClick builds a join point from ajc$tjp_0, and onClick_aroundBody1$advice
 * applies the shared repeat-click gate from FastClickBlockAspect.aspectOf() before running
 * onClick_aroundBody0. navPath, the dialog and the fragment are fixed at construction and read
 * only at tap time.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class CmsNavTipPositiveClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Click listener for a dialog button that closes the dialog and then opens the destination
     * given by navPath.
     */
    final CMSFragment fragment;
    /**
     * Closed on every accepted tap, whatever navPath holds.
     */
    final MaterialDialog dialog;

    /**
     * Route or key chosen when the listener is built. Null means the click only closes the dialog.
     */
    final String navPath;

    /**
     * navPath is stored as given. The special keys are compared with equals at tap time, so case
     * and spacing must match exactly.
     */
    CmsNavTipPositiveClickListener(CMSFragment fragment, MaterialDialog dialog, String navPath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.navPath = navPath;
    }

    /**
     * Example: "/baby/join_class" opens the fragment's join-class page. "/baby/create" posts
     * SelectIndexEvent(2). "0x8" calls openVipActivity. A value such as "/baby/create " with a
     * trailing space matches no key and goes to ARouter as a path.
     */
    private static final void onClick_aroundBody0(final CmsNavTipPositiveClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before any navigation, so it closes even when navPath is null or
        // navigation fails.
        listener.dialog.dismiss();
        if (listener.navPath == null) {
            return;
        }
        // Special keys are matched first. Only a value matching none of them reaches ARouter as a
        // route path.
        if (listener.navPath.equals("/baby/join_class")) {
            // Handled by the fragment, not routed through ARouter.
            listener.fragment.openJoinClassH5();
        } else if (listener.navPath.equals("/baby/create")) {
            // This key does not navigate. It posts a SelectIndexEvent with index 2 on the default
            // EventBus for a subscriber to handle.
            EventBus.getDefault().post(new SelectIndexEvent(2));
        } else if (listener.navPath.equals("0x8")) {
            // The "0x8" key is passed to the fragment instead of being treated as a route.
            listener.fragment.openVipActivity();
        } else {
            // Any other non-null value is passed to ARouter as a route path.
            ARouter.getInstance().build(listener.navPath).navigation();
        }
    }

    static {
        // Static init builds the join point static part before any onClick can run. If it did not,
        // makeJP would get a null ajc$tjp_0.
        CmsNavTipPositiveClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsNavTipPositiveClickListener.class);
        // The signature describes the public void onClick(View view) of this class. The trailing
        // number is a position the AspectJ runtime stores with the static part.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsNavTipPositiveClickListener", "android.view.View", "view", "", "void"), 994);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(CmsNavTipPositiveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The repeat key is the hash of getThis(), which is this listener and not the clicked
        // View. Two clicks count as repeats when they go through the same listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: isAllowFastClick is false, the key matches
        // the last one, and less than 1000 ms have passed. For example, clicks at t=0 and t=999 on
        // this listener drop the second. A click at t=1000 runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && hashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A rejected tap only logs a fixed message. No gate state changes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Bookkeeping is written before the body runs, so a click is recorded even if the body
        // throws. isAllowFastClick is reset to false, which makes any earlier permission to click
        // quickly last for one click only.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        // The stored time starts a fresh 1000 ms window for this listener's next tap.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            // The body gets the ProceedingJoinPoint. The plain joinPoint argument is not used
            // here.
            CmsNavTipPositiveClickListener.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            // Throwables from dismiss, the fragment calls, the EventBus post or ARouter navigation
            // are printed here and do not reach the click dispatcher.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, plus the clicked view. The
        // advice reads getThis() from it for the repeat key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf() supplies the aspect instance whose fields every gated listener here shares,
        // so a tap elsewhere can change whether this one passes.
        CmsNavTipPositiveClickListener.onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
