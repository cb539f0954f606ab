/*
 * Handles a tap on the baby switch control of a CMSFragment behind a one-second repeat-click
 * filter. onClick builds a join point and hands it, with the FastClickBlockAspect instance, to
 * onClick_aroundBody1$advice. That method passes the click only when fast clicks are allowed, the
 * stored key differs, or 1000 ms have passed; it then records the click and runs
 * onClick_aroundBody0. The body reads the baby state from StudentDataUtils and either posts a
 * SelectIndexEvent or toggles the fragment's navigation switcher and arrow. The static initializer
 * sets ajc$tjp_0 before any click.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.telvavex.hbb.android.common.utils.ArrowAnimationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Click listener for the baby switch control: with no baby it asks for tab index 1, with two or
 * more babies it toggles the navigation bar, and with exactly one baby it does nothing.
 */
class BabySwitchClickListener implements View.OnClickListener {
    /**
     * Final reference set in the constructor; the body reads and flips this fragment's
     * mIsTopShowNav and drives its views.
     */
    final CMSFragment fragment;

    BabySwitchClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Actual click body; it runs only when the fast-click check in onClick_aroundBody1$advice lets
     * the click through.
     */
    private static void onClick_aroundBody0(BabySwitchClickListener listener, View view, JoinPoint joinPoint) {

        // Checked first, so the student count below is read only when isNotHasBaby returns false.
        if (StudentDataUtils.isNotHasBaby()) {

            // Posts to the default EventBus; whichever subscriber handles SelectIndexEvent decides
            // what index 1 selects.
            EventBus.getDefault().post(new SelectIndexEvent(1));

        } else if (StudentDataUtils.getStudentCount() >= 2) {

            // The arrow animation and the view flip must stay paired with the mIsTopShowNav flip
            // below, or the arrow direction drifts out of step with the shown child.
            if (listener.fragment.mIsTopShowNav) {

                ArrowAnimationUtils.downToUp(listener.fragment.ivSwitch);

                // Scrolls to the selected baby so the highlighted item is in view when the list
                // side is shown.
                listener.fragment.recyclerViewBaby.scrollToPosition(listener.fragment.mBabyAdapter.getSelectedPos());
            } else {

                // Opposite direction to downToUp above; each branch pairs one arrow direction with
                // the current value of mIsTopShowNav.
                ArrowAnimationUtils.upToDown(listener.fragment.ivSwitch);
            }

            // Flipped after the animation because the branch above reads the old value.
            listener.fragment.mIsTopShowNav = !listener.fragment.mIsTopShowNav;

            // showNext moves the switcher to its next child view, keeping the shown view in step
            // with the flag just flipped.
            listener.fragment.vsNavSwitch.showNext();

        }
    }


    @Override
    public void onClick(View view) {

        // This listener is both this and target, and the clicked view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        // The same join point object is passed twice, once cast to ProceedingJoinPoint, whose
        // getThis supplies the filter key.
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //切面处理

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", BabySwitchClickListener.class);
        // Describes onClick of this class as a method-execution join point with one View parameter
        // v and a void result, recorded against CMSFragment.java.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabySwitchClickListener", "android.view.View", "v", "", "void"), 398);
    }

    static {
        // Runs once at class load, before any onClick can read ajc$tjp_0.
        ajc$preClinit();
    }

    /**
     * Drops a click on the same listener within 1000 ms of the last one, unless isAllowFastClick
     * is set. That flag is cleared on every click that passes, so it allows only one click.
     */
    private static final void onClick_aroundBody1$advice(BabySwitchClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {

        // The key is the listener's hash, not the view's, so two views sharing this listener count
        // as one target.
        int hashCode = proceedingJoinPoint.getThis().hashCode();

        // The click is accepted when any of these holds: the allow flag is set, the stored key is
        // not this listener's hash, or 1000 ms or more have passed. For example, with the last
        // accepted click at 0 ms under this key, a tap at 999 ms is dropped and one at 1000 ms
        // passes.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L))) {

            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            // Storing this key means that one click on another filtered listener lets the next
            // click here through at once.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The state is stored before the body runs, so a click that throws still starts the
            // 1000 ms window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

            try {

                // Any Throwable from the body is printed and swallowed, so a click failure never
                // reaches the caller.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);

            } catch (Throwable e) {

                e.printStackTrace();
            }

        } else {

            // Dropped: only a debug message is logged, and the shared state is left alone, so the
            // window still counts from the last accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
