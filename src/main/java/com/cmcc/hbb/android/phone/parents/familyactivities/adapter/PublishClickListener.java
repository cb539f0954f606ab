/*
 * Handles a tap on the publish button in the family details header. If the adapter has an options
 * callback, it sends the model's id and the current checked state of the holder's family_syn
 * checkbox to onPublishClick. onClick wraps the tap in a join point built from the static part
 * prepared at class load. onClickAdvice then decides from the shared FastClickBlockAspect state
 * whether to record the tap and run onClickBody. Listener, adapter and holder are tied together at
 * construction and never changed afterwards.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Publish-button listener; the click is routed through the fast-click filter before it reaches the
 * callback.
 */
class PublishClickListener implements View.OnClickListener {
    /**
     * Null until the static block calls preClinit; reused for every join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FamilyDetailsAdapter adapter;

    /**
     * Header holder whose family_syn checkbox supplies the flag; it is kept by reference, so the
     * checkbox's live state is read.
     */
    final FamilyDetailsAdapter.HeaderHolder holder;

    static {
        // The join-point descriptor is built once per class, not once per click.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FamilyDetailsAdapter.java", PublishClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.familyactivities.adapter.PublishClickListener",
                "android.view.View", "view", "", "void"), 102);
    }

    PublishClickListener(final FamilyDetailsAdapter adapter, final FamilyDetailsAdapter.HeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A new join point per click carries this listener as the target, so the filter keys on
        // the listener, not the view.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        // The advice receives the join point once as JoinPoint and once as ProceedingJoinPoint,
        // and the body gets the second.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //同一视图一秒内的重复点击将被忽略
    private static final void onClickAdvice(PublishClickListener listener, View v, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is the listener's hash; a new listener object from a rebind counts as a
        // different click source.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are disallowed, the same source clicked last,
        // and under 1000 ms have passed; otherwise it is allowed and recorded.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // Dropped taps are only logged. Example: with the last accepted tap at 2000 ms, a
            // repeat at 2999 ms is dropped because 999 is below 1000, while one at 3000 ms runs.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // State is recorded before the body runs, so a body that throws still starts the
            // one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingPoint);
            } catch (Throwable e) {
                // Exceptions from the callback are printed and swallowed so they never reach the
                // view system.
                e.printStackTrace();
            }
        }
    }

    /**
     * The model id is read from the adapter's current model when the tap is handled, not captured
     * when the listener was made.
     */
    private static final void onClickBody(PublishClickListener listener, View v, JoinPoint point) {
        if (listener.adapter.optionsClickListener != null) {
            // The checkbox state is read at click time, not bind time.
            listener.adapter.optionsClickListener.onPublishClick(listener.adapter.model.get_id(), listener.holder.family_syn.isChecked());
        }
    }
}
