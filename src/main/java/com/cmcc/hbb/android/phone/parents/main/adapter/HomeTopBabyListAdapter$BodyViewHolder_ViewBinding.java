/*
 * Binds three views of a baby-list item into BodyViewHolder's fields by resource ID and clears
 * them again on unbind. The description string passed with each lookup names the field in the
 * error ButterKnife raises when a required view is missing or has the wrong type.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeTopBabyListAdapter$BodyViewHolder_ViewBinding<T extends HomeTopBabyListAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTopBabyListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.tvUser_display_name = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUser_display_name'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind works only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.ivSelected = null;
    target.tvUser_display_name = null;

    this.target = null;
  }
}
