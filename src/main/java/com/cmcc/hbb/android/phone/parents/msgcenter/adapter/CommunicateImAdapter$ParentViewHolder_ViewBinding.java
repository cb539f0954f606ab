/*
 * Connects a CommunicateImAdapter.ParentViewHolder to the two text views of a class header row,
 * storing them in the holder on construction. unbind clears both fields and the target, and it
 * throws if the target is already cleared, so it may run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class CommunicateImAdapter$ParentViewHolder_ViewBinding<T extends CommunicateImAdapter.ParentViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CommunicateImAdapter$ParentViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tvClassName = Utils.findRequiredViewAsType(view, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(view, R.id.tvClassNum, "field 'tvClassNum'", TextView.class);
  }
  
  @CallSuper
  public void unbind()
  {
    CommunicateImAdapter.ParentViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.tvClassName = null;
    holder.tvClassNum = null;
    this.target = null;
  }
}
