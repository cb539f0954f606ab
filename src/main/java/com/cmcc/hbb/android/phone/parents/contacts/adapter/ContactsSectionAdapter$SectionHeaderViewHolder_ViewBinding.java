/*
 * Links a contact record row holder to its layout. The constructor fills the date, icon, comment,
 * time and divider fields from the row view. unbind sets each of them to null and then releases
 * the holder, and calling it twice throws.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.SectionHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
    // The divider is looked up as a plain View with no type check, because the holder only toggles
    // its visibility.
    target.sectionDivider = Utils.findRequiredView(source, R.id.section_divider, "field 'sectionDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding cannot be reused once cleared, because this.target stays null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateText = null;
    target.image = null;
    target.comment = null;
    target.timeText = null;
    target.sectionDivider = null;

    this.target = null;
  }
}
