/*
 * Closes a MaterialDialog and opens the permission settings screen for the fragment's activity
 * when its button is clicked, after a one-second repeat-click filter passes. onClick builds a join
 * point for each click and hands it to the advice together with the single FastClickBlockAspect
 * instance. The advice checks and updates the shared last-click record, then runs the body inside
 * a catch-all. The body uses both fields: the dialog to dismiss and the fragment to reach its
 * activity. The static initializer prepares the join point's static part that every onClick
 * reuses.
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
 * Click listener for a dialog button that closes the dialog and then opens the app's permission
 * settings screen.
 */
class MinePermissionSettingClickListener implements View.OnClickListener {
    /**
     * Read only at click time, so the activity it reaches is whatever the fragment holds then, not
     * what it held when the listener was built.
     */
    final MineFragment fragment;
    /**
     * Dismissed on every click that passes the filter, before the settings screen is started.
     */
    final MaterialDialog dialog;

    /**
     * Runs only from the advice. If dismiss throws, the settings screen is never started and the
     * advice prints the throwable.
     */
    private static void onClick_aroundBody0(MinePermissionSettingClickListener listener, View view, JoinPoint joinPoint) {
                // The dialog is dismissed first so it is not left over the fragment when the
                // settings screen returns.
                listener.dialog.dismiss();
                // getActivity() is null if the fragment is detached at click time.
                PermissionSetting.startActivity(listener.fragment.getActivity());
            }

    // Skips the click when the same view was clicked again within one second
    private static final void onClick_aroundBody1$advice(MinePermissionSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, so only repeats through this same listener are
        // filtered.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is dropped only when fast clicks are off, the key matches the last accepted
        // click and under 1000 ms have passed; otherwise it proceeds.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped click neither dismisses nor navigates, and it leaves the record as it was.
            // A tap 700 ms after an accepted one is dropped; a tap at 1200 ms passes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // The last-click key and time are recorded before the body runs, so state updates even
            // if the body fails.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Storing this listener's hash means a tap on a different listener in between replaces
            // the key, so the next tap here passes even within one second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Throwables from the body are printed and discarded.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Null until the static initializer runs; one static part serves all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // The static part must be ready before any onClick builds its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MinePermissionSettingClickListener.class);
        // The names and strings here only describe the join point; the advice reads nothing from
        // it but getThis().
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MinePermissionSettingClickListener", "android.view.View", "view", "", "void"), 787);
    }

    @Override
    public void onClick(View view) {
        // A new join point per click, targeting this listener, feeds the fast-click advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The join point is passed twice, plain and cast, because the advice takes both forms.
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Both references are stored unchecked. A null fragment or dialog surfaces only as a throwable
     * the advice prints.
     */
    MinePermissionSettingClickListener(MineFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
