/*
 * Opens the relationship wheel picker when the relation field is tapped, first selecting the entry
 * that matches the field's current text. Taps pass the same one-second repeat guard as the other
 * listeners on this screen, which shares its flag, hash and time through the FastClickBlockAspect
 * instance. The option picked is handled by the listener set in the activity's registerListener,
 * which writes the choice back to the field and the request.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RelationClickListener implements View.OnClickListener {
    /**
     * Reads the activity's package-private picker and relation field directly.
     */
    final AcceptInviteCodeActivity activity;

    RelationClickListener(AcceptInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener is the join point's this, so repeated taps are matched by this listener's
        // hash.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        aroundClick(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second
    private static void aroundClick(RelationClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Example: taps at t=0 and t=600 show the picker once; a tap at t=1500 shows it again,
        // since 1500 minus 0 is not under 1000.
        int hashCode = proceedingPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The guard state is updated before the picker opens, so a tap whose action throws
            // still starts the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                doClick(listener, v, proceedingPoint);
            } catch (Throwable e) {
                // Exceptions from setSelectedItem or show are printed and swallowed here.
                e.printStackTrace();
            }
        }
    }

    private static void doClick(RelationClickListener listener, View v, JoinPoint point) {
        // Preselecting from tvRelation makes the picker reopen on the previous choice; before any
        // pick, the field's initial text is passed as it is.
        listener.activity.mReleationPickerPop.setSelectedItem(listener.activity.tvRelation.getText().toString());
        // The selection is set before the picker is displayed.
        listener.activity.mReleationPickerPop.show();
    }

    /**
     * Builds, once at class load, the static part for onClick that makeJP reuses on every tap.
     */
    private static void preClinit() {
        Factory factory = new Factory("AcceptInviteCodeActivity.java", RelationClickListener.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.RelationClickListener", "android.view.View", "v", "", "void"), 91);
    }

    /**
     * The static block below assigns this after the null initializer, so it is set before any tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static{
        preClinit();
    }

}
