/*
 * Closes the delete-comment dialog when its cancel button is tapped, and drops repeat taps that
 * come within one second. onClick wraps each tap in an AspectJ join point built from the static
 * part prepared at class load. It hands that point to the advice method, which reads and updates
 * the filter state of the FastClickBlockAspect instance before calling the body. The body only
 * dismisses the dialog. Every listener that uses the same aspect shares that filter state, so a
 * tap here replaces whatever hash and time another listener recorded.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取消删除评论，关闭对话框
 */
class DeleteCommentCancelClickListener implements View.OnClickListener {
    /**
     * Set in the static block before any click can run, since onClick passes it straight to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassgroupHbbFragment fragment;
    /**
     * The dialog this cancel button closes. It is final, so one listener instance always targets
     * the same dialog.
     */
    final MaterialDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ClassgroupHbbFragment.java", DeleteCommentCancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.DeleteCommentCancelClickListener",
                "android.view.View", "view", "", "void"), 529);
    }

    @Override
    public void onClick(View view) {
        // The join point's "this" is the listener, which the filter below hashes.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The same join point is passed twice, once as a JoinPoint and once cast to
        // ProceedingJoinPoint. The advice reads getThis from the cast copy, and aspectOf()
        // supplies the aspect whose fields hold the filter state.
        onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 同一控件 1 秒内重复点击时过滤
     */
    private static final void onClick_aroundBody1$advice(DeleteCommentCancelClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Hashing the listener means the cancel and confirm buttons keep separate keys. A click on
        // the other one is not filtered.
        int hashCode = joinPoint.getThis().hashCode();
        // Only the same listener within 1000 ms, with fast clicks disallowed, is dropped. For
        // example, a tap 300 ms after a counted tap is skipped, but one 1500 ms later is not.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap only logs at debug level. The dialog stays open and neither the hash
            // nor the time is updated, so with taps every 500 ms the tap at 0 runs, the one at 500
            // is dropped and the one at 1000 runs.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recording happens before the body, so even a failing dismiss resets the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // The hash goes into the shared aspect, so a tap on another listener replaces it. With
            // cancel at 0 ms, another listener at 200 ms and cancel again at 400 ms, the third tap
            // runs because the stored hash no longer matches.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // This branch is reached when the allow flag was set, when the last hash differed,
                // or when 1000 ms or more had passed. A set flag lets only this one tap through,
                // because it was cleared just above.
                onClick_aroundBody0(listener, view, joinPoint);
            } catch (Throwable e) {
                // Any Throwable from the body, errors included, is printed here and never reaches
                // the caller of onClick.
                e.printStackTrace();
            }
        }
    }

    DeleteCommentCancelClickListener(ClassgroupHbbFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. Nothing is sent to the presenter.
     */
    private static final void onClick_aroundBody0(DeleteCommentCancelClickListener listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }
}
