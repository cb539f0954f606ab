/*
 * Binds the check-in screen's views to CheckinNewActivity's fields. The constructor looks up each
 * view by id under the source view and assigns it to the matching target field. unbind() then sets
 * every one of those fields back to null and drops the reference to the target. One binding object
 * is good for exactly one bind and unbind cycle.
 */
package com.app.android.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.SquartTextView;
import com.app.cmandroid.widget.BaseTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class CheckinNewActivity_ViewBinding<T extends CheckinNewActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(). A null value here means the
   * bindings were already released.
   */
  protected T target;

  @UiThread
  public CheckinNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view has another type, it fails and the
    // quoted field description goes into the error message, so the activity never gets a null
    // view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
    target.tvHasArrive = Utils.findRequiredViewAsType(source, R.id.tvHasArrive, "field 'tvHasArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    target.tvQueqin = Utils.findRequiredViewAsType(source, R.id.tvQueqin, "field 'tvQueqin'", TextView.class);
    target.momentNewNum = Utils.findRequiredViewAsType(source, R.id.moment_new_num, "field 'momentNewNum'", SquartTextView.class);
    target.llQiandao = Utils.findRequiredViewAsType(source, R.id.llQiandao, "field 'llQiandao'", LinearLayout.class);
    target.lleave = Utils.findRequiredViewAsType(source, R.id.llleave, "field 'lleave'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails loudly here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be garbage collected once the activity no
    // longer needs them.
    target.titleBar = null;
    target.calendarView = null;
    target.weekTitleView = null;
    target.tvHasArrive = null;
    target.tvLeave = null;
    target.tvQueqin = null;
    target.momentNewNum = null;
    target.llQiandao = null;
    target.lleave = null;
    target.llTip = null;
    target.ivDelete = null;

    // This is cleared last, after the fields. A repeat call then hits the null check above.
    this.target = null;
  }
}
