/*
 * Binds the chat screen's fourteen view fields on a target activity to views looked up by id under
 * a source view, and clears those fields again in unbind. The constructor needs a source whose
 * view tree already contains every listed id. Unbind works only once: it nulls the stored target,
 * and any later call fails its guard.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;

public class HuanxinChatActivity_ViewBinding<T extends HuanxinChatActivity> implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public HuanxinChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class. Any layout change must keep every id below, each with a matching view type.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
    target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'", TextView.class);
    target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard stops a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views so they are not held after
    // teardown. A field added to the constructor must also be cleared here.
    target.rlContainer = null;
    target.titleBar = null;
    target.llIMExceptionTips = null;
    target.tvIMExceptionTips = null;
    target.tvIMReconnect = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.llCenter = null;
    target.llBottom = null;
    target.etContent = null;
    target.tvSend = null;
    target.ivAudio = null;
    target.ivImg = null;
    target.btnAudio = null;

    this.target = null;
  }
}
