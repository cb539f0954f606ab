/*
 * Wires the three views of a CollectAdapter item to its ViewHolder fields and clears them again.
 * The constructor looks up each view by id inside the item view and casts it to the field's type.
 * unbind then nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.cmcc.hbb.android.phone.parents.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class CollectAdapter$ViewHolder_ViewBinding<T extends CollectAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contentImage =
        Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.contentImage = null;
    target.content = null;

    this.target = null;
  }
}
