/*
 * Second listener that opens the same activity web page as ActivityIconClickListener, also behind
 * the repeat-click check. onClick creates a per-click join point from the static part made when
 * the class loads. onClickAdvice then compares the listener's hash code and the elapsed time
 * against what the FastClickBlockAspect instance stored last. An accepted click stores this
 * listener's hash code and the current time before onClickBody calls openActivityH5Page. Since the
 * aspect keeps only one last hash code and time, clicks routed through other listeners reset the
 * window for this one.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that also opens the activity H5 page. It has its own instance and hash code, so
 * it is filtered separately from other listeners.
 */
class ActivityPrizeClickListener implements View.OnClickListener {

    /**
     * Filled by initJoinPoints in the static block and never changed afterwards.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    //静态初始化块, 在类初始化时就触发
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = null;
        factory = new Factory("ClassgroupHbbFragment.java", ActivityPrizeClickListener.class);
        // Built once when the class loads. Every click on this listener shares this static part.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ActivityPrizeClickListener", "android.view.View", "v", "", "void"), 424);
    }

    /**
     * The fragment whose openActivityH5Page runs on an accepted click. It is kept for the
     * listener's whole life.
     */
    final ClassgroupHbbFragment fragment;

    ActivityPrizeClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The join point's "this" is this listener. Repeat detection therefore tracks the
        // listener, not the View passed in.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        // aspectOf supplies the aspect whose stored hash code and time the advice compares and
        // then overwrites.
        ActivityPrizeClickListener.onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);//切入点入口
    }


    /**
     * Drops a click when the last accepted click came from this same listener less than 1000 ms
     * ago. Example: an accepted click at 2000 ms means a click at 2999 ms is dropped and one at
     * 3000 ms runs.
     */
    private final static void onClickAdvice(final ActivityPrizeClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        //获取方法的调用对象
        int currentHashCode = joinPoint2.getThis().hashCode();
        // 每次点击判断:
        // 如果当前的时间与上次点击的时间相差在一定范围内,
        // 并且上次点击的对象 hashCode 和本次点击的对象hashCode
        // 一致，就拒绝本次点击事件.否则处理切入点方法
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A filtered click is only logged, and the stored time stays unchanged.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // Returning here skips the state updates below, so a burst of rapid clicks is measured
            // from the first accepted one, not from the latest tap.
            return;
        }
        // 更新为不允许再点击
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // The state is recorded before the body runs, so a body that fails still starts the 1000
        // ms window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentHashCode);
        // Taking a fresh timestamp after the check keeps the stored time at the moment the click
        // was accepted.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Exceptions from the body are printed and not rethrown.
        try {
            ActivityPrizeClickListener.onClickBody(listener, view, joinPoint2);//切入点主体
        } catch (Throwable throwable) {
            // Printing the stack trace is the only handling, so the click handler always returns
            // normally to the view.
            throwable.printStackTrace();
        }
    }

    /**
     * Static helper. The listener argument supplies the fragment that opens the page.
     */
    private static final void onClickBody(ActivityPrizeClickListener listener, View view, final org.aspectj.lang.JoinPoint joinPoint) {
        listener.fragment.openActivityH5Page();
    }

}
