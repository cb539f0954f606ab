/*
 * Closes a permission-related MaterialDialog when its cancel button is tapped, guarded by the
 * repeat-click gate shared through FastClickBlockAspect.aspectOf(). onClick builds a join point
 * from ajc$tjp_0 and hands it to onClick_aroundBody1$advice. That method checks the aspect's allow
 * flag, last hash and last time, records the tap, and then runs onClick_aroundBody0. The fragment
 * reference is kept but never read.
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
 * Another dialog button listener that only closes its dialog.
 */
class CmsPermissionCancelClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Stored but not read by the click body.
     */
    final CMSFragment fragment;
    /**
     * The dialog closed by every accepted tap. It is fixed for the listener's lifetime.
     */
    final MaterialDialog dialog;

    /**
     * Only stores the references. Nothing runs until a tap arrives.
     */
    CmsPermissionCancelClickListener(CMSFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private static final void onClick_aroundBody0(final CmsPermissionCancelClickListener listener, View view, JoinPoint joinPoint) {
        // The only action. The repeat-click filter still wraps it.
        listener.dialog.dismiss();
    }

    static {
        // The static part has to exist before onClick builds a join point from it.
        CmsPermissionCancelClickListener.ajc$preClinit();
    }

    /**
     * Runs once, from the static block, when the class is initialized.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsPermissionCancelClickListener.class);
        // The static part describes onClick(View view) of this class, with its trailing position
        // number.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsPermissionCancelClickListener", "android.view.View", "view", "", "void"), 2073);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(CmsPermissionCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's hash, so a repeat means the same listener within the window.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is skipped when fast clicks are not allowed, the key equals the last one, and
        // fewer than 1000 ms have elapsed. At 999 ms it is skipped, at 1000 ms it runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && hashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // Only a log line. Neither the stored hash nor the time changes, so repeated fast taps
            // keep being measured from the last accepted one.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Written before the body runs, so even a click that throws starts a new 1000 ms window.
        // The allow flag is cleared every time.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // With this listener's hash stored, the next tap through any other listener counts as a
        // new key and passes.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            // Passes the ProceedingJoinPoint as the third argument, and the body ignores it.
            CmsPermissionCancelClickListener.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            // A Throwable is printed and swallowed, never reaching the caller.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as this and target, and the view as the argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The aspect comes from aspectOf() on each tap, so all gated listeners here share its
        // fields.
        CmsPermissionCancelClickListener.onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
