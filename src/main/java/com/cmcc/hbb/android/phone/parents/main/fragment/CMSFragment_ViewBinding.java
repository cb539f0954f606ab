/*
 * Binds the CMSFragment's view fields and text fields to an inflated layout, and later releases
 * the views. The constructor looks up each view by resource id under source and checks its class,
 * then copies nine string resources into the fragment. unbind drops the binder's own reference and
 * nulls every view field the constructor set. Binding must happen on the UI thread after the
 * layout exists, and unbind may run only once per binder.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class CMSFragment_ViewBinding<T extends CMSFragment> implements Unbinder {
  /**
   * The fragment being filled in; it becomes null after unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  @UiThread
  public CMSFragment_ViewBinding(T target, View source) {
    // Stored so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // under source or the view is not of the given class. A layout change that drops or retypes
    // one of these views therefore fails at bind time rather than at first use.
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", RefreshStickyNavLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.sdvUser_avatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUser_avatar'", SimpleDraweeView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.vsNavSwitch = Utils.findRequiredViewAsType(source, R.id.vsNavSwitch, "field 'vsNavSwitch'", ViewSwitcher.class);
    target.recyclerViewBaby = Utils.findRequiredViewAsType(source, R.id.recyclerViewBaby, "field 'recyclerViewBaby'", RecyclerView.class);
    target.recyclerViewNav = Utils.findRequiredViewAsType(source, R.id.recyclerViewNav, "field 'recyclerViewNav'", RecyclerView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    target.sdvAd = Utils.findRequiredViewAsType(source, R.id.sdvAd, "field 'sdvAd'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    target.sdvSign = Utils.findRequiredViewAsType(source, R.id.sdvSign, "field 'sdvSign'", SimpleDraweeView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
    target.message_homefragment = Utils.findRequiredViewAsType(source, R.id.message_homefragment, "field 'message_homefragment'", ImageView.class);
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
    target.pbPublishProgress = Utils.findRequiredViewAsType(source, R.id.pbPublishProgress, "field 'pbPublishProgress'", ProgressBar.class);
    target.tvPublishTip = Utils.findRequiredViewAsType(source, R.id.tvPublishTip, "field 'tvPublishTip'", TextView.class);
    // Strings come from the resources of the source view's context, so they follow its locale and
    // configuration at bind time. They are plain values, and unbind leaves them in place.
    Resources res = source.getResources();
    target.action_common_create_baby = res.getString(R.string.action_common_create_baby);
    target.empty_common_not_create_baby = res.getString(R.string.empty_common_not_create_baby);
    target.action_common_join_class = res.getString(R.string.action_common_join_class);
    target.empty_common_not_join_class = res.getString(R.string.empty_common_not_join_class);
    target.action_common_open_vip = res.getString(R.string.action_common_open_vip);
    target.empty_common_not_user_vip = res.getString(R.string.empty_common_not_user_vip);
    target.empty_common_vip_text = res.getString(R.string.empty_common_vip_text);
    target.baby_is_show_vip = res.getString(R.string.baby_is_show_vip);
    target.baby_is_user_vip = res.getString(R.string.baby_is_user_vip);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means any later call sees null and throws,
    // while the nulling below still reaches the fragment.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are released; the fragment keeps its strings, which hold no reference
    // to the view tree.
    target.stickyNavLayout = null;
    target.topView = null;
    target.llTop = null;
    target.sdvUser_avatar = null;
    target.ivSwitch = null;
    target.vsNavSwitch = null;
    target.recyclerViewBaby = null;
    target.recyclerViewNav = null;
    target.flAdContainer = null;
    target.sdvAd = null;
    target.ivClose = null;
    target.llSign = null;
    target.sdvSign = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.ivPublish = null;
    target.message_homefragment = null;
    target.rlPublish = null;
    target.pbPublishProgress = null;
    target.tvPublishTip = null;
  }
}
