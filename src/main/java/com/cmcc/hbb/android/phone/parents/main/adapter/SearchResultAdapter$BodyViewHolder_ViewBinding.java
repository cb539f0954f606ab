/*
 * Connects the eight view fields of a search-result body holder to the child views of its item
 * view, looked up by id, and later disconnects them. The constructor fills every field at once and
 * keeps the holder. unbind() sets each field and the kept holder back to null, so it works only
 * once per binding.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultAdapter$BodyViewHolder_ViewBinding<T extends SearchResultAdapter.BodyViewHolder>
  implements Unbinder
{
  /**
   * Holder whose fields were filled; unbind() sets it to null, and a null value here marks the
   * binding as already cleared.
   */
  protected T target;
  
  @UiThread
  public SearchResultAdapter$BodyViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Each lookup is required: ButterKnife fails right away if no view has this id or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.ivTypeLogo = Utils.findRequiredViewAsType(view, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(view, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.flow149ImgLayout = Utils.findRequiredViewAsType(view, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(view, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(view, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(view, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null holder means unbind() already ran, so a second call throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.flow149ImgLayout = null;
    target.tvContent = null;
    target.tvCreatorDisplayName = null;
    target.rlContent = null;
    target.sdvImage = null;
    // Clearing the reference last lets the holder and its views be collected, and arms the check
    // above for any later call.
    this.target = null;
  }
}
