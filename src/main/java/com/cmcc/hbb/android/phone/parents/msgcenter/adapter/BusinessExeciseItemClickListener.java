/*
 * Passes a tap on a business exercise row to the row's view holder, together with the entity and
 * position captured when the listener was made, unless the repeat-click filter drops it. The class
 * initializer builds the static join point once. Each onClick wraps it with this listener and the
 * view into a runtime join point and hands it to the advice method, which reads and updates the
 * last-click hash and time in FastClickBlockAspect before it calls the body. That state is global
 * to the aspect, so an accepted tap here also moves the window that other filtered listeners
 * compare against.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a business exercise row, wrapped by FastClickBlockAspect's repeat-click
 * filter.
 */
class BusinessExeciseItemClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Holder, entity and position are fixed at construction; a tap reports these values, not
   * whatever row the holder shows later.
   */
  final BusinessExeciseAdapter.ViewHolder holder;
  final BusinessExeciseEntity entity;
  final int position;
  
  /**
   * The static join point must exist before the first onClick builds its runtime join point from
   * it.
   */
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    // The file name and class given here become the source location that the join point reports.
    Factory factory = new Factory("BusinessExeciseAdapter.java", BusinessExeciseItemClickListener.class);
    // Describes onClick by its signature; the trailing 125 is the source line recorded for the
    // join point.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.adapter.BusinessExeciseItemClickListener", "android.view.View", "v", "", "void"), 125);
  }
  
  @Override
  public void onClick(View view)
  {
    // Passing this as both this and target makes getThis() in the advice return this listener,
    // whose hash is the filter key.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
    // Every click goes through the aspect's advice rather than straight to the handler body.
    onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
  }
  
  // Drops a repeated click on the same listener within one second.
  private static final void onClick_aroundBody1$advice(BusinessExeciseItemClickListener listener, View view, JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint)
  {
    // The key is this listener's hash, so the filter is per listener, and a new listener from a
    // rebind counts as different.
    int hashCode = proceedingPoint.getThis().hashCode();
    // Blocked only when fast clicks are off, the same listener fired last, and under 1000 ms
    // passed; e.g. clicks at 0 and 999 ms block the second, at 1000 ms it passes.
    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
        && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
    {
      // A dropped tap only logs and leaves the stored time untouched, so the window keeps running
      // from the accepted tap: taps at 0, 700 and 1100 ms run the first and the third.
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    }
    else
    {
      // State is updated before the handler runs, so a second click during the handler is already
      // filtered.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
      // Only a matching hash inside the second is filtered, so a tap on another row right after
      // this one still goes through.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        // proceedingPoint is passed as the body's join point; the body itself works only from the
        // listener's captured fields.
        onClick_aroundBody0(listener, view, proceedingPoint);
      }
      catch (Throwable e)
      {
        // Exceptions from the handler are printed and swallowed, never reaching the view system.
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Each listener belongs to one bound row, so its identity hash is what tells rows apart in the
   * filter.
   */
  BusinessExeciseItemClickListener(BusinessExeciseAdapter.ViewHolder holder, BusinessExeciseEntity entity, int position)
  {
    this.holder = holder;
    this.entity = entity;
    this.position = position;
  }
  
  private static final void onClick_aroundBody0(BusinessExeciseItemClickListener listener, View view, JoinPoint point)
  {
    // 1 equals TYPE_OPT_CLICK; position is the one captured at bind time.
    listener.holder.onItemClick(view, listener.entity, listener.position);
  }
}
