/*
 * Handles a tap on the empty-state button of a message-center detail list by showing the loading
 * state and asking the activity to reload, unless a repeat-click filter drops the tap. onClick
 * builds a runtime join point from the static part made once in the class initializer and passes
 * it to onClickAdvice. That method compares this listener's hash and the current time with the
 * last accepted click stored in the single FastClickBlockAspect instance, and only then calls
 * onClickBody. The filter state is shared through that one aspect, so this listener and every
 * other listener routed through it move the same window.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the empty layout button, woven with the fast-click guard before the real body
 * runs.
 */
class DetailListEmptyClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The owning activity; every accepted click reads its mEmptyLayout and calls refreshData, so
     * both must be ready before the first tap.
     */
    final BaseMsgCenterDetailListActivity activity;

    static {
        // The join point's static part is built once per class, so every click reuses it.
        initJoinPoints();
    }

    DetailListEmptyClickListener(BaseMsgCenterDetailListActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java",
                DetailListEmptyClickListener.class);
        // The static part records onClick's signature: public modifier, one View parameter named v
        // and a void return, plus the source line number 79 reported in the join point's location.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.msgcenter.activity.DetailListEmptyClickListener",
                        "android.view.View", "v", "", "void"), 79);
    }

    @Override
    public void onClick(View v) {
        // this is passed as both this and target, so getThis() in the advice returns this
        // listener; v is the only argument carried.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 同一控件一秒内的重复点击被忽略
    private static final void onClickAdvice(DetailListEmptyClickListener listener, View v,
            JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clicks are keyed by this listener's hash, so repeated taps on the same button match
        // while other handlers do not.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Drops a click only when fast clicks are not allowed, the key matches the last click, and
        // under 1000 ms have passed; e.g. taps at 0 ms and 600 ms keep only the first, while a tap
        // at 1200 ms passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap only logs under the aspect's tag and leaves the stored time alone, so
            // the window still runs from the last accepted tap: taps at 0, 600 and 1100 ms run the
            // first and the third.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The guard state is shared through the aspect, so accepting a click here resets the
            // window for all woven handlers.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // Storing this hash means a tap on a different listener right afterwards is not
            // blocked, because only a matching hash inside the second is filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any throwable from the body is printed and swallowed, so a failing reload never
            // crashes the click.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only for accepted taps, and anything it throws ends in the catch in onClickAdvice.
     */
    private static final void onClickBody(DetailListEmptyClickListener listener, View v, JoinPoint joinPoint) {
        // Loading is shown first so the user sees progress until the callback swaps in content or
        // the empty state.
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }
}
