/*
 * Opens the video player for a class-group post when its row is clicked. The click goes through
 * the same one-second repeat filter kept on the shared FastClickBlockAspect instance. onClick
 * builds a join point from the static part made at class load and passes it to onClickAdvice.
 * onClickAdvice either logs and drops a fast repeat of this listener, or records the click and
 * runs onClickBody. onClickBody reads the post's video and chooses local or remote cover and video
 * URLs depending on whether the post failed to publish. It then starts the player from the
 * adapter's context with that publish-failed flag.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the video player for a class-group post, behind the same one-second
 * repeat-click filter.
 */
class HomeListMomentVideoClickListener implements View.OnClickListener {
    /**
     * Null until ajc$preClinit runs from the static initializer; onClick needs it set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Supplies both the publish-failed check and, through its adapter, the context used to start
     * the player.
     */
    final HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder;
    /**
     * Its data object must be a ClassGroupEntity for the body to succeed.
     */
    final HomeAggregationEntity homeAggregationEntity;

    /**
     * Unlike the other row listeners, no position is captured, because starting the player does
     * not report back to the item listener.
     */
    HomeListMomentVideoClickListener(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder, HomeAggregationEntity homeAggregationEntity) {
        this.holder = holder;
        this.homeAggregationEntity = homeAggregationEntity;
    }


    static {
        HomeListMomentVideoClickListener.ajc$preClinit();
    }

    /**
     * The listener is both this and target of the join point, so the filter in onClickAdvice keys
     * on this listener.
     */
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(HomeListMomentVideoClickListener.ajc$tjp_0, this, this, v);
        HomeListMomentVideoClickListener
                .onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }


    /**
     * A repeat click on this listener within 1000 ms of the last recorded click is logged and
     * ignored. Any other click replaces the recorded target and time.
     */
    private static final void onClickAdvice(HomeListMomentVideoClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A rebind that creates a new listener gives a new hash, so the first click on the new
        // listener is not filtered by clicks on the old one.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Repeated clicks on the same target within one second are dropped
        if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            // The stored time is left as it was, so the window keeps counting from the last
            // accepted click rather than from this dropped one.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }

        // State is written before the body so that an exception in the player launch still counts
        // as a click for filtering.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Failures such as a wrong data type or a missing video are printed and swallowed rather
        // than crashing the click handler.
        try {
            HomeListMomentVideoClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }catch (Throwable temp) {
            temp.printStackTrace();
        }
    }

    /**
     * Runs once from the static block to build the static part for onClick(View).
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListMomentVideoClickListener.class);
        HomeListMomentVideoClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListMomentVideoClickListener", "android.view.View", "v", "", "void"), 418);
    }

    /**
     * The JoinPoint argument is not used here; every step reads only the captured holder and
     * entity.
     */
    private static final void onClickBody(HomeListMomentVideoClickListener listener, View view, JoinPoint joinPoint) {
        // Assumes the entity's data object is a ClassGroupEntity carrying a video. Anything else
        // throws, and the exception is caught by the advice.
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) listener.homeAggregationEntity.getDataObj();
        // A null video makes either branch below throw a NullPointerException, which the advice
        // catches, so the player is not started.
        VideoEntity video = classGroupEntity.getVideo();
        // The publish-failed state decides whether local or remote files are played, and it is
        // also passed to the player.
        boolean publishFailed = listener.holder.isPublishFailed(classGroupEntity);
        // Both URLs are assigned on every path before the player is started.
        String coverUrl;
        String videoUrl;
        // A post that failed to publish is played from its local files
        if(publishFailed) {
            // Local values are used as returned, with no domain or endpoint added.
            coverUrl = video.getLocalCoverUrl();
            videoUrl = video.getLocalVideoUrl();
        }
        else {
            // Remote case: the cover gets the image domain prepended, and the video URL is the
            // file endpoint joined by File.separator, for example endpoint + "/" + "abc.mp4".
            coverUrl = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
            videoUrl = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
        }

        // The adapter's context launches the player, so the holder must still belong to a live
        // adapter.
        VideoPlayerActivity.showActivity(listener.holder.adapter.mContext, publishFailed, coverUrl, videoUrl);
    }
}
