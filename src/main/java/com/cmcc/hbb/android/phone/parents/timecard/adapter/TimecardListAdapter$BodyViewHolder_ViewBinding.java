/*
 * Binds the four views of a card row's view holder by looking each one up by id in the source view
 * and casting it to its widget type. unbind clears those same fields and forgets the holder, so
 * the binding is meant to be used once.
 */
package com.cmcc.hbb.android.phone.parents.timecard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class TimecardListAdapter$BodyViewHolder_ViewBinding<T extends TimecardListAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TimecardListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error that is raised
    // when the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tvCardStatus, "field 'tvCardStatus'", TextView.class);
    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so unbind works only once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardNo = null;
    target.tvCardStatus = null;
    target.ivMoreOpt = null;
  }
}
