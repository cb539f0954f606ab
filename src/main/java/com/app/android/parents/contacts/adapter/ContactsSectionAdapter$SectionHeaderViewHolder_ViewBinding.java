/*
 * Connects a SectionHeaderViewHolder to the views of one contact record row. Date, behaviour icon,
 * comment text, time line and divider are looked up by id inside the row and written into the
 * holder. unbind nulls all five fields and the target, so a second call throws.
 */
package com.app.android.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.CircleImageView;

public class ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.SectionHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
    // The divider is bound as a plain View with no cast; the adapter only changes its visibility.
    target.sectionDivider = Utils.findRequiredView(source, R.id.section_divider, "field 'sectionDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateText = null;
    target.image = null;
    target.comment = null;
    target.timeText = null;
    target.sectionDivider = null;

    this.target = null;
  }
}
