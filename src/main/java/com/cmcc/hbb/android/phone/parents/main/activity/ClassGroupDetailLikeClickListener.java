/*
 * Sends a thumb-up for the moment shown in ClassGroupDetailActivity, or shows the already-liked
 * toast when the cached entity says it is liked. onClick builds an AspectJ join point for the tap
 * and passes it to onClickAdvice. The advice filters repeats of this listener within 1000 ms using
 * the state on the FastClickBlockAspect instance, then calls onClickBody. The body reads
 * mClassGroupEntity and mPresenter from the activity and hands the request a new OptCallback(3)
 * created on that activity.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Thumb-up listener; it refuses if the moment is already liked, otherwise it sends the request.
 */
class ClassGroupDetailLikeClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Source of the entity, the presenter and the callback the body uses.
     */
    final ClassGroupDetailActivity activity;

    static {
        // Runs on class load, so the static part exists before the first tap.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailLikeClickListener.class);
        // Static join-point data, built once per class load.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailLikeClickListener", "android.view.View", "v", "", "void"), 284);
    }

    @Override
    public void onClick(View view) {
        // This listener is both this and target of the join point; the view is its one argument.
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // The filter keeps a double tap from sending two thumb-up requests.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Stores the activity as given.
     */
    ClassGroupDetailLikeClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only after the advice accepts the tap. Both branches need mClassGroupEntity to be
     * non-null; otherwise the call throws and the advice catches it.
     */
    private static final void onClickBody(ClassGroupDetailLikeClickListener listener, View v, JoinPoint jp) {
        // A value of 1 means already liked; a toast is shown and no request is sent. Any other
        // value sends one.
        if (listener.activity.mClassGroupEntity.getAlready_thumbup() == 1) {
            // Long toast from the already_zan string resource; nothing is sent.
            SingletonToastUtils.showLongToast(R.string.already_zan);
            return;
        }
        // The local liked flag is not changed here, so within one second only the filter blocks a
        // repeat.
        listener.activity.mPresenter.thumbups(listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.new OptCallback(3));
    }

    /**
     * Filter check, with the entity not yet liked. Taps on this listener at t=0 and t=600 send one
     * request, since the second has the same hash, the flag false and a 600 ms gap. A third tap at
     * t=1100 passes and, if the entity's value is still not 1, sends another request.
     */
    private static final void onClickAdvice(ClassGroupDetailLikeClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Key is this listener instance.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // Uses up any one-off allowance.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Remembers this listener for the next comparison.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Stamped before the body, even for the already-liked toast path.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Throwables from the toast or the presenter call are printed and dropped here.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // A filtered tap shows no toast and sends nothing; it is only logged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
