/*
 * Fills TemperatureActivity's seven annotated view fields with views looked up by id in a source
 * view, and sets them back to null on unbind. The constructor must run before the activity uses
 * those fields. Each lookup goes through findRequiredViewAsType, which takes the id, a field
 * description and the expected class.
 */
package com.app.android.parents.me.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.android.parents.me.widget.TemperatureView;
import com.app.cmandroid.widget.BaseTitleBar;

import lecho.lib.hellocharts.view.LineChartView;

public class TemperatureActivity_ViewBinding<T extends TemperatureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TemperatureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tv_dateTip, "field 'tvDateTip'", TextView.class);
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.temperatureView, "field 'temperatureView'", TemperatureView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvFever = Utils.findRequiredViewAsType(source, R.id.tv_fever, "field 'tvFever'", TextView.class);
    target.tvLowTemperature = Utils.findRequiredViewAsType(source, R.id.tv_low_temperature, "field 'tvLowTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvDateTip = null;
    target.temperatureView = null;
    target.chart = null;
    target.tvNormal = null;
    target.tvFever = null;
    target.tvLowTemperature = null;

    // Dropping the reference is what lets the check above catch a repeat unbind.
    this.target = null;
  }
}
