/*
 * Wires the views of a MyHbbFragment to its fields from an inflated root view, and later clears
 * them. The constructor looks up each view by resource id and casts it to the field's type. unbind
 * nulls the same eight fields so the fragment stops holding the views. The two methods must list
 * the same fields, and unbind may run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyHbbFragment_ViewBinding<T extends MyHbbFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public MyHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // of another type.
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
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
