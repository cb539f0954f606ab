/*
 * Runs a click on one device row through a one-second repeat filter and, if the row is enabled,
 * reports the row to the adapter's item listener. onClick builds a join point from the static part
 * prepared when the class loads. It passes that join point and the aspect instance from aspectOf
 * to the advice method, which decides whether the body runs. The last source and last time are
 * read and written on that aspect instance, so every listener here that uses aspectOf takes part
 * in one shared record.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.smartlab.reponseentity.Device;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one smart-lab row, with the fast-click filter woven in around the real
 * handler.
 */
class DeviceItemClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution. It stays null until the static initializer runs, and every
     * onClick depends on it being set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Read when the click happens, not when the row is bound, so an item listener set after
     * binding is still used.
     */
    final SmartLabListAdapter adapter;
    /**
     * May be null; it is used only for the URL test that decides the second argument to the item
     * listener.
     */
    final Device device;
    /**
     * Passed on to the item listener, and its enable flag decides whether the click does anything.
     */
    final DeviceWrapper deviceWrapper;

    static {
        // Runs once when the class loads, so the static part exists before any instance can
        // receive a click.
        ajc$preClinit();
    }

    /**
     * Captures the row's data at bind time, so a click reports the item as it was when bound, not
     * the adapter's current entry.
     */
    DeviceItemClickListener(SmartLabListAdapter adapter, DeviceWrapper deviceWrapper, Device device) {
        this.adapter = adapter;
        this.deviceWrapper = deviceWrapper;
        this.device = device;
    }

    /**
     * Builds a method-execution signature for the public void onClick(View). The file name and the
     * trailing number are handed to the factory as they stand.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SmartLabListAdapter.java", DeviceItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.smartlab.adapter.DeviceItemClickListener",
                        "android.view.View", "v", "", "void"), 107);
    }

    @Override
    public void onClick(View v) {
        // A fresh join point is made for each click, with this listener as both this and target
        // and the view as the argument. The advice keys on getThis(), so the listener, not the
        // view, decides what counts as a repeat.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The same join point is passed twice, once typed as JoinPoint and once as
        // ProceedingJoinPoint, and the advice forwards the second to the body.
        onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores a repeated click on the same view within one second.
    private static final void onClick_aroundBody1$advice(DeviceItemClickListener listener, View v, JoinPoint joinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's hash, not the clicked view's. A new listener is created on
        // each bind, so a rebind resets the filter for that row.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, the key matches the last
        // accepted click, and less than 1000 ms have passed. For example, clicks at t=0 and t=999
        // on the same row run once, and a click at t=1000 runs again.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped click only logs. Nothing is recorded, so the window still counts from the
            // last accepted click: clicks at 0, 600 and 1100 run at 0, drop at 600 and run at
            // 1100.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allowance is turned off and the key and time are recorded before the handler
            // runs, so a click fired from inside the handler is also filtered.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // The clock is read again here, so the stored time is when the handler started, just
            // after the check.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any exception from the handler is printed and swallowed, so it never reaches the
            // view's click dispatch.
            try {
                onClick_aroundBody0(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only for accepted clicks. A disabled row still uses up the one-second window, because
     * the advice records the click before this test.
     */
    private static final void onClick_aroundBody0(DeviceItemClickListener listener, View v, JoinPoint joinPoint) {
        // Acts only on rows whose enable flag is exactly 1. isBind uses the same URL test as the
        // status text.
        if (listener.adapter.onItemClickListener != null && listener.deviceWrapper.getEnable() == 1) {
            // A null device gives false instead of throwing, because the null test short-circuits
            // before getUrl.
            listener.adapter.onItemClickListener.onOnItemClick(listener.deviceWrapper,
                    listener.device != null && !TextUtils.isEmpty(listener.device.getUrl()));
        }
    }
}
