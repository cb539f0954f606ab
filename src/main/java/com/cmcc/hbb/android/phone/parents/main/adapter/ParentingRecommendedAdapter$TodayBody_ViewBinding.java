/*
 * Connects the title, content and image views of a ParentingRecommendedAdapter.TodayBody holder to
 * its item layout by resource id, and clears them on unbind(). The fields must exist in the
 * layout, or construction fails; a second unbind() throws.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ParentingRecommendedAdapter$TodayBody_ViewBinding<T extends ParentingRecommendedAdapter.TodayBody> implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() relies on this.
   */
  protected T target;

  @UiThread
  public ParentingRecommendedAdapter$TodayBody_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts to the given class, failing if the view is
    // missing.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tvTitile, "field 'tvTitile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvTitile = null;
    target.tvContent = null;

    // Cleared after the fields, marking these bindings as released.
    this.target = null;
  }
}
