/*
 * Binds the seven annotated view fields of TemperatureActivity and releases them again. The
 * constructor looks each id up in source, casts the view to the field's type and assigns it. A
 * missing view or one of another type makes the lookup fail with an error naming the field. unbind
 * sets the same fields to null and drops the target, so it may run only once.
 */
package com.cmcc.hbb.android.phone.parents.me.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.me.widget.TemperatureView;
import com.hx.hbb.phone.widget.ColorTitleBar;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 代码由ButterKnife注解框架生成
 */
public class TemperatureActivity_ViewBinding<T extends TemperatureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TemperatureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when lookup or cast fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tv_dateTip, "field 'tvDateTip'", TextView.class);
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.temperatureView, "field 'temperatureView'", TemperatureView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvFever = Utils.findRequiredViewAsType(source, R.id.tv_fever, "field 'tvFever'", TextView.class);
    target.tvLowTemperature = Utils.findRequiredViewAsType(source, R.id.tv_low_temperature, "field 'tvLowTemperature'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvDateTip = null;
    target.temperatureView = null;
    target.chart = null;
    target.tvNormal = null;
    target.tvFever = null;
    target.tvLowTemperature = null;

    // Clearing target is what lets a later unbind detect that the bindings are gone.
    this.target = null;
  }
}
