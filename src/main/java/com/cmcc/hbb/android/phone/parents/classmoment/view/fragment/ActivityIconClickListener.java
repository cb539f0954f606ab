/*
 * Opens the fragment's activity web page when clicked, behind a repeat-click filter. onClick
 * builds an AspectJ join point from a static part prepared once at class load and passes it, with
 * the FastClickBlockAspect instance, to onClickAdvice. The advice reads and updates the aspect's
 * allow flag, last hash code and last click time, then runs onClickBody, which only calls
 * openActivityH5Page on the fragment. Those three values are single fields of the aspect instance,
 * so an accepted click through any listener sharing that instance overwrites what this listener
 * recorded.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the activity H5 page. Repeated clicks are filtered by
 * FastClickBlockAspect before the page opens.
 */
class ActivityIconClickListener implements View.OnClickListener {

    /**
     * Stays null until the static block below has run, and onClick depends on class initialization
     * having filled it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    //静态初始化块, 在类初始化时就触发
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = null;
        factory = new Factory("ClassgroupHbbFragment.java", ActivityIconClickListener.class);
        // Built once when the class loads and shared by every click. Each onClick reuses it and
        // only creates the per-call join point.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ActivityIconClickListener", "android.view.View", "v", "", "void"), 402);
    }

    /**
     * Set once in the constructor, so the listener keeps the fragment reachable for as long as a
     * view holds this listener.
     */
    final ClassgroupHbbFragment fragment;

    ActivityIconClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point's "this" is this listener. The advice keys repeat detection on the
        // listener's hash code, not on the clicked View.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        // The same join point object is handed over twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint, and the advice takes the hash code from the second.
        ActivityIconClickListener.onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);//切入点入口
    }


    /**
     * Runs the fast-click check, then the body. Example: an accepted click at t=5000 ms means a
     * second click at 5800 ms is dropped (800 < 1000), while one at 6000 ms passes (1000 is not <
     * 1000).
     */
    private final static void onClickAdvice(final ActivityIconClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        //获取方法的调用对象
        int currentHashCode = joinPoint2.getThis().hashCode();
        // 每次点击判断:
        // 如果当前的时间与上次点击的时间相差在一定范围内,
        // 并且上次点击的对象 hashCode 和本次点击的对象hashCode
        // 一致，就拒绝本次点击事件.否则处理切入点方法
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped click is only logged. The body does not run and the recorded time is not
            // moved forward.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // 更新为不允许再点击
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // The hash code and time are stored before the body runs, so the next click is measured
        // from this accepted one.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentHashCode);
        // The clock is read again here rather than reused from the check, so the stored time is
        // the moment this click was accepted.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Any Throwable from the body is printed and swallowed, so onClick never throws back to
        // the View.
        try {
            // Only the fast-click state above filters anything. Once execution gets here, the body
            // always reaches the fragment.
            ActivityIconClickListener.onClickBody(listener, view, joinPoint2);//切入点主体
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Static, so the advice can call it without going through the listener instance. The listener
     * is passed in to reach its fragment.
     */
    private static final void onClickBody(ActivityIconClickListener listener, View view, final org.aspectj.lang.JoinPoint joinPoint) {
        listener.fragment.openActivityH5Page();
    }

}
