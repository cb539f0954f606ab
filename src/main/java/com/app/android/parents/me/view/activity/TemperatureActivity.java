/*
 * Shows a body temperature screen: a gauge for the latest reading of the day, a line chart of
 * daily readings, and counts of normal, fever and low readings. bindData shows the loading dialog
 * and starts two presenter requests. TemperatureCallback feeds the gauge. TemperatureListCallback
 * dismisses the dialog, builds the chart through showLineData and fills the counts. When the list
 * request fails, returns nothing or has no line data, the chart gets a thirty-day blank date axis
 * from getInitLineData instead. The chart's vertical range is fixed at 34 to 43 degrees.
 */
package com.app.android.parents.me.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.me.models.LineYInfo;
import com.app.android.parents.me.presenter.TemperaturePresenter;
import com.app.android.parents.me.view.ITemperatureListView;
import com.app.android.parents.me.view.ITemperatureView;
import com.app.android.parents.me.widget.TemperatureView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.temperature.responseentity.TemperatureDataEntity;
import com.app.data.temperature.responseentity.TemperatureEntity;
import com.app.data.temperature.responseentity.TemperatureLineEntity;
import com.app.data.temperature.responseentity.TemperatureStatistics;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 体温trends path的约束:
 * 	温度低于34° 或者 高于43° 的点不画出来
 *
 */
public class TemperatureActivity extends BaseParentsActivity{

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.tv_dateTip)
    TextView tvDateTip;

    @BindView(R.id.temperatureView)
    TemperatureView temperatureView;

    @BindView(R.id.chart)
    LineChartView chart;

    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_fever)
    TextView tvFever;
    @BindView(R.id.tv_low_temperature)
    TextView tvLowTemperature;

    private LoadingDialog mLoadingDialog;
    private TemperaturePresenter mPresenter;

    /**
     * Rebuilt on every showLineData call and handed to the chart as its whole data set.
     */
    private LineChartData mLineChartData;
    /**
     * Formats with one decimal place, so 37 prints as "37.0" and 36.52 as "36.5"; it is used in
     * the point labels.
     */
    private DecimalFormat mDecimalFormat;

    /**
     * Raised by one for each non-null entry in showLineData, and read by resetViewport as the
     * viewport's right edge.
     */
    private int mNumberOfPoints = 0;
    /**
     * Number of series showLineData builds; each pass rebuilds the same X axis and adds one Line
     * from the same data.
     */
    private int mNumberOfLines = 1;
    /**
     * Colors loaded by initColor and read only by getPointColorByTemperature.
     */
    private int mLowTemperatureRect;
    private int mNormalTemperatureRect;
    private int mLowHotTemperatureRect;
    private int mHighHotTemperatureRect;
    private int mHigherHotTemperatureRect;
    /**
     * Colored reference values for the right Y axis, rebuilt by initLineRightYData before each
     * chart build.
     */
    private List<LineYInfo> mLineYInfos;

    public TemperatureActivity() {
        mDecimalFormat = new DecimalFormat("#.0");
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected int onLayoutInflater() {
        return R.layout.activity_temperature;
    }

    /**
     * Value selection is enabled because the lines show labels only for the selected point, so a
     * point's label appears only after a tap.
     */
    @Override protected void initViews(Bundle savedInstanceState) {
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.grid_temperature)));
        titleBar.showDivider();
        mLoadingDialog = new LoadingDialog(this);

        chart.setValueSelectionEnabled(true);
    }

    @Override protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override public void onItemClick(BaseTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    /**
     * The tip joins today's date with the weekday number from DateUtils. The presenter is bound
     * until DESTROY, so results stop arriving once the activity is destroyed. The one loading
     * dialog covers both requests, and only the list callback dismisses it.
     */
    @Override protected void bindData() {
        Calendar calendar = Calendar.getInstance();
        tvDateTip.setText(DateUtils.DATE_FORMAT6.format(calendar.getTime()) + "  " + getString(R.string.msg_temperature_date_tip, DateUtils.dayForWeek(calendar) + ""));


        mPresenter = new TemperaturePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog.show(R.string.loading_data);
        mPresenter.getTemperatureToday(new TemperatureCallback());
        mPresenter.getTemperatureStatistics("0", new TemperatureListCallback());
    }

    /**
     * Sets both the maximum and the current viewport, so the chart first shows the full range from
     * 0 to mNumberOfPoints across and 34 to 43 degrees up. showLineData then zooms in on that
     * range.
     */
    private void resetViewport() {
        // Reset viewport height range to (34,43)
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 34;
        v.top = 43;
        v.left = 0;
        v.right = mNumberOfPoints;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    /**
     * Each non-null entry j gets an X axis label at x = j, whether or not its point is drawn, so
     * dates keep their position. For example, 30 entries give 30 labels, and a point is added only
     * where the reading lies between 34 and 43.
     */
    private void showLineData(List<TemperatureLineEntity> datas) {
        initLineRightYData();
        initColor();

        List<Line> lines = new ArrayList<>();

        mLineChartData = new LineChartData(lines);
        for (int i = 0; i < mNumberOfLines; i++) {

            List<PointValue> values = new ArrayList<>();
            
            Axis axisX = new Axis().setHasLines(true);
            axisX.setMaxLabelChars(5);
            axisX.setTextSize(8);
            List<AxisValue> axisValues = new ArrayList<AxisValue>();

            int size = datas.size();
            for (int j = 0; j < size; j++) {
                TemperatureLineEntity entity = datas.get(j);
                if(entity != null)  {
                    AxisValue axisValue = new AxisValue(j);
                    axisValue.setLabel(entity.getDate());
                    axisValues.add(axisValue);

                    // Counted before the range check, so a reading outside the range still widens
                    // the viewport by one slot.
                    mNumberOfPoints++;

                    // 温度低于34° 或者 高于43° 的点不画
                    float temperature = entity.getTemperature();
                    // A reading of 33.9 is skipped here. Its date label stays, and the line joins
                    // the drawn points on either side of it.
                    if(temperature < 34 || temperature > 43) {
                        continue;
                    }
                    PointValue pointValue = new PointValue(j, entity.getTemperature());
                    pointValue.setLabel(entity.getTime() + " 体温" + mDecimalFormat.format(temperature) + "℃");
                    // The gauge looks up colors in tenths of a degree, so 37.6 is passed as 376
                    // and the point takes that tick's color.
                    pointValue.darkenColor = temperatureView.getCurrentTemperatureTickInfo((int) (temperature * 10)).currentTemperatureColor;
                    values.add(pointValue);
                }
            }
            axisX.setValues(axisValues);
            mLineChartData.setAxisXBottom(axisX);

            Line line = new Line(values);
            line.setPointRadius(4);
            line.setColor(getResColor(R.color.temperature_line_color));
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }

        //设置y轴数据
        Axis axisLeftY = new Axis().setHasLines(true).setHasSeparationLine(false);;
        axisLeftY.setMaxLabelChars(2);
        axisLeftY.setTextSize(8);
        List<AxisValue> axisYValues = new ArrayList<>();
        for (int i = 34; i <= 43; i++) {
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel("" + i);
            axisYValues.add(axisValue);
        }
        axisLeftY.setValues(axisYValues);
        mLineChartData.setAxisYLeft(axisLeftY);

        //设置右边Y轴数据
        Axis axisRightY = new Axis().setHasLines(true).setHasSeparationLine(false);
        axisRightY.setMaxLabelChars(5);
        axisRightY.setTextSize(8);
        List<AxisValue> axisYRightValues = new ArrayList<>();
        for (LineYInfo yInfo : mLineYInfos) {
            AxisValue axisValue = new AxisValue(yInfo.value);
            axisValue.setLabel(yInfo.value + "℃");
            axisValue.lineColor = yInfo.color;
            axisValue.textColor = yInfo.color;
            axisYRightValues.add(axisValue);
        }
        axisRightY.setValues(axisYRightValues);
        mLineChartData.setAxisYRight(axisRightY);

        // 影藏图标的下滑区域
        mLineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

        chart.setLineChartData(mLineChartData);

        // Called after the data is set, so the fixed range applies to the chart as just filled.
        resetViewport();

        chart.setZoomType(ZoomType.HORIZONTAL);
        // Centers a horizontal zoom of 5 near the right end. With 30 points the right edge is 30,
        // so the view centers on 26 and shows about six days, the most recent ones.
        chart.setZoomLevel(chart.getMaximumViewport().right - 4, chart.getMaximumViewport().bottom, 5);
    }

    /**
     * The order of adding sets the order of the right axis values.
     */
    private void initLineRightYData() {
        mLineYInfos = new ArrayList<>();
        mLineYInfos.add(new LineYInfo(36 , getResColor(R.color.temperature_right_y_35)));
        mLineYInfos.add(new LineYInfo(37.5f , getResColor(R.color.temperature_right_y_37)));
        mLineYInfos.add(new LineYInfo(38 , getResColor(R.color.temperature_right_y_38)));
        mLineYInfos.add(new LineYInfo(40.5f , getResColor(R.color.temperature_right_y_40)));
    }

    /**
     * Buckets the reading in tenths of a degree. For example, 37.8 becomes 378 and falls in the
     * 375–380 band. Anything outside 340–430 falls back to the normal color.
     */
    private int getPointColorByTemperature(float temperature) {
        /**
         * 正常体温：360到375
             偏高：375到380
             发热：380到405
         */
        int temp = (int) (temperature * 10);
        return temp >= 340 && temp < 360 ? mLowTemperatureRect : temp >= 360 && temp < 375 ? mNormalTemperatureRect : temp >= 375 && temp < 380 ? mLowHotTemperatureRect : temp >= 380 && temp < 405 ? mHighHotTemperatureRect : temp >= 405 && temp <=430 ? mHigherHotTemperatureRect : mNormalTemperatureRect;
    }

    private void initColor() {
        mLowTemperatureRect = getResColor(R.color.low_temperature_rect);
        mNormalTemperatureRect = getResColor(R.color.normal_temperature_rect);
        mLowHotTemperatureRect = getResColor(R.color.low_hot_temperature_rect);
        mHighHotTemperatureRect = getResColor(R.color.high_hot_temperature_rect);
        mHigherHotTemperatureRect = getResColor(R.color.higher_hot_temperature_rect);
    }

    /**
     * Each count is turned into text and put into its string resource template.
     */
    private void showStatistics(TemperatureStatistics statistics) {
        tvNormal.setText(String.format(getString(R.string.msg_temperature_normal), statistics.getNormal() + ""));
        tvFever.setText(String.format(getString(R.string.msg_temperature_fever), statistics.getFever() + ""));
        tvLowTemperature.setText(String.format(getString(R.string.msg_temperature_low_temperature), statistics.getLow_temperature() + ""));
    }

    private class TemperatureCallback implements ITemperatureView {

        @Override
        public void onSuccess(List<TemperatureEntity> datas) {
            // Only the first entry is used. The reading becomes tenths, so 36.6 goes to the gauge
            // as 366. Characters 8–9 and 10–11 of the time string become hours and minutes, so a
            // string whose characters 8–11 are 1530 shows 15:30.
            TemperatureEntity entity = datas.get(0);
            int temperature = (int) ((entity.getTemperature()) * 10);
            String time = entity.getTime();
            temperatureView.setTemperatureData(temperature, time.substring(8, 10) + ":" + time.substring(10, 12));
        }

        @Override
        public void onFail(Throwable e) {
            // When the request fails, the gauge shows only its tick marks and no reading.
            temperatureView.setShowTickOnly();
        }

        @Override
        public void onEmpty() {
            temperatureView.setShowTickOnly();
        }
    }

    /**
     * Builds 30 placeholder entries that carry only a date: the 29 days before today as MM/dd,
     * oldest first, then "今天" last as today.
     */
    private List<TemperatureLineEntity> getInitLineData() {
        List<TemperatureLineEntity> lineEntities = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        for(int i = 29; i >= 1; i--) {
            // A fresh Calendar each pass, because add changes it in place and the offsets must
            // count from today.
            Calendar calendar = Calendar.getInstance();

            TemperatureLineEntity entity = new TemperatureLineEntity();
            calendar.add(Calendar.DATE, -i);
            String date = dateFormat.format(calendar.getTime());
            entity.setDate(date);
            lineEntities.add(entity);
        }
        TemperatureLineEntity entity = new TemperatureLineEntity();
        entity.setDate("今天");
        lineEntities.add(entity);
        return lineEntities;
    }

    private class TemperatureListCallback implements ITemperatureListView {
        @Override
        public void onSuccess(TemperatureDataEntity data) {
            // The dialog is dismissed first in each branch, whatever the result.
            mLoadingDialog.dismiss();

            List <TemperatureLineEntity> lineEntities = data.getLine();
            // A null or empty line list is treated as no data, and the chart falls back to the
            // dated placeholder axis.
            if (lineEntities == null || lineEntities.size() == 0 ) {
                lineEntities = getInitLineData();
            }
            showLineData(lineEntities);

            TemperatureStatistics statistics = data.getStatistics();
            // Without statistics the count views keep their earlier text.
            if(statistics != null) {
                showStatistics(statistics);
            }
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            // The error is reported, and the chart still gets the placeholder axis so it is never
            // left empty.
            DataExceptionUtils.showException(e);
            showLineData(getInitLineData());
        }

        @Override
        public void onEmpty() {
            mLoadingDialog.dismiss();
            showLineData(getInitLineData());
        }
    }

    private int getResColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }
}
