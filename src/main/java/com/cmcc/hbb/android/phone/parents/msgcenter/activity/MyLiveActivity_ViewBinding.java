/*
 * Fills MyLiveActivity's three annotated view fields from a source view by id and nulls them again
 * in unbind. Unbind can run only once; a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MyLiveActivity_ViewBinding<T extends MyLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.flContainer = null;
    target.recyclerView = null;

    // Once target is cleared, any later unbind hits the guard above.
    this.target = null;
  }
}
