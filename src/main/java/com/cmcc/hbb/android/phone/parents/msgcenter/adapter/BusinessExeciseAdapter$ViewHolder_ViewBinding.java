/*
 * Connects a BusinessExeciseAdapter.ViewHolder to the views of one row layout. The constructor
 * looks up each required view by id and stores it in the holder's fields. unbind clears the same
 * fields so the holder no longer refers to the views. The constructor must run before the holder's
 * fields are read, and unbind may run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BusinessExeciseAdapter$ViewHolder_ViewBinding<T extends BusinessExeciseAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public BusinessExeciseAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Each lookup fails with the quoted field name when the id is missing from the layout or, for
    // the typed lookups, when the view has another class. viewExeciseTop is kept as a plain View,
    // so it needs no cast.
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.viewExeciseTop = Utils.findRequiredView(view, R.id.view_execise_top, "field 'viewExeciseTop'");
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(view, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvCenterMsg = Utils.findRequiredViewAsType(view, R.id.tvCenterMsg, "field 'tvCenterMsg'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(view, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.llCenter = Utils.findRequiredViewAsType(view, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
  }
  
  @CallSuper
  public void unbind()
  {
    BusinessExeciseAdapter.ViewHolder holder = this.target;
    if (holder == null) {
      // A second unbind finds target already null and throws here, so callers must make exactly
      // one unbind call per binding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.tvTime = null;
    holder.viewExeciseTop = null;
    holder.tvTitle = null;
    holder.simpleDraweeView = null;
    holder.tvCenterMsg = null;
    holder.tvLable = null;
    holder.ivDetail = null;
    holder.llCenter = null;
    this.target = null;
  }
}
