/*
 * Handles a tap on the course text in the family details header. If the adapter has an options
 * callback, it passes the URL of the model's first course to onCourseClick. onClick builds a join
 * point from the static part made when the class loads and sends it through onClickAdvice. The
 * advice checks and updates the shared FastClickBlockAspect state before letting onClickBody run,
 * so a tap the filter drops never reaches the callback.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Course-text listener, filtered the same way as the publish button.
 */
class CourseClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit; every join point made in onClick shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * The adapter's callback and model are read when the tap is handled, so a model swapped after
     * binding is what the callback sees.
     */
    final FamilyDetailsAdapter adapter;

    static {
        // The static part is prepared once, when the class loads.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FamilyDetailsAdapter.java", CourseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.familyactivities.adapter.CourseClickListener",
                "android.view.View", "view", "", "void"), 110);
    }

    CourseClickListener(final FamilyDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getThis() on this join point returns the listener, which is the object the filter
        // hashes.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        // The shared aspect instance holds one last source and time for all filtered listeners, so
        // clicks on different sources never block each other.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //同一视图一秒内的重复点击将被忽略
    private static final void onClickAdvice(CourseClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keyed on this listener's identity hash, which changes whenever the header is rebound.
        int hashCode = proceedingPoint.getThis().hashCode();
        // Blocks a repeat from the same listener within 1000 ms unless fast clicks have been
        // allowed.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Dropped taps change no stored state. Example: accepted at 0 ms, dropped at 500 ms,
            // and a tap at 1000 ms passes since 1000 - 0 is not below 1000.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Fast clicking is turned off again and this click becomes the new reference point.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Any throwable from the callback is printed and not rethrown.
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no callback set, an accepted tap does nothing here, yet the advice has already started
     * the one-second window for it.
     */
    private static final void onClickBody(CourseClickListener listener, View v, JoinPoint point) {
        if (listener.adapter.optionsClickListener != null) {
            // The course text is only visible when there is at least one course, so index 0 exists
            // whenever it can be tapped.
            listener.adapter.optionsClickListener.onCourseClick(listener.adapter.model.getCourses().get(0).getUrl());
        }
    }
}
