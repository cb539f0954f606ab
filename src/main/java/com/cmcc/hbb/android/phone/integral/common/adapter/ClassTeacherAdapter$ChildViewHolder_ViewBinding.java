/*
 * Attaches the three view fields of a ClassTeacherAdapter.ChildViewHolder to views found by id
 * under the given root, and detaches them again in unbind. Each Utils.findRequiredViewAsType call
 * requires a view with that id and type to exist, and the quoted field name is passed along to
 * describe the lookup.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassTeacherAdapter$ChildViewHolder_ViewBinding<T extends ClassTeacherAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTeacherAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call lands here and throws;
    // each instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.llContainer = null;

    this.target = null;
  }
}
