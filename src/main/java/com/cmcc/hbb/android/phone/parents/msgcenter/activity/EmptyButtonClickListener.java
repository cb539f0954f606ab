/*
 * Handles the empty-state button for either of two activities, passing each click through a
 * one-second repeat-click filter before running it. Each instance holds exactly one of activity or
 * familyActivity, set by its constructor. onClick builds a join point and hands it to
 * onClickAdvice. onClickAdvice checks and updates the shared FastClickBlockAspect state before
 * calling onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Calls getImMessageInfoN on the activity's presenter when the empty button is clicked, with
 * repeat clicks dropped. On the family activity list it handles the retry button of the empty
 * layout by showing loading and reloading the list.
 */
class EmptyButtonClickListener implements android.view.View.OnClickListener {
  static {
    // The join point descriptors must exist before any onClick, so they are built once when the
    // class loads.
    preClinit();
  }

  private static void preClinit() {
    Factory factory = new Factory("CommunicateIMActivity.java", EmptyButtonClickListener.class);
    joinPointStatic =
        factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.parents.msgcenter.activity.EmptyButtonClickListener",
            "android.view.View", "v", "", "void"), 84);
    // A second descriptor names FamilyActivityActivity as the source, and onClick picks it when
    // familyActivity is set.
    Factory familyFactory = new Factory("FamilyActivityActivity.java", EmptyButtonClickListener.class);
    familyJoinPointStatic = familyFactory.makeSJP("method-execution", familyFactory.makeMethodSig("1", "onClick",
        "com.cmcc.hbb.android.phone.parents.msgcenter.activity.EmptyButtonClickListener",
        "android.view.View", "v", "", "void"), 92);
  }

  private static final void onClickBody(EmptyButtonClickListener listener, View v,
      JoinPoint point) {
    // A non-null familyActivity means the family constructor was used and activity is null, so
    // this branch must return before the presenter call.
    if (listener.familyActivity != null) {
      listener.familyActivity.mEmptyLayout.showLoading();
      listener.familyActivity.refreshData();
      return;
    }
    listener.activity.mPresenter.getImMessageInfoN();
  }

  // Drops a repeated click on the same target within one second.
  private static final void onClickAdvice(EmptyButtonClickListener listener, View v,
      JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
    // getThis() is this listener, so the hash identifies the listener object, not the clicked
    // View.
    int hashCode = joinPoint.getThis().hashCode();
    // The click runs if the aspect's isAllowFastClick flag is true, if the last click was on
    // another target, or if at least 1000 ms have passed. For example, clicks on one listener at
    // 0, 600 and 1200 ms run, drop and run, because the dropped click leaves the stored time at 0.
    if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(
        aspect)
        != hashCode)
        || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(
        aspect) >= 1000L) {
      // Clearing the flag and storing this hash and time before the body runs makes a second click
      // on the same listener within a second be dropped.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(
          aspect, false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(
          aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(
          aspect, System.currentTimeMillis());
      // Any throwable from the body is printed and swallowed, so a failing reload never leaves the
      // click handler.
      try {
        onClickBody(listener, v, joinPoint);
      } catch (Throwable ex) {
        ex.printStackTrace();
      }
    } else {
      // A dropped click only writes a debug log.
      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
          "重复点击,已过滤");
    }
  }

  private static JoinPoint.StaticPart joinPointStatic;
  private static JoinPoint.StaticPart familyJoinPointStatic;

  EmptyButtonClickListener(CommunicateIMActivity paramCommunicateIMActivity) {
    activity = paramCommunicateIMActivity;
    familyActivity = null;
  }

  EmptyButtonClickListener(FamilyActivityActivity activity) {
    this.activity = null;
    this.familyActivity = activity;
  }

  final CommunicateIMActivity activity;
  final FamilyActivityActivity familyActivity;

  @Override
  public void onClick(View v) {
    JoinPoint point = Factory.makeJP(familyActivity != null ? familyJoinPointStatic : joinPointStatic,
        this, this, v);
    onClickAdvice(this, v, point,
        FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
  }
}
