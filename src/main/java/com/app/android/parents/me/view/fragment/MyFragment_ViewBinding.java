package com.app.android.parents.me.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns each bound view field of the fragment from the inflated layout, and clears them again on
 * unbind.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout, or its view has another type,
    // binding fails immediately with an error naming the field.
    target.meRecyler = Utils.findRequiredViewAsType(source, R.id.me_recyle, "field 'meRecyler'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageView'", SimpleDraweeView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'usernameTv'", TextView.class);
    target.textClassName = Utils.findRequiredViewAsType(source, R.id.text_class_name, "field 'textClassName'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.llShellTask = Utils.findRequiredViewAsType(source, R.id.llShellTask, "field 'llShellTask'", LinearLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment does not keep views alive after its view is destroyed.
    // Any code touching them afterwards gets null.
    target.meRecyler = null;
    target.headerLayout = null;
    target.imageView = null;
    target.usernameTv = null;
    target.textClassName = null;
    target.setting = null;
    target.llShellTask = null;
    target.tvTotalIntegral = null;

    this.target = null;
  }
}
