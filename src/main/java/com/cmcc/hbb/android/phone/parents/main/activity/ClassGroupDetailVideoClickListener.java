/*
 * Opens VideoPlayerActivity for the video of the moment held by ClassGroupDetailActivity. onClick
 * turns the click into an AspectJ join point and passes it, with the FastClickBlockAspect
 * instance, to onClickAdvice. The advice reads and writes that aspect's allow flag, last listener
 * hash and last click time. When the click passes, onClickBody builds the cover URL through
 * FileUrlUtils and the video URL from EnvUrlConstants.QINIU_FILEURL_ENDPOINT, then starts the
 * player. A second tap on this listener within 1000 ms is dropped, so one double tap does not
 * start the player twice.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;

/**
 * Click listener for the moment's video; every click passes through the fast-click filter in
 * onClickAdvice before the body runs.
 */
class ClassGroupDetailVideoClickListener implements View.OnClickListener {
    /**
     * Null until the static initializer runs; read by every onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickTjp = null;

    /**
     * Context for starting the player and owner of mClassGroupEntity.
     */
    final ClassGroupDetailActivity activity;

    static {
        // Fills onClickTjp at class load.
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassGroupDetailActivity.java", ClassGroupDetailVideoClickListener.class);
        // Built once when the class loads and shared by every click, so only the per-click join
        // point is made in onClick.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailVideoClickListener", "android.view.View", "v", "", "void"), 383);
    }

    @Override
    public void onClick(View v) {
        // Per-click join point with this listener as this and target and the view as argument;
        // getThis() on it gives the repeat key.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickTjp, this, this, v);
        // Routes the click through the filter instead of running the body directly; calling
        // onClickBody here would drop the one-second guard.
        onClickAdvice(this, v, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Stores the activity with no null check.
     */
    ClassGroupDetailVideoClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(ClassGroupDetailVideoClickListener listener, View v, JoinPoint joinPoint) {
        // Assumes the entity and its video are non-null; a null here throws, and the advice
        // catches it, so the click silently does nothing.
        VideoEntity video = listener.activity.mClassGroupEntity.getVideo();
        // FileUrlUtils makes the entity's cover path absolute; the video path uses a different
        // base below.
        String cover_url = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
        // The video path is joined to the endpoint with File.separator, which is "/" on Android,
        // giving endpoint + "/" + path.
        String video_url = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
        // Starts the player with the activity as context and the cover and video URLs built above.
        VideoPlayerActivity.showActivity(listener.activity, false, cover_url, video_url);
    }

    /**
     * Example: taps on this listener at t=0 and t=250, with no other listener in between and the
     * flag clear. The first passes and stamps 0. The second has the same hash and a 250 ms gap, so
     * it is dropped. Had another listener been accepted at t=100, the stored hash would differ and
     * the t=250 tap would pass.
     */
    private static final void onClickAdvice(ClassGroupDetailVideoClickListener adviceTarget, View v, JoinPoint joinPoint, FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Identity of the listener, not of the clicked view, so two buttons sharing one listener
        // count as the same target.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // The allow flag is cleared on every accepted click, so it only lets one click through
            // each time it is set.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Replaces the stored hash, so only the last accepted listener is tracked.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Time is recorded before the body runs, so a slow or failing body still starts the
            // one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any throwable from the body is printed and swallowed, so a click failure never
            // reaches the view framework.
            try {
                onClickBody(adviceTarget, v, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Dropped clicks only leave a debug log entry; nothing is shown to the user.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
