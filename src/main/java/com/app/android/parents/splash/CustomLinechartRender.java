/*
 * Subclasses the hellocharts line chart renderer without changing its behavior; the constructor
 * only passes the context, chart and data provider up to the parent.
 */
package com.app.android.parents.splash;

import android.content.Context;

import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.Chart;

public class CustomLinechartRender extends LineChartRenderer {

    public static final String TAG = "CustomLinechartRender";

    public CustomLinechartRender(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart, dataProvider);

    }
}
