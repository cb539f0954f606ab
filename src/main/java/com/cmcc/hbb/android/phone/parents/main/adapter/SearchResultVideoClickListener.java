/*
 * Opens the video player for a search result's video when its video area is tapped. The tap first
 * passes through FastClickBlockAspect's one-second repeat filter, written out in the advice method
 * and fed by a join point built from the static part made at class load. An accepted tap builds a
 * preview URL from the cover URL and a video URL from the file endpoint and stored path. It then
 * starts VideoPlayerActivity with the search adapter's context. The filter state is the aspect
 * singleton's, so it is shared with every other filtered listener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Video area click listener. It opens the player for the entity's video, with the same one-second
 * repeat-tap filter as the row listener.
 */
class SearchResultVideoClickListener
  implements View.OnClickListener
{
  /**
   * This is set by ajc$preClinit when the class loads. Every onClick needs it non-null for makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Only the holder and entity are kept, because the video tap needs no position.
   */
  final SearchResultAdapter.BodyViewHolder holder;
  final SearchResultEntity entity;
  
  static
  {
    ajc$preClinit();
  }
  
  SearchResultVideoClickListener(SearchResultAdapter.BodyViewHolder holder, SearchResultEntity entity)
  {
    this.holder = holder;
    this.entity = entity;
  }
  
  /**
   * getVideo() must return a video here, because its cover and video URLs are read directly.
   */
  private static final void onClick_aroundBody0(SearchResultVideoClickListener listener, View view, JoinPoint joinPoint)
  {
    // If getVideo() returns null, the next line throws NullPointerException. The advice catches
    // and prints it, so the tap opens nothing.
    VideoEntity video = listener.entity.getVideo();
    // The cover URL is completed with the image domain and shown as the player preview.
    String previewUrl = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
    // The video URL is the endpoint, File.separator, then the stored path. On Android the
    // separator is "/", so a path "a/b.mp4" gives endpoint + "/a/b.mp4".
    String videoUrl = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
    // Passes false as the player's second argument. The adapter's context is used to start the
    // activity.
    VideoPlayerActivity.showActivity(listener.holder.getSearchResultAdapter().mContext, false, previewUrl, videoUrl);
  }
  
  private static final void onClick_aroundBody1$advice(SearchResultVideoClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    // The filter works as in the row listener. State is shared, so a tap here followed within one
    // second by a row tap still passes, because the hashCode differs.
    int hashCode = proceedingJoinPoint.getThis().hashCode();
    // For example, an accepted tap at t=0, then one by this same listener at t=400, fails every
    // test and is dropped. Another at t=1000 passes, because the stored time is still 0.
    if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode) || (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L))
    {
      // The three writes happen before the player opens, so a failure while opening still starts
      // the one-second window.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        // Exceptions from opening the player are printed and swallowed.
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
        return;
      }
      catch (Throwable e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // The dropped tap is only logged under the aspect's TAG, and the stored hash and time stay
      // as they were.
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("SearchResultAdapter.java", SearchResultVideoClickListener.class);
    // The static part names onClick(View) of this class as a method-execution join point for the
    // aspect.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.SearchResultVideoClickListener", "android.view.View", "v", "", "void"), 197);
  }
  
  @Override
  public void onClick(View view)
  {
    // The listener is both this and target, and the view is the sole argument. getThis() in the
    // advice yields this listener for the hash.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
    onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}
