/*
 * Wires a FamilyDetailsAdapter.HeaderHolder to the header layout's views. The constructor looks up
 * each view by id and assigns it to the holder's field, and unbind sets all of those fields to
 * null. The holder's ButterKnife.bind call is what creates this object, and unbind may succeed
 * only once per instance.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class FamilyDetailsAdapter$HeaderHolder_ViewBinding<T extends FamilyDetailsAdapter.HeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyDetailsAdapter$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type throws while the holder is
    // being built, with the quoted text naming the field.
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", LinearLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.activity_linear = Utils.findRequiredViewAsType(source, R.id.activity_linear, "field 'activity_linear'", LinearLayout.class);
    target.publishLayout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publishLayout'", RelativeLayout.class);
    // Field names and ids differ here: activityText reads R.id.activity_content and courseText
    // reads R.id.course_content, so a renamed id must be changed in both places.
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activityText'", TextView.class);
    target.courseText = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'courseText'", TextView.class);
    target.publishText = Utils.findRequiredViewAsType(source, R.id.publish_text, "field 'publishText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // family_syn is bound from R.id.familyinfo_syn, the same id that the holder's @BindView
    // annotation names.
    target.family_syn = Utils.findRequiredViewAsType(source, R.id.familyinfo_syn, "field 'family_syn'", CheckBox.class);
    target.lianjie = Utils.findRequiredViewAsType(source, R.id.lianjie, "field 'lianjie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target becomes null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityLayout = null;
    target.courseLayout = null;
    target.activity_linear = null;
    target.publishLayout = null;
    target.activityText = null;
    target.courseText = null;
    target.publishText = null;
    target.emptyLayout = null;
    target.family_syn = null;
    target.lianjie = null;

    // Dropping the holder reference lets the holder be collected and arms the guard above.
    this.target = null;
  }
}
