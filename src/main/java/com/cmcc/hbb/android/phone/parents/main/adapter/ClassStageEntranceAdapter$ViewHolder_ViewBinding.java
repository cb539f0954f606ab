/*
 * Connects a ClassStageEntranceAdapter.ViewHolder to its item view. The constructor looks up the
 * image and title views by id and stores them in the holder's fields. unbind clears those fields
 * and the target, so each binding can be cleared only once.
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

public class ClassStageEntranceAdapter$ViewHolder_ViewBinding<T extends ClassStageEntranceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassStageEntranceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the inflated layout, naming the
    // field in the message.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvEntranceName = Utils.findRequiredViewAsType(source, R.id.tvEntranceName, "field 'tvEntranceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvEntranceName = null;

    this.target = null;
  }
}
