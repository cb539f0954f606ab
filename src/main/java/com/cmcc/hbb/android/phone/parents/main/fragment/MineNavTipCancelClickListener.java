/*
 * Closes a MaterialDialog when its cancel button is tapped, but only after the tap passes the
 * shared one-second repeat filter. onClick wraps the call in a join point built from ajc$tjp_0,
 * which the static block prepares at class load. It passes that join point, with the
 * FastClickBlockAspect instance, to onClick_aroundBody1$advice. That method compares this
 * listener's hash and the current time with the aspect's stored values, stores new ones when it
 * accepts the tap, and then calls onClick_aroundBody0 to dismiss the dialog.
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
 * Button handler that only dismisses its dialog.
 */
class MineNavTipCancelClickListener implements android.view.View.OnClickListener {
    /**
     * The static block sits below this declaration on purpose: static initialisers run in textual
     * order, so this null initialiser would otherwise overwrite the value that ajc$preClinit
     * assigns.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The fragment is kept, but the dismiss path reads only the dialog.
     */
    final MineFragment fragment;
    /**
     * This is the dialog whose button owns this listener; it is dismissed on each accepted tap.
     */
    final MaterialDialog dialog;

    static {
        // The static join point is created here, once, before any click uses it.
        ajc$preClinit();
    }

    /**
     * There is no routing; closing the dialog is the whole action.
     */
    private static final void onClick_aroundBody0(MineNavTipCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    MineNavTipCancelClickListener(MineFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The dismiss runs only through the repeat filter.
     */
    public void onClick(View view) {
        // A new join point is made for every tap, with this listener as both the executing object
        // and the target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClick_aroundBody1$advice(MineNavTipCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The repeat key is this listener's hash, not the dialog's or the view's.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The flag is checked first, so when fast clicks are allowed the hash and time checks are
        // skipped by short-circuit.
        boolean allowFastClick = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect);
        // A second tap within 1000 ms on the same listener is dropped. For example, taps at 0 ms
        // and 400 ms dismiss only once.
        if(!allowFastClick && com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A dropped tap only logs under the aspect's TAG; the dialog stays showing and the
            // stored state stays unchanged.
            String tag = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG();
            KLog.d(tag, "\u91CD\u590D\u70B9\u51FB,\u5DF2\u8FC7\u6EE4");
        } else {
            // The state is updated before dismissing, and it is shared with every other guarded
            // listener.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // This clock reading is used only for the store; the test above read the clock on its
            // own.
            long now = System.currentTimeMillis();
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, now);
            // A failure from dismiss is printed and not rethrown.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineNavTipCancelClickListener.class);
        // The signature describes onClick with one View parameter and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MineNavTipCancelClickListener", "android.view.View", "view", "", "void"), 727);
    }
}
