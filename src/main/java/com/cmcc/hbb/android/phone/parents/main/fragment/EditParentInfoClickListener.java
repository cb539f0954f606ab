/*
 * Opens ParentInfoUpdateActivity from a MineFragment when a tap passes the fast-click filter
 * shared through FastClickBlockAspect. onClick builds a join point from ajc$tjp_0, which the
 * static block sets when the class loads, and passes it to onClick_aroundBody1$advice. The advice
 * compares this listener's hash and the time with the aspect's stored values and either logs and
 * drops the tap, or stores new values and runs onClick_aroundBody0. Stored state is overwritten by
 * every listener using the aspect, so their windows interact.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.ParentInfoUpdateActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens ParentInfoUpdateActivity from the fragment.
 */
class EditParentInfoClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Its activity is read on each accepted tap to build the intent.
     */
    final MineFragment fragment;

    /**
     * The real click work; it runs only when the fast-click check passes.
     */
    private static void onClick_aroundBody0(EditParentInfoClickListener listener, View view, JoinPoint joinPoint) {
                // An explicit intent for ParentInfoUpdateActivity, built from the fragment's
                // current activity and started through the fragment itself.
                listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), ParentInfoUpdateActivity.class));
            }

    // Skips the click when the same view was clicked again within one second
    private static final void onClick_aroundBody1$advice(EditParentInfoClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The filter key is this listener's hash, so only repeat taps on this listener are
        // blocked.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click is blocked when fast clicks are off, the key equals the last accepted one and
        // the gap is under 1000 ms; a tap at 1000 ms or later runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped tap only logs. Stored time is unchanged, so taps at 0, 600 and 900 ms give
            // one launch, and a tap at 1000 ms gives a second.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        } else {
            // State is saved before starting the activity, so a second tap during the start is
            // filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // This listener's hash becomes the key that the next tap, from any listener, is
            // compared with.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Exceptions from the start, such as when there is no activity, are printed and
            // swallowed.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Declared below the methods, but its null initializer still runs before the static block that
     * follows, so ajc$preClinit's value is kept.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    EditParentInfoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // The static part has to exist before the first click builds a join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", EditParentInfoClickListener.class);
        // The strings give onClick's modifier flag, owner type, parameter type and name,
        // exceptions and return type to describe the method for the runtime.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.EditParentInfoClickListener", "android.view.View", "v", "", "void"), 261);
    }

    public void onClick(View v) {
        // A fresh join point per click lets the advice read this listener as its target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // aspectOf returns the single shared aspect. The same join point object is passed twice,
        // once cast to ProceedingJoinPoint.
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
