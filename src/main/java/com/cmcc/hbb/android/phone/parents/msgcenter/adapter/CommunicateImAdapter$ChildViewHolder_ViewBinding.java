/*
 * Connects a CommunicateImAdapter.ChildViewHolder to the views of one teacher row. The constructor
 * looks up the avatar, name and container views by id and stores them in the holder's fields.
 * unbind nulls those fields and the target. Each lookup fails with the quoted field name if the id
 * is missing or the view's class differs, and unbind throws when called a second time.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunicateImAdapter$ChildViewHolder_ViewBinding<T extends CommunicateImAdapter.ChildViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CommunicateImAdapter$ChildViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.userImage = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }
  
  @CallSuper
  public void unbind()
  {
    CommunicateImAdapter.ChildViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.userImage = null;
    holder.userName = null;
    holder.llContainer = null;
    this.target = null;
  }
}
