/*
 * Routes a tap on a search-result row through FastClickBlockAspect's shared repeat filter and, if
 * it passes, reports it to the search adapter's item listener. Loading the class runs
 * ajc$preClinit, which fills ajc$tjp_0. Each onClick wraps that static part into a join point and
 * hands it, with the aspect singleton, to the advice method. The advice calls onClick_aroundBody0
 * only for accepted taps. Accepted taps overwrite the aspect's last hash and time, while dropped
 * taps change nothing.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener. onClick runs through FastClickBlockAspect, which drops repeated taps, before
 * forwarding to the adapter's item listener.
 */
class SearchResultItemClickListener
  implements View.OnClickListener
{
  /**
   * This is filled once by ajc$preClinit from the static block. onClick passes it to makeJP, so it
   * must be set before any tap.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Values captured when the row was bound. The position is the one at bind time, not a live
   * lookup.
   */
  final SearchResultAdapter.BodyViewHolder holder;
  final SearchResultEntity entity;
  final int position;
  
  static
  {
    ajc$preClinit();
  }
  
  SearchResultItemClickListener(SearchResultAdapter.BodyViewHolder holder, SearchResultEntity entity, int position)
  {
    this.holder = holder;
    this.entity = entity;
    this.position = position;
  }
  
  /**
   * The view passed to onClick is ignored. The reported view is always the holder's itemView.
   */
  private static final void onClick_aroundBody0(SearchResultItemClickListener listener, View view, JoinPoint joinPoint)
  {
    // Reports the row view, its entity, option code 1 (OPT_ITEM) and the bound position. The
    // adapter's mOnItemOptListener must be set before the first click.
    listener.holder.getSearchResultAdapter().mOnItemOptListener.onOpt(listener.holder.itemView, listener.entity, SearchResultAdapter.OPT_ITEM, listener.position);
  }
  
  private static final void onClick_aroundBody1$advice(SearchResultItemClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    // The click is allowed if fast clicks are enabled, if it comes from a different listener
    // object than the last one, or if at least 1000 ms have passed. A second tap on the same row
    // within one second is dropped.
    int hashCode = proceedingJoinPoint.getThis().hashCode();
    // Worked case: an accepted tap at t=0 stores time 0. A tap by the same listener at t=999 fails
    // all three tests and is logged. At t=1000 the difference is 1000, which is not below the
    // limit, so it passes.
    if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode) || (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L))
    {
      // The aspect state is shared by all filtered listeners. Each accepted click resets the allow
      // flag and records this listener and the time.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        // Any exception from the handler is printed and swallowed, so it does not propagate out of
        // onClick.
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
      // A dropped tap is only logged under the aspect's TAG. Its time is not stored, so the window
      // keeps counting from the last accepted tap.
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
  }
  
  private static void ajc$preClinit()
  {
    // The static part describes onClick(View) of this class as a method-execution join point,
    // which the aspect receives through the join point.
    Factory factory = new Factory("SearchResultAdapter.java", SearchResultItemClickListener.class);
    // The static join point describes onClick(View) for the aspect.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.SearchResultItemClickListener", "android.view.View", "v", "", "void"), 179);
  }
  
  @Override
  public void onClick(View view)
  {
    // this is both the executing object and the target, and the view is the only argument.
    // getThis() in the advice returns this listener for hashing.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
    onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}
