/*
 * Copies views from a root View into the view fields of a ClassGroupDetailActivity and later
 * clears them again. The constructor looks up each view by its resource id, checks its type and
 * stores it on the target. unbind then sets every one of those fields back to null. Calls must run
 * in that order, and each instance unbinds once: a second unbind throws because the stored target
 * is already null.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.NoScrollRecycleView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T accepts ClassGroupDetailActivity or any subclass, so fields are written on whatever instance
 * is passed in.
 */
public class ClassGroupDetailActivity_ViewBinding<T extends ClassGroupDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup searches source's hierarchy for the id and checks the
   * view against the given class. The quoted field name is what the Butterknife error reports when
   * a view is missing or has another type. A failure stops binding partway, leaving earlier fields
   * set.
   */
  @UiThread
  public ClassGroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.sdvUser_avatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUser_avatar'", SimpleDraweeView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    // Custom widget types such as this one must match the class used in the layout, or the type
    // check fails.
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.flowLayoutLikeAvatar = Utils.findRequiredViewAsType(source, R.id.flowLayoutLikeAvatar, "field 'flowLayoutLikeAvatar'", TagFlowLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", NoScrollRecycleView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call nulls this.target, so a repeat throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is reset so the activity keeps no references to its views after unbinding. The
    // list must mirror the assignments in the constructor.
    target.titleBar = null;
    target.llCenter = null;
    target.svContent = null;
    target.sdvUser_avatar = null;
    target.tvCreatorDisplayName = null;
    target.tvClassName = null;
    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.flow149ImgLayout = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.tvConfirmReceipt = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.flowLayoutLikeAvatar = null;
    target.tvComment = null;
    target.recyclerViewComment = null;
    target.etContent = null;
    target.tvSend = null;
    target.llBottom = null;
    target.rlContent = null;
    target.sdvImage = null;

    // Drops the binding's own reference to the activity and arms the check above for any later
    // call.
    this.target = null;
  }
}
