/*
 * Butter Knife binding for ContactsActivity: the constructor looks up the title bar, refresh
 * layout and list by id in the given root view and assigns them to the activity's fields, and
 * unbind sets them back to null.
 */
package com.cmcc.hbb.android.phone.parents.contacts.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type; the quoted field name goes into that error
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
