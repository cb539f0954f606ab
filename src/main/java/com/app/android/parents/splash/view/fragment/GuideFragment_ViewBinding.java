/*
 * Connects a GuideFragment's two view fields to views found by id in a source view. unbind clears
 * them again and can succeed only once per binding.
 */
package com.app.android.parents.splash.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required lookup: a missing view, or one of another type, throws instead of leaving
    // the field null.
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.guide_image, "field 'guideImage'", ImageView.class);
    target.comeinBtn = Utils.findRequiredViewAsType(source, R.id.comein_btn, "field 'comeinBtn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideImage = null;
    target.comeinBtn = null;

    this.target = null;
  }
}
