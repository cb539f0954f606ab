/*
 * Dismisses a MaterialDialog when its button is clicked, but only after a one-second repeat-click
 * filter lets the click through. onClick wraps each click in a join point and passes it, with the
 * single FastClickBlockAspect instance, to the advice method. The advice reads and rewrites the
 * last-click record on that aspect, and only then calls the body that dismisses the dialog.
 * Because the record lives on the shared aspect, clicks through other listeners overwrite it. The
 * static initializer has to build the join point's static part before the first onClick.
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
 * Click listener for a dialog button that only dismisses the dialog it was built with.
 */
class MinePermissionCancelClickListener implements View.OnClickListener {
    /**
     * Stored at construction, but the body never reads it.
     */
    final MineFragment fragment;
    /**
     * The dialog the body dismisses. A null here makes the dismiss throw, and the advice prints
     * and swallows that.
     */
    final MaterialDialog dialog;

    /**
     * Holds the click's real work; it runs only when the fast-click check lets the click through.
     */
    private static void onClick_aroundBody0(MinePermissionCancelClickListener listener, View view, JoinPoint joinPoint) {
                listener.dialog.dismiss();
            }

    // Skips the click when the same view was clicked again within one second
    private static final void onClick_aroundBody1$advice(MinePermissionCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener object's hash, so two different buttons sharing one listener
        // would count as the same view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // All three must hold to drop the click: fast clicks not allowed, same key as the last
        // accepted click, and less than 1000 ms since then.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped click leaves the record untouched, so the window counts from the last
            // accepted click. With clicks at 0, 500 and 1000 ms, the one at 500 is dropped and the
            // one at 1000 passes, because 1000 - 0 is not under 1000.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // State is written before the body runs, so a second tap arriving during the body is
            // already measured against this click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // After these writes the flag reads false and the stored key is this listener, so a
            // second tap here within 1000 ms falls into the dropped branch.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Any failure in the body is printed and swallowed, so the click never throws back
            // into the view.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Null until the static initializer fills it. Every join point this class builds shares this
     * one static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // The join point's static part must exist before the first onClick builds a join point
        // from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MinePermissionCancelClickListener.class);
        // These strings only describe the onClick signature the join point reports. The advice
        // reads nothing from the join point except getThis().
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MinePermissionCancelClickListener", "android.view.View", "view", "", "void"), 793);
    }

    @Override
    public void onClick(View view) {
        // Each click builds a fresh join point whose target is this listener; the advice reads its
        // hash from it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The same join point goes in twice, once plain and once cast, because the advice takes
        // both forms.
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Both references are stored as given, with no null check.
     */
    MinePermissionCancelClickListener(MineFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
