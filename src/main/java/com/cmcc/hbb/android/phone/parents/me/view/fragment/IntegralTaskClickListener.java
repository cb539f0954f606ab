/*
 * Opens the integral task screen when clicked, after passing each click through a repeat filter.
 * onClick wraps the call in a join point for onClick and passes it to onClickWithFastClickGuard.
 * That method reads and writes the filter state held by the FastClickBlockAspect instance and
 * calls handleClick only for accepted clicks. Class initialization fills ajc$tjp_0 before any
 * click can arrive.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 贝壳任务监听器
 */
class IntegralTaskClickListener implements View.OnClickListener{

    /**
     * Set once by the constructor; handleClick uses it both to start the activity and as the
     * Intent's context source.
     */
    private final MyHbbFragment fragment;

    IntegralTaskClickListener(MyHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target and the view as its
        // argument; the same object goes below twice, once as a JoinPoint and once cast to
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickWithFastClickGuard(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Starts the activity from the fragment's host activity; the view and join point arguments are
     * not read.
     */
    static final void handleClick(IntegralTaskClickListener listener,View v,JoinPoint jp) {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), IntegralTaskActivity.class));
    }

    static final void onClickWithFastClickGuard(IntegralTaskClickListener listener,View v,JoinPoint joinPoint,FastClickBlockAspect aspect,ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() returns this listener, so the key compared below is the listener's hash code,
        // not the view's.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if the aspect's allow flag is set, if the last accepted click came from
        // another listener, or if at least 1000 ms have gone by. Example: accepted at 5000 ms, a
        // repeat at 5400 ms is dropped, one at 6000 ms passes.
        if((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000)){
            // State is stored before handleClick runs, so the click counts as accepted even if
            // handleClick throws.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            // Any Throwable from starting the activity is printed and swallowed, so none leaves
            // onClick.
            try {
                handleClick(listener,v,proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else {//重复点击事件
            // Dropped clicks leave the stored time alone, so the window counts from the last
            // accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHbbFragment.java", IntegralTaskClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.view.fragment.IntegralTaskClickListener", "android.view.View", "v", "", "void"), 252);
    }

}
