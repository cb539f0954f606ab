/*
 * Click listener that dismisses a dialog shown by ClassGroupInfoActivity, guarded against rapid
 * repeat clicks. Each click builds a join point from the static part prepared when the class loads
 * and passes it, with the FastClickBlockAspect instance from aspectOf(), to onClickAdvice. That
 * method reads and updates the aspect's fast-click flag, last hash code and last click time, state
 * that every listener reaching the same aspect shares, and only then runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogClickListener implements View.OnClickListener {
    /** Static part of the onClick join point. */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // Runs once at class load, so joinPointStaticPart is set before any onClick builds a join
        // point from it.
        preClinit();
    }

    /** Keeps the enclosing activity and the dialog to dismiss. */
    DismissDialogClickListener(final ClassGroupInfoActivity listener, final MaterialDialog dialog){
        this.activity = listener;
        this.dialog = dialog;
    }

    final ClassGroupInfoActivity activity;
    final MaterialDialog dialog;

    @Override
    public final void onClick(final View v) {
        // This listener is both the this and the target of the join point, with the clicked view
        // as its only argument.
        final JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    
    /** Initialises the join point. */
    private static void preClinit() {
        Factory factory = new Factory("ClassGroupInfoActivity.java", DismissDialogClickListener.class);
        // Describes onClick as a method execution taking one View; the description is built once
        // and reused by every click.
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.classmoment.view.activity.DismissDialogClickListener",
                        "android.view.View", "view", "", "void"), 183);
    }

    /** The injected advice: drops a repeated click on the same view within one second. */
    private static final void onClickAdvice(final DismissDialogClickListener this_,
                                            final View v,
                                            final JoinPoint joinPoint,
                                            final FastClickBlockAspect aspectOf,
                                            final ProceedingJoinPoint jp) {
        // The key is the hash code of jp.getThis(), which is this listener object, so repeats are
        // matched per listener instance.
        int hashCode = jp.getThis().hashCode();
        // A click is dropped only when the fast-click flag is off, the stored hash matches, and
        // less than 1000 ms have passed; e.g. after an accepted click at time 1000, a click from
        // the same listener at 1500 is dropped while one at 2100 runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
        } else {
            // An accepted click clears the fast-click flag and records this listener and the
            // current time, so repeats in the next second are judged against it.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                // Any throwable from the body is printed and swallowed, so it never reaches the
                // code that dispatched the click.
                onClickBody(this_, v, jp);
            }catch (final Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /** The core business logic. */
    private static final void onClickBody(final DismissDialogClickListener this_, final View v, final JoinPoint joinPoint) {
        // Dismisses the dialog passed to the constructor.
        this_.dialog.dismiss();
    }
}
