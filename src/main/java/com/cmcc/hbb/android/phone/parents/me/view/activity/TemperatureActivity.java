/*
 * Shows a child's body temperature page: the latest reading on a dial, plus a line chart of daily
 * readings with summary counts. bindData starts two presenter requests, and their callbacks fill
 * the views. TemperatureListCallback passes the entries to showLineData. That method builds one
 * line, a date axis, a 34–43 left axis and a right axis of band limits, then sets the viewport and
 * zoom. When the list request fails or returns nothing, a placeholder list of the last 30 dates
 * keeps the axes drawn.
 */
package com.cmcc.hbb.android.phone.parents.me.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.me.models.LineYInfo;
import com.cmcc.hbb.android.phone.parents.me.presenter.TemperaturePresenter;
import com.cmcc.hbb.android.phone.parents.me.view.ITemperatureListView;
import com.cmcc.hbb.android.phone.parents.me.view.ITemperatureView;
import com.cmcc.hbb.android.phone.parents.me.widget.TemperatureView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureLineEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureStatistics;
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
 * 体温
 */
@Route(path = "/baby/temperature")
public class TemperatureActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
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
    /**
     * Counts every non-null entry passed through showLineData, including readings skipped for
     * being out of range; resetViewport uses it as the right edge of the x range.
     */
    private int mNumberOfPoints = 0;                           //点的总数
    /**
     * Loop count for showLineData; with 1 it builds a single line.
     */
    private int mNumberOfLines = 1;                            //折线的个数
    /**
     * The pattern keeps one decimal: 36.5 gives "36.5" and 37 gives "37.0".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#.0"); //保留小数点后1位
    private LineChartData mLineChartData;                      //折线数据
    private List<LineYInfo> mLineYInfos;                       //右边Y轴刻度信息
    private TemperaturePresenter mPresenter;                   //体温Presenter

    /**
     * Band colours loaded by initColor and read by getPointColorByTemperature; they stay 0 until
     * initColor runs.
     */
    private int mLowTemperatureRect;                        // 体温过低区域颜色
    private int mNormalTemperatureRect;                         // 体温正常区域颜色
    private int mLowHotTemperatureRect;                        // 低热区域颜色
    private int mHighHotTemperatureRect;                         // 高热区域颜色
    private int mHigherHotTemperatureRect;                      // 超高热区域颜色

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_temperature;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);

        // Works with setHasLabelsOnlyForSelected on the line: a tapped point stays selected, and
        // only that point shows its time-and-temperature label.
        chart.setValueSelectionEnabled(true);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int res) {
                // Only the left title-bar item reacts; it closes the page.
                if (res == R.id.left_layout) {
                    finish();
                }
            }
        });

    }

    @Override
    protected void bindData() {
        Calendar calendar = Calendar.getInstance();
        // Today's date in DATE_FORMAT6, followed by the weekday from DateUtils.dayForWeek inserted
        // into the tip string.
        tvDateTip.setText(DateUtils.DATE_FORMAT6.format(calendar.getTime()) + "  " + getString(R.string.msg_temperature_date_tip, DateUtils.dayForWeek(calendar) + ""));

        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity's lifecycle, so
        // their results stop arriving once it is destroyed.
        mPresenter = new TemperaturePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Shown once for both requests, but only TemperatureListCallback dismisses it.
        mLoadingDialog.show(R.string.loading_data);

        // 获取最新体温数据
        mPresenter.getTemperatureToday(new TemperatureCallback());

        // 拉取折线图数据
        mPresenter.getTemperatureStatistics("0", new TemperatureListCallback());
    }

    private void resetViewport() {
        // Reset viewport height range to (34,43)
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 34;
        v.top = 43;
        v.left = 0;
        // x runs from 0 to the point count, so with 30 entries the range is 0 to 30 while indices
        // 0 to 29 carry the points.
        v.right = mNumberOfPoints;
        // The maximum viewport is set first so the current viewport can take the whole new range
        // before setZoomLevel narrows it.
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    /**
     * 显示折线图
     * 横坐标为日期，纵坐标为34至43度
     */
    private void showLineData(List<TemperatureLineEntity> list) {
        // Both helpers run on every call, so the right-axis list and the band colours are rebuilt
        // each time data arrives.
        initLineRightYData();
        initColor();

        List<Line> lines = new ArrayList<Line>();
        mLineChartData = new LineChartData(lines);

        for (int i = 0; i < mNumberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            // 底部轴标签
            Axis axisX = new Axis().setHasLines(true);
            // Five characters fit the MM/dd placeholder dates, e.g. "03/15".
            axisX.setMaxLabelChars(5);
            axisX.setTextSize(8);

            List<AxisValue> axisValuesX = new ArrayList<>();

            int size = list.size();
            for (int index = 0; index < size; index++) {
                TemperatureLineEntity entity = list.get(index);
                if (entity != null) {
                    // The x position is the list index, and the point below uses the same index,
                    // so labels and points line up.
                    AxisValue axisValue = new AxisValue(index);
                    axisValue.setLabel(entity.getDate());
                    axisValuesX.add(axisValue);

                    mNumberOfPoints++;
                    float temperature = entity.getTemperature();
                    // 超出范围的不画
                    if (temperature < 34 || temperature > 43) {
                        continue;
                    }
                    PointValue pointValue = new PointValue(index, entity.getTemperature());
                    // This label is shown only while the point is selected, e.g. the time plus "
                    // 体温36.5℃" for 36.5.
                    pointValue.setLabel(entity.getTime() + " 体温" + mDecimalFormat.format(temperature) + "℃");
                    // hellocharts 1.5.8 keeps no colour per point, so the points take the line's
                    // colour rather than the dial's tick colour for the value.
                    values.add(pointValue);
                }
            }
            // Runs inside the line loop, so each pass replaces the bottom axis; with one line this
            // happens once.
            axisX.setValues(axisValuesX);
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

        // 左边Y轴
        Axis axisLeftY = new Axis().setHasLines(true).setHasSeparationLine(false);
        axisLeftY.setMaxLabelChars(2);
        axisLeftY.setTextSize(8);

        List<AxisValue> axisValuesLeftY = new ArrayList<>();
        for (int i = 34; i <= 43; i++) {
            AxisValue value = new AxisValue(i);
            value.setLabel(i+"");
            axisValuesLeftY.add(value);
        }

        axisLeftY.setValues(axisValuesLeftY);
        mLineChartData.setAxisYLeft(axisLeftY);

        // 右侧Y轴刻度
        Axis axisRightY = new Axis().setHasLines(true).setHasSeparationLine(false);
        axisRightY.setMaxLabelChars(5);
        axisRightY.setTextSize(8);

        List<AxisValue> axisValuesRightY = new ArrayList<>();

        // Right-side ticks mark the band limits at 36, 37.5, 38 and 40.5 ℃.
        for (LineYInfo lineYInfo : mLineYInfos) {
            // Float concatenation gives labels such as "36.0℃" and "37.5℃"; the colour held in
            // each LineYInfo is not read here.
            AxisValue value = new AxisValue(lineYInfo.value);
            value.setLabel(lineYInfo.value + "℃");
            // hellocharts 1.5.8 keeps no colour per axis value; the band colours are not drawn.

            axisValuesRightY.add(value);
        }
        axisRightY.setValues(axisValuesRightY);
        mLineChartData.setAxisYRight(axisRightY);

        // Sets the baseline for filled areas to negative infinity; the line itself is not filled.
        mLineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(mLineChartData);

        resetViewport();
        chart.setZoomType(ZoomType.HORIZONTAL);
        // Applies zoom level 5, horizontal only, around x = right − 4 and the bottom value. With
        // 30 points the view centres near index 26 and opens on the latest dates.
        chart.setZoomLevel(chart.getMaximumViewport().right - 4, chart.getMaximumViewport().bottom, 5);
    }

    /**
     * 初始化右侧y轴刻度信息
     */
    private void initLineRightYData() {
        mLineYInfos = new ArrayList<>();
        // The four values are the band limits also used in getPointColorByTemperature: 36, 37.5,
        // 38 and 40.5.
        mLineYInfos.add(new LineYInfo(36, getResColor(R.color.temperature_right_y_35))); // 36
        mLineYInfos.add(new LineYInfo(37.5f, getResColor(R.color.temperature_right_y_37))); // 37.5
        mLineYInfos.add(new LineYInfo(38, getResColor(R.color.temperature_right_y_38))); // 38
        mLineYInfos.add(new LineYInfo(40.5f, getResColor(R.color.temperature_right_y_40))); // 40.5
    }

    /**
     * 根据体温返回点颜色
     *
     * @param temperature 体温
     * @return 点颜色
     */
    private int getPointColorByTemperature(float temperature) {
        // Compares in truncated tenths of a degree: 37.5 becomes 375 and falls in the low-fever
        // band, while 37.49 becomes 374 and stays normal.
        int t = (int) (temperature * 10);
        if (t >= 340 && t < 360) {
            return mLowTemperatureRect;
        } else if (t >= 360 && t < 375) {
            return mNormalTemperatureRect;
        } else if (t >= 375 && t < 380) {
            return mLowHotTemperatureRect;
        } else if (t >= 380 && t < 405) {
            return mHighHotTemperatureRect;
        } else if (t >= 405 && t <= 430) {
            return mHigherHotTemperatureRect;
        } else {
            // Anything outside 34.0–43.0 falls back to the normal colour.
            return mNormalTemperatureRect;
        }
    }

    private void initColor() {
        mLowTemperatureRect = getResColor(R.color.low_temperature_rect);
        mNormalTemperatureRect = getResColor(R.color.normal_temperature_rect);
        mLowHotTemperatureRect = getResColor(R.color.low_hot_temperature_rect);
        mHighHotTemperatureRect = getResColor(R.color.high_hot_temperature_rect);
        mHigherHotTemperatureRect = getResColor(R.color.higher_hot_temperature_rect);
    }

    /**
     * 统计
     */
    private void showStatistics(TemperatureStatistics statistics) {
        // Each count is turned into a string and placed into its format resource.
        tvNormal.setText(String.format(getString(R.string.msg_temperature_normal), statistics.getNormal()+""));
        tvFever.setText(String.format(getString(R.string.msg_temperature_fever), statistics.getFever()+""));
        tvLowTemperature.setText(String.format(getString(R.string.msg_temperature_low_temperature), statistics.getLow_temperature()+""));
    }

    private List<TemperatureLineEntity> getInitLineData() {
        List<TemperatureLineEntity> list = new ArrayList<>();
        // MM/dd stays within the five-character limit of the bottom axis labels.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar calendar;
        for (int i = 29;i >= 1;i--) {
            // A fresh Calendar on each pass keeps every offset relative to now instead of
            // subtracting cumulatively: i=29 gives 29 days ago, i=1 gives yesterday.
            calendar = Calendar.getInstance();
            TemperatureLineEntity entity = new TemperatureLineEntity();
            calendar.add(Calendar.DATE, -i);
            entity.setDate(format.format(calendar.getTime()));
            list.add(entity);
        }
        // The last entry is labelled 今天, making 30 entries in all; each entry sets only a date.
        TemperatureLineEntity entity = new TemperatureLineEntity();
        entity.setDate("今天");

        list.add(entity);
        return list;
    }

    /**
     * ContextCompat resolves the colour resource against this activity on every API level.
     */
    private int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }
    /**
     * 请求最新一次体温数据的回调
     */
    private class TemperatureCallback implements ITemperatureView{

        @Override
        public void onSuccess(List<TemperatureEntity> list) {
            // Reads only the first entry; the dial gets tenths of a degree, e.g. 36.5 becomes 365.
            TemperatureEntity entity = list.get(0);
            int temperature = (int) (entity.getTemperature() * 10);
            String time = entity.getTime();
            // Joins characters 8–9 and 10–11 of the time string with a colon, so the string needs
            // at least 12 characters; "1435" at those positions becomes "14:35".
            temperatureView.setTemperatureData(temperature, time.substring(8, 10) + ":" + time.substring(10, 12));
        }

        @Override
        public void onFail(Throwable e) {
            // Failure and empty results both leave the dial showing ticks only.
            temperatureView.setShowTickOnly();
        }

        @Override
        public void onEmpty() {
            temperatureView.setShowTickOnly();
        }
    }

    /**
     * 折线图回调
     */
    private class TemperatureListCallback implements ITemperatureListView {

        @Override
        public void onSuccess(TemperatureDataEntity entity) {
            // The dialog is dismissed before any drawing, so it closes whatever the result holds.
            mLoadingDialog.dismiss();
            List<TemperatureLineEntity> lineList = entity.getLine();
            // Null or empty line data is replaced by the 30 placeholder dates, so the axes still
            // draw.
            if (lineList == null || lineList.size() == 0) { // 无数据,展示默认
                lineList = getInitLineData();
            }
            showLineData(lineList);

            TemperatureStatistics statistics = entity.getStatistics();
            // Statistics are optional; without them the three count views keep their current text.
            if (statistics != null) {
                showStatistics(statistics);
            }
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            // Shows the error, then still draws the placeholder chart.
            DataExceptionUtils.showException(e);
            showLineData(getInitLineData());
        }

        @Override
        public void onEmpty() {
            mLoadingDialog.dismiss();
            showLineData(getInitLineData());
        }
    }
}
