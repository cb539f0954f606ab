/*
 * Finds six view fields of MainActivity by id under the given root view, and clears them again in
 * unbind. Each field is assigned through ButterKnife's Utils.findRequiredViewAsType, which fails
 * when a view is missing or has another type. unbind nulls every field and then its target, so it
 * can run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabBarItemGroup = Utils.findRequiredViewAsType(source, R.id.tabBarItemGroup, "field 'tabBarItemGroup'", TabBarItemGroup.class);
    target.rel_count = Utils.findRequiredViewAsType(source, R.id.rel_count, "field 'rel_count'", RelativeLayout.class);
    // The field count_img_background is bound to the id count_img1, not to an id matching its
    // name, so renaming either side must keep this pairing.
    target.count_img_background = Utils.findRequiredViewAsType(source, R.id.count_img1, "field 'count_img_background'", ImageView.class);
    target.count_img = Utils.findRequiredViewAsType(source, R.id.count_img, "field 'count_img'", ImageView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is cleared here; a field added there has to be nulled
    // here as well.
    target.viewPager = null;
    target.tabBarItemGroup = null;
    target.rel_count = null;
    target.count_img_background = null;
    target.count_img = null;
    target.text_count = null;

    this.target = null;
  }
}
