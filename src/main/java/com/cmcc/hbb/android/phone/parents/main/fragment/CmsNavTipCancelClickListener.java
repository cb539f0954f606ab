/*
 * Closes the given MaterialDialog when a dialog button is tapped, behind the repeat-click gate
 * that is shared through FastClickBlockAspect.aspectOf(). onClick builds a join point from
 * ajc$tjp_0 and passes it to onClick_aroundBody1$advice. That method decides whether to run
 * onClick_aroundBody0 and records each accepted tap in the aspect's fields. The dialog and
 * fragment are set in the constructor and never reassigned.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dialog button listener whose only action is to close the dialog.
 */
class CmsNavTipCancelClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The dialog that each accepted tap closes. The listener is tied to this one instance for its
     * whole life.
     */
    final MaterialDialog dialog;
    /**
     * Kept with the dialog, but the click body reads only the dialog.
     */
    final CMSFragment fragment;

    /**
     * Stores both references. Nothing is checked or called until a tap arrives.
     */
    CmsNavTipCancelClickListener(CMSFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private static final void onClick_aroundBody0(final CmsNavTipCancelClickListener listener, View view, JoinPoint joinPoint) {
        // This dismiss is the whole action. It still passes through the repeat-click filter below,
        // so a second tap within 1000 ms through this listener does nothing.
        listener.dialog.dismiss();
    }

    static {
        // ajc$tjp_0 has to be set here before the first onClick, because makeJP takes it as the
        // static part.
        CmsNavTipCancelClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsNavTipCancelClickListener.class);
        // The static part describes onClick(View view) of this class, with the trailing number
        // stored alongside it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsNavTipCancelClickListener", "android.view.View", "view", "", "void"), 1016);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(CmsNavTipCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash comes from the listener, not the View, so repeats are counted per listener.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // All three conditions must hold to drop a click: fast clicks are not allowed, the key
        // matches, and the gap is under 1000 ms. For example, a gap of 400 ms is dropped and a gap
        // of 1200 ms runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && hashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // Log-only path. The stored hash and time are not touched, so the window still runs
            // from the last accepted tap.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Recorded before the body runs, and the allow flag is cleared, so it covers one click at
        // most.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // Storing this listener's hash means a tap through any other listener next counts as a new
        // key and passes at once.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            // The ProceedingJoinPoint is passed on as the body's third argument, and the body does
            // not read it.
            CmsNavTipCancelClickListener.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            // Exceptions from dismiss are printed and go no further.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The join point carries this listener as this and target, and the advice uses it to build
        // the key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The aspect instance comes from aspectOf() on every tap, so all listeners that use it
        // read and write the same flag, hash and time.
        CmsNavTipCancelClickListener.onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
