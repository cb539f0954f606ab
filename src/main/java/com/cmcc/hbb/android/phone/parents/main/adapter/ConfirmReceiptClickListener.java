/*
 * Sends a tap on a notification's confirm-receipt button to the adapter's mOnItemOptListener, with
 * the entity and position captured at bind. It runs behind the same duplicate-click gate that
 * BackClickListener uses. The join-point descriptor is built once at class load, and each onClick
 * checks and then updates the gate state held on the FastClickBlockAspect singleton. Because that
 * state is a single shared slot, a click accepted on another gated listener replaces the stored
 * key. The next tap here then passes even within one second.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmReceiptClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassGroupNotificationAdapter adapter;
    final ClassGroupEntity entity;
    final int position;

    ConfirmReceiptClickListener(ClassGroupNotificationAdapter adapter, ClassGroupEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    /**
     * Runs once the gate accepts the click; the clicked view becomes the first onOpt argument.
     */
    private static final void onClick_aroundBody0(ConfirmReceiptClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.mOnItemOptListener.onOpt(view, listener.entity, ClassGroupNotificationAdapter.OPT_TYPE_CONFIRM_RECEIPT, listener.position);
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any onClick hands it to
     * Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupNotificationAdapter.java", ConfirmReceiptClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.ConfirmReceiptClickListener", "android.view.View", "v", "", "void"), 70);
    }

    static {
        ajc$preClinit();
    }

    // 1秒内重复点击同一视图时忽略
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        ConfirmReceiptClickListener listener = this;
        View clickedView = view;
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
        // Keyed on this listener instance, not the view. Each bind creates a new listener, so a
        // rebind also changes the key.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: after a click accepted at 10000 ms, a tap at 10400 ms is dropped (400 < 1000)
        // and records nothing, so a tap at 11050 ms passes (1050). The whole check is skipped
        // while isAllowFastClick is on.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // The window is stamped with this tap's own time. The flag goes back off, so any allowance
        // covers one click only.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        // Anything thrown by onOpt is caught and printed here, including the NullPointerException
        // from a null mOnItemOptListener.
        try {
            onClick_aroundBody0(listener, clickedView, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
