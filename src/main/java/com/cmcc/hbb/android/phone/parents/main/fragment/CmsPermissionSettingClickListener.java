/*
 * Dismisses a MaterialDialog and opens the permission settings screen from a CMSFragment's
 * activity, but only for clicks that pass the fast-click filter kept in FastClickBlockAspect. Each
 * onClick builds a join point from ajc$tjp_0, which the static block fills when the class loads,
 * and passes it with the single aspect instance to onClick_aroundBody1$advice. The advice compares
 * this listener's hash and the current time with state stored in that aspect. It then either logs
 * and drops the click, or records the new state and runs onClick_aroundBody0. That stored state is
 * shared with every other listener that uses the aspect, so a click here replaces the key they
 * compare against.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dialog button listener that closes the dialog and opens the permission settings screen.
 */
class CmsPermissionSettingClickListener implements View.OnClickListener {
    /**
     * The explicit null initializer runs before the static block below, because static
     * initializers run in textual order. The value set by ajc$preClinit therefore stays; moving
     * the static block above this declaration would reset the field to null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Both fields are fixed at construction. The fragment is read at click time for its activity,
     * and the dialog is the one closed on each accepted click.
     */
    final CMSFragment fragment;

    final MaterialDialog dialog;

    CmsPermissionSettingClickListener(CMSFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Runs only after the advice has accepted the click and stored its hash and time, so if this
     * body throws, the next click within 1000 ms is still dropped.
     */
    private static final void onClick_aroundBody0(final CmsPermissionSettingClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed first so it is gone before another activity starts.
        listener.dialog.dismiss();
        // getActivity() comes from the fragment and returns null once the fragment is detached.
        // What startActivity does with null is left to PermissionSetting, and any Throwable is
        // caught below.
        PermissionSetting.startActivity(listener.fragment.getActivity());
    }

    static {
        // The static part must be set before the first click builds a join point.
        CmsPermissionSettingClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The string arguments give onClick's modifier flag, declaring type, parameter type and
        // name, declared exceptions and return type. They describe the method to the runtime and
        // do not change how the filter decides.
        Factory factory = new Factory("CMSFragment.java", CmsPermissionSettingClickListener.class);
        // The static part describes onClick(View view) of this class, with its trailing position
        // number.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsPermissionSettingClickListener", "android.view.View", "view", "", "void"), 2067);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(CmsPermissionSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Repeats are keyed on this listener's hash rather than on the view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is dropped only when fast clicks are disallowed, the key matches, and under
        // 1000 ms have passed since the last recorded click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && hashCode == FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // A dropped click only logs under the aspect's TAG. The dialog stays open and the
            // stored time is not refreshed, so the one-second window still counts from the last
            // accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // State is updated before the body runs. Clearing the allow flag limits any allowance to a
        // single click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        // The stored key now belongs to this listener, which replaces any key left by another
        // listener, so that listener's next tap is not treated as a repeat.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        // The time is read again here rather than reused from the check, so the window starts when
        // the click is accepted.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            CmsPermissionSettingClickListener.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            // A failure to open settings is printed only. The dialog is already dismissed by then.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The join point holds the listener as this and target, and that is where the advice gets
        // its key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf supplies the shared aspect instance. The cast holds because the runtime's join
        // point implementation also implements ProceedingJoinPoint.
        CmsPermissionSettingClickListener.onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
