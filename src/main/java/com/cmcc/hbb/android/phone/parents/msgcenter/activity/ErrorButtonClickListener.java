/*
 * Handles the retry button on the error state of CommunicateIMActivity by asking its presenter to
 * reload, after the same one-second repeat-click filter used for the empty button.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorButtonClickListener implements android.view.View.OnClickListener {

  static {
    // The join point descriptor is built once at class load so every onClick can reuse it.
    preClinit();
  }

  private static void preClinit() {
    Factory factory = new Factory("CommunicateIMActivity.java", ErrorButtonClickListener.class);
    joinPointStatic =
        factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.cmcc.hbb.android.phone.parents.msgcenter.activity.ErrorButtonClickListener",
            "android.view.View", "v", "", "void"), 78);
  }

  private static final void onClickBody(ErrorButtonClickListener listener, View v,
      JoinPoint point) {
    // mPresenter is set in bindData, and the error state is only shown from onFail, a presenter
    // callback, so the presenter exists by the time this button can be pressed.
    listener.activity.mPresenter.getImMessageInfoN();
  }

  // Drops a repeated click on the same target within one second.
  private static final void onClickAdvice(ErrorButtonClickListener listener, View v,
      JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
    // The hash comes from this listener, not the View. FastClickBlockAspect.aspectOf() gives one
    // shared state, so a click here and one on the empty button count as different targets.
    int hashCode = joinPoint.getThis().hashCode();
    // The click runs when isAllowFastClick is true, when the last target differs, or when 1000 ms
    // or more have passed. A second tap 400 ms after the first on the same button is dropped, and
    // one 1000 ms after it runs.
    if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(
        aspect)
        != hashCode)
        || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(
        aspect) >= 1000L) {
      // State is recorded before the body, so a body that throws still counts as the last click.
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(
          aspect, false);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(
          aspect, hashCode);
      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(
          aspect, System.currentTimeMillis());
      // Throwables are printed and not rethrown, so the click handler always returns normally.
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

  ErrorButtonClickListener(CommunicateIMActivity paramCommunicateIMActivity) {
    activity = paramCommunicateIMActivity;
  }

  final CommunicateIMActivity activity;

  @Override
  public void onClick(View v) {
    // The join point carries this listener as both this and target, and the view as its argument.
    JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
    onClickAdvice(this, v, point,
        FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
  }
}
