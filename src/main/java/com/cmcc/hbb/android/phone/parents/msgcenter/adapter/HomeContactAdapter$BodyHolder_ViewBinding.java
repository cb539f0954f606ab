/*
 * Wires and clears the six view fields of a contact-list row holder. The constructor looks up each
 * view by id in the inflated row, casts it to the field's type and keeps the holder in target.
 * unbind nulls those same fields and then target, so a second call to unbind throws.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.SquartTextView;

public class HomeContactAdapter$BodyHolder_ViewBinding<T extends HomeContactAdapter.BodyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeContactAdapter$BodyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing from the row layout or the view has
    // another type, and the quoted field name goes into that error message.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.stvRedPoint = Utils.findRequiredViewAsType(source, R.id.stvRedPoint, "field 'stvRedPoint'", SquartTextView.class);
    target.tTvDisplayTitle = Utils.findRequiredViewAsType(source, R.id.tvDisplayTitle, "field 'tTvDisplayTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.ivMsgStatus = Utils.findRequiredViewAsType(source, R.id.ivMsgStatus, "field 'ivMsgStatus'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.stvRedPoint = null;
    target.tTvDisplayTitle = null;
    target.tvCreateTime = null;
    target.ivMsgStatus = null;
    target.tvContent = null;

    this.target = null;
  }
}
