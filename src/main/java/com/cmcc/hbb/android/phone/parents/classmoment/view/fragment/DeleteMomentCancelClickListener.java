/*
 * Closes the delete-moment dialog from its cancel button and does nothing else. The static part
 * for onClick is built once when the class loads. Each tap then makes a join point from it and
 * passes it, with the shared FastClickBlockAspect, to onClickAdvice. onClickAdvice applies the
 * one-second repeat filter and records the accepted tap before calling onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel handler of the cancel dialog. It only closes the dialog.
 */
class DeleteMomentCancelClickListener implements View.OnClickListener {

    /**
     * Null until initJoinPoints runs in the static block. onClick depends on that order, because
     * it passes this field straight to makeJP.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    //静态初始化块, 在类初始化时就触发
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = null;
        factory = new Factory("ClassgroupHbbFragment.java", DeleteMomentCancelClickListener.class);
        // Built once when the class loads and reused by every click on this listener.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.DeleteMomentCancelClickListener", "android.view.View", "view", "", "void"), 504);
    }

    final ClassgroupHbbFragment fragment;
    final MaterialDialog dialog;

    /**
     * Stores the fragment and the dialog. Both are final, so the listener stays bound to the
     * dialog it was created for.
     */
    DeleteMomentCancelClickListener(ClassgroupHbbFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The join point's "this" is this listener. The fast-click check uses its hash code, not
        // the View's.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        DeleteMomentCancelClickListener.onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);//切入点入口
    }


    /**
     * Same 1000 ms rule: a repeat click from this listener inside the window is dropped. Example:
     * an accepted click at 100 ms means a click at 1099 ms is ignored and one at 1100 ms runs.
     */
    private final static void onClickAdvice(final DeleteMomentCancelClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        //获取方法的调用对象
        int currentHashCode = joinPoint2.getThis().hashCode();
        // 每次点击判断:
        // 如果当前的时间与上次点击的时间相差在一定范围内,
        // 并且上次点击的对象 hashCode 和本次点击的对象hashCode
        // 一致，就拒绝本次点击事件.否则处理切入点方法
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A negative difference, such as after the system clock moves back, is also under
            // 1000, so that tap is dropped as well.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // Returning here skips the body and leaves the stored hash, time and flag unchanged,
            // so the window keeps counting from the last accepted tap.
            return;
        }
        // 更新为不允许再点击
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // The hash code and time are stored before dismissing, so the window is measured from this
        // accepted click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentHashCode);
        // The stored hash is shared with other listeners on the same aspect. A tap elsewhere in
        // between makes the next cancel tap count as new, even inside 1000 ms.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Any Throwable from dismissing is printed and swallowed.
        try {
            // This call is reached when the allow flag was set, the last hash differed, or 1000 ms
            // or more had passed. A set flag lets only this one tap through, since it was cleared
            // above.
            DeleteMomentCancelClickListener.onClickBody(listener, view, joinPoint2);//切入点主体
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The view and join point arguments are not read. The body only closes the captured dialog.
     */
    private static final void onClickBody(DeleteMomentCancelClickListener listener, View view, final org.aspectj.lang.JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }


}
