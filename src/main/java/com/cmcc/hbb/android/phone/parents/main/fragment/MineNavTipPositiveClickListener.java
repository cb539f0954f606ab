/*
 * Closes a MaterialDialog shown by MineFragment and then opens the screen that navPath names,
 * after the tap passes the one-second repeat filter. onClick builds a join point from ajc$tjp_0
 * and passes it, with the FastClickBlockAspect instance, to onClick_aroundBody1$advice. That
 * method checks and updates the aspect's shared hash and time before it runs onClick_aroundBody0.
 * The body dismisses first and then matches three fixed paths: an in-app web page,
 * CreateBabyActivity and the fragment's VIP screen. Any other non-null path goes to ARouter.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * Button handler for a dialog. It closes the dialog and then routes by the captured navPath.
 */
class MineNavTipPositiveClickListener implements android.view.View.OnClickListener {
    /**
     * The static block must stay below this line: static initialisers run in textual order, so
     * this null initialiser would otherwise replace the value that ajc$preClinit sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MineFragment fragment;
    final MaterialDialog dialog;
    /**
     * navPath may be null, in which case a tap only closes the dialog. It is fixed at
     * construction, so each dialog that needs a different target needs its own listener.
     */
    final String navPath;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineNavTipPositiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MineNavTipPositiveClickListener", "android.view.View", "view", "", "void"), 702);
    }

    /**
     * The dialog is dismissed before any check, so it closes even when navPath is null or routing
     * fails.
     */
    private static final void onClick_aroundBody0(MineNavTipPositiveClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // navPath is final, so this local copy cannot change between the checks below.
        String navPath = listener.navPath;
        if(navPath == null)
            return;
        // The special paths are matched in order before the fallback. Any other non-null path goes
        // to ARouter as is.
        boolean matches = navPath.equals("/baby/join_class");
        if(matches) {
            // The join-class address depends on the current active student's relation, so that
            // student must be set before this runs.
            String joinClassEndpoint = UrlConstants.getJoinClassEndpoint(ParentConstant.currentActiveStudent.getRelation());
            // false is passed as the last argument, as in the other H5 entries.
            PureH5Activity.showActivity(listener.fragment.getActivity(), joinClassEndpoint, false);
            return;
        }
        matches = navPath.equals("/baby/create");
        if(matches) {
            // CreateBabyActivity is started directly from the fragment's activity instead of
            // through the router.
            CreateBabyActivity.showActivity(listener.fragment.getActivity());
            return;
        }
        // This is a literal string comparison on "0x8", not a numeric parse.
        matches = navPath.equals("0x8");
        if(matches) {
            // This path stays inside MineFragment by calling its own method, rather than going
            // through the router.
            listener.fragment.openVipActivity();
            return;
        } else {
            // Matching is exact, so a path such as "/baby/create/x", or "/baby/create" with a
            // trailing space, is handed to ARouter unchanged; anything thrown by build or
            // navigation is caught in the advice.
            ARouter.getInstance().build(navPath).navigation();
            return;
        }
    }

    /**
     * Each tap goes through the one-second repeat filter before dismissing or routing.
     */
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The same join point object goes in both as JoinPoint and as ProceedingJoinPoint,
        // together with the shared aspect instance.
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClick_aroundBody1$advice(MineNavTipPositiveClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This listener's hash is the repeat key. Each dialog creates a new listener, so dialogs
        // do not filter each other by key.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The flag is read first, so when fast clicks are allowed the hash and time checks are
        // skipped by short-circuit.
        boolean allowFastClick = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect);
        // A tap is dropped only for the same listener within 1000 ms while fast clicks are
        // disallowed. A dropped tap leaves the dialog open.
        if(!allowFastClick && com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            String tag = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG();
            // A dropped tap only logs under the aspect's TAG and leaves the stored hash and time
            // unchanged.
            KLog.d(tag, "\u91CD\u590D\u70B9\u51FB,\u5DF2\u8FC7\u6EE4");
        } else {
            // The hash and time are stored before the body, so the window starts even if routing
            // throws.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            long now = System.currentTimeMillis();
            // This clock reading is stored as the start of the next 1000 ms window; e.g. a tap
            // accepted at 4000 ms blocks the same listener until 5000 ms.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, now);
            // Routing failures are printed and swallowed, and the dialog has already been
            // dismissed by then.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * The three references are stored without checks; a null navPath is handled in the body, while
     * a null dialog would fail at dismiss and be caught in the advice.
     */
    MineNavTipPositiveClickListener(MineFragment fragment, MaterialDialog dialog, String navPath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.navPath = navPath;
    }
}
