/*
 * Subclass of hellocharts' LineChartRenderer that only passes its constructor arguments to the
 * base renderer, so it draws as the base does; TAG holds the class name.
 */
package com.cmcc.hbb.android.phone.parents.splash;

import android.content.Context;

import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.Chart;

/**
 * 自定义绘制类
 */

public class CustomLinechartRender extends LineChartRenderer {

    public static final String TAG = "CustomLinechartRender";

    public CustomLinechartRender(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart, dataProvider);
    }

}
