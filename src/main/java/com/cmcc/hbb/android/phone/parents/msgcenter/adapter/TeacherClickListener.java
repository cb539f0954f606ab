/*
 * Reports a tap on a teacher contact row to the adapter's item listener with the row's
 * TeacherEntity, unless the repeat filter drops it. The static join point is built once in the
 * class initializer. Each onClick wraps it with this listener and the view and calls the advice
 * method, which checks the last-click hash and time kept in FastClickBlockAspect, records the tap
 * when accepted, and then runs the body. That filter state is shared by every listener that uses
 * the aspect, so an accepted tap anywhere moves the common window.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a contact row, wrapped by FastClickBlockAspect's repeat-click filter.
 */
class TeacherClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The adapter is kept rather than its listener, so the body reads mOnItemListener at tap time
   * and sees a listener set after this row was bound.
   */
  final CommunicateImAdapter adapter;
  final TeacherEntity teacherEntity;
  
  /**
   * The static join point must exist before the first onClick uses it.
   */
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    // The file name and class given here become the source location that the static join point
    // reports.
    Factory factory = new Factory("CommunicateImAdapter.java", TeacherClickListener.class);
    // Describes onClick by its signature; the trailing 125 is the source line recorded for the
    // join point.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.adapter.TeacherClickListener", "android.view.View", "v", "", "void"), 125);
  }
  
  @Override
  public void onClick(View view)
  {
    // Passing this as both this and target makes getThis() return this listener, whose hash is the
    // filter key.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
    // Every click goes through the advice, not straight to the handler body.
    onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
  }
  
  // Drops a repeated click on the same listener within one second.
  private static final void onClick_aroundBody1$advice(TeacherClickListener listener, View view, JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint)
  {
    // Keyed on this listener's hash; rebinding makes a new listener, which is not filtered against
    // the old one.
    int hashCode = proceedingPoint.getThis().hashCode();
    // Blocked only when fast clicks are off, the same listener fired last, and under 1000 ms
    // passed; 0 then 500 ms blocks, 0 then 1200 ms passes.
    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
        && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
    {
      // A dropped tap only logs and does not move the stored time: taps at 0, 600 and 1100 ms run
      // the first and the third.
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    }
    else
    {
      // Recorded before the handler runs, so clicks during it are filtered too.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
      // Only the same hash inside the second is filtered, so a tap on a different contact right
      // after this one is accepted.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        // The join point is handed on, but the body uses only the adapter and entity fields.
        onClick_aroundBody0(listener, view, proceedingPoint);
      }
      catch (Throwable e)
      {
        // Handler exceptions are printed and swallowed.
        e.printStackTrace();
      }
    }
  }
  
  /**
   * One listener per bound row; its identity hash distinguishes rows in the filter.
   */
  TeacherClickListener(CommunicateImAdapter adapter, TeacherEntity teacherEntity)
  {
    this.adapter = adapter;
    this.teacherEntity = teacherEntity;
  }
  
  private static final void onClick_aroundBody0(TeacherClickListener listener, View view, JoinPoint point)
  {
    // mOnItemListener must be set before a click, since it is called without a null check.
    listener.adapter.mOnItemListener.onClick(listener.teacherEntity);
  }
}
