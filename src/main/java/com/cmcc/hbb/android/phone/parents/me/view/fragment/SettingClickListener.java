/*
 * Opens SettingActivity when the settings icon in MyHbbFragment is clicked, after the same repeat
 * filter the other header listeners use. onClick builds a join point naming onClick and passes it,
 * with the shared aspect instance, to onClickWithFastClickGuard. That method compares the stored
 * hash and time with this click and calls handleClick only when the click is accepted. The static
 * initializer must fill ajc$tjp_0 before the first click, which loading the class ensures.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingClickListener implements View.OnClickListener {

    /**
     * Held for the whole life of the listener; handleClick starts the activity through it.
     */
    private final MyHbbFragment fragment;

    SettingClickListener(MyHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point lists this listener as this and target and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickWithFastClickGuard(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    
    /**
     * Written only by ajc$preClinit during class initialization and read on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    /**
     * The Intent is built from the fragment's current host activity; v and jp are unused.
     */
    static final void handleClick(SettingClickListener listener,View v,JoinPoint jp) {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), SettingActivity.class));
    }

    static final void onClickWithFastClickGuard(SettingClickListener listener,View v,JoinPoint joinPoint,FastClickBlockAspect aspect,ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() yields this listener, so its hash code is what gets compared and stored.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Passes when the allow flag is set, when the stored hash belongs to another listener, or
        // when 1000 ms or more have passed. Example: last accepted at 10000 ms, a click at 10500
        // ms on this listener is dropped, one at 11200 ms passes.
        if((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000)){
            // Flag, hash and time are saved before the activity starts, so a start that throws
            // still uses up the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

            try {
                // A Throwable here is printed and swallowed and does not reach the view system.
                handleClick(listener,v,proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else {//重复点击事件
            // Dropped clicks are only logged; the stored time stays at the last accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHbbFragment.java", SettingClickListener.class);
        // Describes the public method-execution of onClick(View) on this class for the join point
        // built in onClick.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.view.fragment.SettingClickListener", "android.view.View", "v", "", "void"), 246);
    }
}
