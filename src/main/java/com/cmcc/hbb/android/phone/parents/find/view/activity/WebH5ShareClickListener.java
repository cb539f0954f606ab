/*
 * Shares the page currently held by WebH5Activity through a share panel, after filtering out a
 * repeated tap on the same listener within one second. onClick wraps the click in a join point and
 * passes it, with the shared FastClickBlockAspect instance, to onClickAdvice. That method reads
 * and writes the aspect's allowance flag, last hash and last time, and only an accepted click
 * reaches onClickLogged. onClickLogged builds the share through ShareUtils.getInstance(), using
 * the activity's collectionUrl field as the target URL.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens a share panel for the page held by the activity, with WeChat and
 * WeChat Moments as the offered targets.
 */
class WebH5ShareClickListener implements View.OnClickListener {
    /**
     * The only per-instance state; everything the share needs is fetched through this reference.
     */
    final WebH5Activity activity;
    /**
     * Null until the class finishes loading; preClinit fills it before any instance can be
     * clicked.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        // The factory ties the static join point to this class and records the source file name
        // given here.
        Factory factory = new Factory("WebH5Activity.java", WebH5ShareClickListener.class);
        // Built once when the class loads, so every click reuses the same static join point
        // description instead of building a new one.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5ShareClickListener", "android.view.View", "v", "", "void"), 592);
    }

    /**
     * Keeps the activity reference for use at click time; nothing is read from the activity here.
     */
    WebH5ShareClickListener(WebH5Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads title, target URL and school name from the activity at click time, so the share always
     * reflects the page's current values.
     */
    private static final void onClickLogged(View v, WebH5ShareClickListener listener) {
        // The description is formatted from a string resource with the school name as its only
        // argument.
        ShareUtils.getInstance().setFromActivity(listener.activity).setTitle(listener.activity.mShareTitle).setDesc(listener.activity.getString(R.string.format_share_classmoment_from, new Object[]{GlobalConstants.school_name})).setTargetUrl(listener.activity.collectionUrl).setResImage(R.mipmap.ic_launcher).shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override public void onClick(View v) {
        // The listener itself is passed as both this and target, so the repeat check below keys on
        // this listener object rather than on the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // aspectOf returns the aspect object whose fields act as the single shared last-click
        // record.
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(WebH5ShareClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Two clicks count as the same only when the listener hash codes match; two different
        // listeners with equal hash codes would also block each other.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // All three conditions must hold to drop a click. Example: a click at 5000 ms followed by
        // one at 5800 ms on this listener is dropped (800 < 1000), but a second click at 6000 ms
        // passes.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            // A filtered click is logged at debug level under the aspect's TAG and goes no
            // further.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            // Returning before the setters keeps the stored time of the previous accepted click,
            // so a burst of taps cannot extend the block.
            return;
        }
        // Clearing the allow flag before recording the click means any earlier one-off permission
        // to click fast is used up by this click.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // Stores this listener's hash, so the next click from any listener is compared against it;
        // a click on a different listener replaces it.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
        // The time is taken before the share runs, so the one-second window starts when the click
        // is accepted, not when the share finishes.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Any Throwable from the share is printed and swallowed, so a failure never reaches the
        // view's click dispatch.
        try {
            // onClickLogged is static and has no this, so the listener is passed in explicitly.
            onClickLogged(view, listener);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
