/*
 * Draws a horizontal body-temperature scale split into five coloured bands from 34.0 to 43.0. In
 * full mode it also marks recorded readings as dots and highlights one of them with its value,
 * measure time and advice text, animating the shown value toward it. Temperatures are integers in
 * tenths of a degree: setTemperatureDatas picks a reading and hands it to setTemperatureData,
 * which starts a Handler loop that steps the animated value and redraws. Each onDraw first lays
 * out the bands and stores their x positions, and only then maps temperatures to x through those
 * positions. Touching a reading's dot makes it the highlighted one.
 */
package com.app.android.parents.me.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.app.android.parents.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：更多首页的体温View
 */
public class MoreTemperatureView extends View {
    /**
     * Advice lines in band order from low to extreme; initTickData gives each band one of them,
     * and onDraw shows the matched band's line under the scale.
     */
    private final static String[] TIPS = new String[] {"宝宝体温过低，请注意观察！", "宝宝今日体温正常，请放心！",
            "宝宝体温在低热范围，请注意观察！", "宝宝体温在高热范围，请尽快降温并检查！", "宝宝体温超高很危险，请尽快降温并检查！"};
    private int mBlackTextColor;
    private int mLowTemperatureRect;
    private int mNormalTemperatureRect;
    private int mLowHotTemperatureRect;
    private int mHighHotTemperatureRect;
    private int mHigherHotTemperatureRect;
    private int mCurrentTickCircleColor;
    private int mLineColor;
    /**
     * Pixels per dp; every dp constant below is multiplied by it in initWidhtHeightAndY.
     */
    private float mScale;
    /**
     * True draws only the bands and their labels; setTemperatureData switches it off,
     * setShowTickOnly switches it back, and both re-run the layout.
     */
    private boolean mIsShowTickOnly = true;
    /**
     * Pixels per sp, applied to every text size so measured widths match the drawn text.
     */
    private float mFontScale;
    private int mMeasureTimeWidth;
    private int mCurrentTemperatureWidth;// 当前温度文字宽度
    private int mCurrentTemperatureHeight;// 当前温度浮标高度
    private int mCurrentTemperatureTextSize = 32;// 当前温度文字大小
    private int mTwoNumTickWidth;// 两位数字刻度文字宽度
    private float mThreeNumTickWidth;// 三位数字刻度文字宽度
    private float mTwoHanZiWidth;// 两个汉字刻度文字宽度
    private float mThreeHanZiWidth;// 三个汉字刻度文字宽度
    /**
     * The five scale bands in left-to-right order; drawing, position mapping and labels all rely
     * on this order.
     */
    private List<TickData> mTickDatas = new ArrayList<>();
    private int mWidth = 300;
    private int mHeight = 400;


    /**
     * All temperatures here are tenths of a degree, so 340 means 34.0; setTemperatureData rejects
     * readings outside 340..430.
     */
    private final int mLowestTemperature = 340;// 最低温
    private final int mHighestTemperature = 430;// 最高温
    private final int mNormalTemperatureMin = 360;// 正常温的最低温
    private final int mNormalTemperatureMax = 374;// 正常温的最高温
    /**
     * Target value of the highlighted reading; mTemperature is the value actually drawn, and it
     * moves one tenth per animation step until it matches.
     */
    private int mCurrentTemperature = 340;// 当前温度
    private int mTemperature = 340;// 用于动画的温度
    private String mMeasureTime = "08:00测量";// 测量时间
    private List<TemperatureData> mTemperatureDatas = new ArrayList<>();// 体温数据
    private Paint mPaint;
    private Paint mRectPaint;


    private int mMeasureTimeTextSize = 12;// 测量时间文字大小
    private int mTickTextSize = 10;// 刻度文字大小
    private float mTickRectTotalWidth;// 刻度矩形总长度
    private float mCurrentTemperatureToMeasureTimeDistance = 10;// 当前体温文字和测量时间的间隔
    private float mCurrentTemperatureToLineDistance = 10;// 当前体温文字和线条的间距
    private float mCurrentTemperatureToTickRectDistance = 40;// 当前体温和刻度矩形上边缘的距离
    private float mTickRectToTipDistance = 60;// 矩形和提示文字的间距
    private float mTwoTickRectDistance = 1;// 两个刻度矩形的间距
    private String mTipText = TIPS[1];// 小贴士内容
    private int mTipTextSize = 16;// 小贴士文字大小
    private float mCurrentTemperatureTipX = 1;// 当前体温浮标X坐标
    private float mCurrentTemperatureTipWidth;// 当前体温浮标宽度
    private float mTickRectY = 0;// 刻度矩形距离顶部的距离
    private float mTipTextY = 0;// 底部小贴士距离顶部的距离
    private int mTickTextHeight;// 刻度文字高度
    private float mTickToTickRectDistance = 10;// 刻度文字离刻度矩形距离
    private float mTopTickTextY = 0;// 顶部刻度文字y坐标
    private float mBottomTickTextY = 0;// 底部刻度文字y坐标
    private float mPaddingTop = 20;// 上间距
    private float mPaddingBottom = 10;// 下边距
    private float mCircleCenterY;// 刻度矩形中点纵坐标
    private float mTickRectHeight = 5;// 刻度矩形高度
    private float mCurrentTickCircleX;// 当前刻度圆心X坐标
    private float mCurrentTickCircleRadius = 5;// 圆半径
    private float mLineWidth = 0.5F;// 当前刻度线的宽度
    private float mLineTopY;// 当前刻度线的顶部纵坐标
    private float mLineX;// 当前刻度线的横坐标
    /**
     * Zero means the clamping bounds are not yet computed; checkCurrentTickBoundary fills both on
     * its first call.
     */
    private float mLeftBoundX = 0;
    private float mRightBoundX = 0;
    private TemperatureData mCurrentTemperatureData;// 当前体温对象
    DecimalFormat df = new DecimalFormat("#.0");
    /**
     * Animation loop on message 1: each message moves mTemperature one tenth toward
     * mCurrentTemperature, redraws and reposts itself 100 ms later, so going from 37.0 to 36.5
     * takes five steps, about half a second. It stops when the two formatted values match, which
     * for these integers means they are equal.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String temp = df.format(mTemperature * 1.0 / 10);
            String current = df.format(mCurrentTemperature * 1.0 / 10);
            if (temp.equals(current)) {
                mHandler.removeMessages(1);
            } else {
                if (mTemperature > mCurrentTemperature) {// 体温递减
                    mTemperature--;
                } else {// 体温递增
                    mTemperature++;
                }
                invalidate();
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };

    public MoreTemperatureView(Context context) {
        super(context);
        initData();
    }

    public MoreTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MoreTemperatureView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * The order matters: text sizes must be measured before initWidhtHeightAndY sums them into
     * positions, and colours must be resolved before initTickData copies them into the bands.
     */
    private void initData() {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        mFontScale = displayMetrics.scaledDensity;
        mScale = displayMetrics.density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initColor();
        initTextWidthAndHeight();
        initWidhtHeightAndY();
        initTickData();
    }

    private void initColor() {
        mBlackTextColor = getColor(R.color.drark_text_color);
        mLowTemperatureRect = getColor(R.color.low_temperature_rect);
        mNormalTemperatureRect = getColor(R.color.normal_temperature_rect);
        mLowHotTemperatureRect = getColor(R.color.low_hot_temperature_rect);
        mHighHotTemperatureRect = getColor(R.color.high_hot_temperature_rect);
        mHigherHotTemperatureRect = getColor(R.color.higher_hot_temperature_rect);
        mCurrentTickCircleColor = getColor(R.color.current_tick_circle);
        mLineColor = getColor(R.color.current_tick_line_color);
    }

    /**
     * Derives every vertical position from the text heights and the current mode. In tick-only
     * mode the bar sits one tick-text height plus the top padding down; in full mode it sits under
     * the large value text plus a 40 dp gap. Tick labels sit 10 dp above and below the bar, the
     * advice text sits below it, and the preferred height ends at the advice baseline plus the
     * bottom padding. It also resets the preferred width to 300 dp, which onMeasure replaces when
     * given an exact width.
     */
    private void initWidhtHeightAndY() {
        mCurrentTemperatureToMeasureTimeDistance = 10 * mScale;
        mCurrentTemperatureToLineDistance = 10 * mScale;
        mTwoTickRectDistance = 1 * mScale;
        // Width of the value-plus-time label, used to centre and clamp that label over the dot.
        mCurrentTemperatureTipWidth =
                mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance + mMeasureTimeWidth;
        mTickRectHeight = 5 * mScale;
        mCurrentTickCircleRadius = 5 * mScale;
        mPaddingTop = 20 * mScale;// 上边距
        mPaddingBottom = 10 * mScale;// 下边距
        mCurrentTemperatureToTickRectDistance = 40 * mScale;// 当前体温和矩形的间距
        if (mIsShowTickOnly) {// 只显示刻度
            mTickRectY = mTickTextHeight + mPaddingTop;
            mTickRectToTipDistance = 30 * mScale;// 刻度矩形和提示小贴士间距
        } else {
            mTickRectY = mCurrentTemperatureHeight + mCurrentTemperatureToTickRectDistance;
            mTickRectToTipDistance = 60 * mScale;// 刻度矩形和提示小贴士间距
        }
        mTickToTickRectDistance = mScale * 10;// 刻度文字与刻度距离
        mTopTickTextY = mTickRectY - mTickToTickRectDistance;// 顶部刻度文字y坐标
        mBottomTickTextY = mTickRectY + mTickRectHeight + mTickTextHeight + mTickToTickRectDistance;// 底部刻度文字y坐标
        mTipTextY = mTickRectY + mTickRectToTipDistance;// 底部小贴士高度
        mWidth = (int) (300 * mScale);
        mHeight = (int) (mTipTextY + mPaddingBottom);
        // The pointer line runs from just below the large value text down to the top of the dot.
        mLineTopY = mCurrentTemperatureHeight + mCurrentTemperatureToLineDistance;
        mCircleCenterY = mTickRectY + mTickRectHeight / 2;
        mLineWidth = 0.5F * mScale;
    }

    /**
     * Percents are tenths of the bar width and sum to 10: the normal band takes six tenths
     * although it spans only 1.5 degrees, and each other band takes one. Only the first band gets
     * a start label and a left cap, and only the last gets an end label and a right cap.
     */
    private void initTickData() {
        mTickDatas.add(new TickData(340, 360, mLowTemperatureRect, 1, "低温",
                TIPS[0], true, false));
        mTickDatas.add(new TickData(360, 375, mNormalTemperatureRect, 6, "正常",
                TIPS[1], false, false));
        mTickDatas.add(new TickData(375, 380, mLowHotTemperatureRect, 1, "低热",
                TIPS[2], false, false));
        mTickDatas.add(new TickData(380, 405, mHighHotTemperatureRect, 1, "高热",
                TIPS[3], false, false));
        mTickDatas.add(new TickData(405, 430, mHigherHotTemperatureRect, 1,
                "超高热", TIPS[4], false, true));
    }

    /**
     * The widths of these fixed strings are used for every label of the same length when centring:
     * two-character numbers, decimal numbers, and two- or three-character band names.
     */
    private void initTextWidthAndHeight() {
        mTwoNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "34");
        mThreeNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "35.5");
        mTwoHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "正常");
        mThreeHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "超高热");
        // The value text is measured with a four-character string, so the time label's offset
        // doesn't shift while the value animates.
        mCurrentTemperatureWidth =
                getTextWidth(mCurrentTemperatureTextSize * mFontScale, "36.0");
        mMeasureTimeWidth =
                getTextWidth(mMeasureTimeTextSize * mFontScale, "08:00测量");
        mTickTextHeight = getTextHeight(mTickTextSize * mFontScale);
        mCurrentTemperatureHeight =
                getTextHeight(mCurrentTemperatureTextSize * mFontScale);
    }

    /**
     * An exact size from the parent replaces the preferred size and is then used for drawing; in
     * any other mode the preferred size from initWidhtHeightAndY is reported regardless of the
     * parent's limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawTickRect must run first because it sets mTickRectTotalWidth and each band's startX,
        // which getCurrentTemperatureTickInfo reads.
        super.onDraw(canvas);
        drawTickRect(canvas);
        if (!mIsShowTickOnly) {
            mRectPaint.setColor(mCurrentTickCircleColor);
            // Every reading gets a dot, and its clamped x is saved so touches can be matched
            // later. These calls also overwrite the shared dot, line and label positions, which is
            // why the highlighted reading is positioned after them.
            for (TemperatureData temperatureData : mTemperatureDatas) {
                int otherTemperature = temperatureData.temperature;
                CurrentTemperatureInfo otherInfo =
                        getCurrentTemperatureTickInfo(otherTemperature);
                // A reading that falls outside every band gets no dot.
                if (otherInfo == null) {
                    continue;
                }
                checkCurrentTickBoundary(otherInfo.tickX);
                temperatureData.startX = mCurrentTickCircleX;
                canvas.drawCircle(mCurrentTickCircleX, mCircleCenterY,
                        mCurrentTickCircleRadius, mRectPaint);
            }

            // Uses the animated value, so the label, advice and pointer follow the animation;
            // mTemperature stays within 340..430, which the bands cover, so a band is found.
            CurrentTemperatureInfo info =
                    getCurrentTemperatureTickInfo(mTemperature);
            checkCurrentTickBoundary(info.tickX);
            // The highlighted reading's saved x follows the animated position rather than its own
            // temperature.
            if (mCurrentTemperatureData != null) {
                mCurrentTemperatureData.startX = mCurrentTickCircleX;
            }
            mPaint.setColor(info.currentTemperatureColor);
            mPaint.setTextSize(mCurrentTemperatureTextSize * mFontScale);// 当前体温文字大小
            String tempTemperature = df.format(mTemperature * 1.0 / 10);
            canvas.drawText(tempTemperature, mCurrentTemperatureTipX,
                    mCurrentTemperatureHeight, mPaint);

            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mMeasureTimeTextSize * mFontScale);
            // The measure time starts right after the value's measured width plus the gap,
            // matching the label width used for clamping.
            canvas.drawText(mMeasureTime, mCurrentTemperatureTipX
                    + mCurrentTemperatureWidth
                    + mCurrentTemperatureToMeasureTimeDistance,
                    mCurrentTemperatureHeight, mPaint);

            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mTipTextSize * mFontScale);
            // The advice comes from the band of the animated value and is centred on the full view
            // width.
            mTipText = info.tip;
            int tipTextWidth =
                    getTextWidth(mTipTextSize * mFontScale, mTipText);
            canvas.drawText(mTipText, (mWidth - tipTextWidth) / 2, mTipTextY,
                    mPaint);

            // 绘制小圆点
            mRectPaint.setColor(mCurrentTickCircleColor);
            // Drawn after the other readings' dots so the highlighted dot sits on top of them.
            canvas.drawCircle(mCurrentTickCircleX, mCircleCenterY,
                    mCurrentTickCircleRadius, mRectPaint);

            mRectPaint.setColor(mLineColor);
            mRectPaint.setStrokeWidth(mLineWidth);
            // The line stops at the top edge of the dot.
            canvas.drawLine(mLineX, mLineTopY, mLineX, mCircleCenterY
                    - mCurrentTickCircleRadius, mRectPaint);
        }
    }

    /**
     * Hit testing runs for every event type, not only a press, and a hit replays the matched
     * reading through setTemperatureData, which animates only when that reading differs from the
     * shown one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (checkPointOnTickCircle(x, y)) {
            if (mCurrentTemperatureData != null) {
                setTemperatureData(mCurrentTemperatureData.temperature,
                        mCurrentTemperatureData.time);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Tests each reading's saved dot x against a square of the dot radius plus a tiny tolerance,
     * centred on the bar's middle; the first match in list order becomes mCurrentTemperatureData.
     */
    private boolean checkPointOnTickCircle(float x, float y) {
        boolean result;
        for (TemperatureData temperatureData : mTemperatureDatas) {
            if (x >= (temperatureData.startX - mCurrentTickCircleRadius - 0.01F)
                    && x <= (temperatureData.startX + mCurrentTickCircleRadius + 0.01F)
                    && y >= (mCircleCenterY - mCurrentTickCircleRadius - 0.01F)
                    && y <= (mCircleCenterY + mCurrentTickCircleRadius + 0.01F)) {
                mCurrentTemperatureData = temperatureData;
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    /**
     * 判断位置边界
     * 
     * @param currentX
     *            当前刻度x坐标
     */
    private void checkCurrentTickBoundary(float currentX) {
        // The bounds sit one gap in from each view edge, taken from mWidth at the first call and
        // kept afterwards.
        if (mLeftBoundX == 0) {
            mLeftBoundX = mTwoTickRectDistance;
            mRightBoundX = mWidth - mTwoTickRectDistance;
        }

        // Clamps the dot, pointer line and value label to the bounds. Past the left bound all
        // three pin to the left; past the right bound they pin to the right, with the label ending
        // one pixel inside.
        if (currentX <= mLeftBoundX) {// 左边过界
            mCurrentTickCircleX =
                    mLeftBoundX + mCurrentTickCircleRadius + 1;
            mLineX = mCurrentTickCircleX;
            mCurrentTemperatureTipX = (mLeftBoundX + 1);
        } else if (currentX >= mRightBoundX) {// 右边过界
            mCurrentTemperatureTipX =
                    mRightBoundX - mCurrentTemperatureTipWidth - 1;
            mCurrentTickCircleX = mRightBoundX - mCurrentTickCircleRadius;
            mLineX = mCurrentTickCircleX;
        } else {
            // Otherwise the label is centred on the dot: a tick at 150 with a 100 px label gives
            // 100. It is then nudged back inside if it crosses either bound, and the dot is kept a
            // full radius inside the bounds.
            mCurrentTemperatureTipX = currentX - mCurrentTemperatureTipWidth / 2;
            if (mCurrentTemperatureTipX <= mLeftBoundX) {
                mCurrentTemperatureTipX = mLeftBoundX + 1;
            } else if (mCurrentTemperatureTipX
                + mCurrentTemperatureTipWidth >= mRightBoundX) {
                mCurrentTemperatureTipX =
                        mRightBoundX - mCurrentTemperatureTipWidth - 1;
            }

            mCurrentTickCircleX = currentX;
            mLineX = currentX;
            if (mCurrentTickCircleX + mCurrentTickCircleRadius >= mRightBoundX) {
                mCurrentTickCircleX =
                        mRightBoundX - mCurrentTickCircleRadius;
                mLineX = mCurrentTickCircleX;
            } else if (mCurrentTickCircleX - mCurrentTickCircleRadius <= mLeftBoundX) {
                mCurrentTickCircleX =
                        mLeftBoundX + mCurrentTickCircleRadius + 1;
                mLineX = mCurrentTickCircleX;
            }
        }
    }

    /**
     * 设置当前体温和测量时间
     * 
     * @param currentTemperature
     *            当前温度
     * @param measureTime
     *            测量时间
     */
    public void setTemperatureData(int currentTemperature, String measureTime) {
        // Temperatures outside 34.0..43.0 and empty times are rejected without changing anything.
        if (currentTemperature < mLowestTemperature
                || currentTemperature > mHighestTemperature
                || TextUtils.isEmpty(measureTime)) {
            return;
        }
        // Callers pass only the time; the suffix is added here, so mMeasureTime holds the
        // displayed form.
        String s = measureTime + "测量";
        // An unchanged value and time do nothing, so repeated taps on the shown dot don't restart
        // the animation.
        if (mCurrentTemperature != currentTemperature || !mMeasureTime.equals(s)) {
            // The animation starts from the previous target, not from whatever value is currently
            // drawn.
            mTemperature = mCurrentTemperature;
            mCurrentTemperature = currentTemperature;
            mMeasureTime = s;
            mIsShowTickOnly = false;
            // Switching mode changes the vertical layout and the preferred height, so positions
            // are recomputed and a new measure is requested before the first animation message.
            initWidhtHeightAndY();
            requestLayout();
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 设置体温数据集合
     */
    public void setTemperatureDatas(List<TemperatureData> datas) {
        // Null or empty input leaves the current list and selection untouched.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mTemperatureDatas = datas;
        boolean hasLowTemperature = false;
        boolean hasHighTemperature = false;
        // Chooses which reading to highlight: the last one above normal, else the last one below
        // normal, else the last normal one. For 36.5, 35.8, 37.0 the first is taken, then replaced
        // by 35.8 as a low, and 37.0 is skipped because a low was already seen. The first element
        // always sets a choice, so for a non-empty list the call below always runs.
        for (TemperatureData temperatureData : datas) {
            int temperature = temperatureData.temperature;
            if (temperature > mNormalTemperatureMax) {// 最晚显示高温的
                hasHighTemperature = true;
                mCurrentTemperatureData = temperatureData;
            } else if (!hasHighTemperature && temperature < mNormalTemperatureMin) {
                hasLowTemperature = true;// 最晚显示低温的，如果没有高温
                mCurrentTemperatureData = temperatureData;
            } else if (!hasHighTemperature && !hasLowTemperature) {// 最晚显示正常的，如果没有高温和低温
                mCurrentTemperatureData = temperatureData;
            }
        }
        if (mCurrentTemperatureData != null) {
            setTemperatureData(mCurrentTemperatureData.temperature,
                    mCurrentTemperatureData.time);
        }
    }


    /**
     * 仅显示刻度
     */
    public void setShowTickOnly() {
        // Readings and the selection are kept; only the layout and drawing change mode.
        mIsShowTickOnly = true;
        initWidhtHeightAndY();
        requestLayout();
    }

    /**
     * 获取当前体温刻度和提示等信息
     */
    public CurrentTemperatureInfo getCurrentTemperatureTickInfo(int temperature) {
        // Finds the band whose half-open range holds the temperature, with 430 accepted by the
        // last band, and interpolates linearly inside it. For 365 in the 360..375 band, which has
        // six tenths of a bar width W, 0.6W times 5/15 gives 0.2W past the band's startX. Returns
        // null when no band matches.
        CurrentTemperatureInfo info = null;
        for (TickData tickData : mTickDatas) {
            if ((temperature >= tickData.startTick && temperature < tickData.endTick)
                    || (tickData.endTick == mHighestTemperature
                    && temperature == mHighestTemperature)) {
                float x = tickData.startX;
                float tickWidth = (mTickRectTotalWidth * tickData.percent / 10);
                float currentWidth =
                        tickWidth * (temperature - tickData.startTick)
                                / (tickData.endTick - tickData.startTick);
                x += currentWidth;
                info =
                        new CurrentTemperatureInfo(x, tickData.tip,
                                tickData.tickRectColor);
                break;
            }
        }
        return info;
    }

    /**
     * 绘制刻度矩形
     */
    private void drawTickRect(Canvas canvas) {
        // Band widths are tenths of the bar width, and the bar width reserves ten gap widths out
        // of the view width. Each band is preceded by one gap, and its startX is recorded before
        // any cap offset.
        mPaint.setTextSize(mTickTextSize * mFontScale);
        mTickRectTotalWidth = mWidth - mTwoTickRectDistance * 10;// 刻度矩形总宽度
        float tickRectRadius = mTickRectHeight / 2;
        float startX = 0;
        for (TickData tickData : mTickDatas) {
            mRectPaint.setColor(tickData.tickRectColor);
            startX += mTwoTickRectDistance;
            tickData.startX = startX;
            // The first band draws its start value at its left edge and a half-circle cap, moving
            // the rectangle's start right by the cap radius.
            if (tickData.isFirstTick) {
                // 顶部刻度文字
                canvas.drawText(getFormatTick(tickData.startTick), startX,
                        mTopTickTextY, mPaint);
                startX += tickRectRadius;
                // 左半圆
                canvas.drawCircle(startX,
                        mTickRectY + tickRectRadius, tickRectRadius,
                        mRectPaint);
            }
            // The width is truncated to whole pixels here, while getCurrentTemperatureTickInfo
            // uses the unrounded width.
            int tickWidth =
                    (int) (mTickRectTotalWidth * tickData.percent / 10);
            float endX = startX + tickWidth;
            // Taking the cap radius off the end keeps the first band's total length, cap included,
            // equal to its width.
            if (tickData.isFirstTick) {
                endX -= tickRectRadius;
            }
            // The last band right-aligns its end value using the two-digit width and ends in a
            // half-circle cap.
            if (tickData.isEndTick) {
                // 顶部刻度文字
                canvas.drawText(getFormatTick(tickData.endTick), endX
                        - mTwoNumTickWidth, mTopTickTextY, mPaint);
                endX -= tickRectRadius;
                // 右半圆
                canvas.drawCircle(endX, mTickRectY + tickRectRadius, tickRectRadius,
                        mRectPaint);
            }
            // Every band except the last labels its end value centred on its right edge, picking
            // the measured width by string length, e.g. 36 versus 37.5.
            if (tickData.isFirstTick
                    || (!tickData.isFirstTick && !tickData.isEndTick)) {
                String tickNum = getFormatTick(tickData.endTick);
                canvas.drawText(
                        tickNum,
                        endX
                                - (tickNum.length() == 2 ? mTwoNumTickWidth
                                : mThreeNumTickWidth) / 2, mTopTickTextY,
                        mPaint);
            }
            tickData.endX = endX;
            // 矩形
            canvas.drawRect(startX, mTickRectY, endX, mTickRectY
                    + mTickRectHeight, mRectPaint);
            // The band name is centred under the band's nominal width, measured from its startX.
            float textWidth =
                    tickData.tickText.length() == 2 ? mTwoHanZiWidth
                            : mThreeHanZiWidth;
            // 底部刻度文字
            canvas.drawText(tickData.tickText, tickWidth / 2 + startX
                    - (textWidth / 2), mBottomTickTextY, mPaint);

            // The next band starts one gap after this end.
            startX = endX + mTwoTickRectDistance;
        }
    }

    /**
     * 获取文字宽度
     * 
     * @param textSize
     *            文字大小
     * @param text
     *            文字内容
     */
    private int getTextWidth(float textSize, String text) {
        // A separate Paint keeps measuring from changing the drawing paints; the width is
        // truncated to whole pixels.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        return (int) paint.measureText(text);
    }

    private int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * 整数转成小数格式 35.6
     */
    private String getFormatTick(int tick) {
        // Whole degrees drop the decimal, so 340 becomes 34, while others keep one place, so 375
        // becomes 37.5.
        return tick % 10 == 0 ? (tick / 10 + "") : df.format(tick * 1.0F / 10);
    }

    /**
     * One recorded reading: callers fill in temperature, in tenths, and time, and onDraw writes
     * startX for hit testing.
     */
    public static class TemperatureData {
        public int temperature;
        public String time;
        public float startX;// 开始x坐标
    }

    /**
     * 当前温度信息
     * 
     */
    public class CurrentTemperatureInfo {
        /**
         * X on the bar before clamping, together with the advice text and colour of the matched
         * band.
         */
        public float tickX;
        public String tip;
        public int currentTemperatureColor;

        public CurrentTemperatureInfo(float t, String tip, int c) {
            tickX = t;
            this.tip = tip;
            currentTemperatureColor = c;
        }
    }

    /**
     * 刻度信息
     * 
     */
    private class TickData {
        public int startTick;// 起始刻度
        public int endTick;// 结束刻度
        public int tickRectColor;// 刻度颜色
        /**
         * Share of the bar width, in tenths.
         */
        public int percent;// 占比
        public String tickText;// 刻度文字
        public String tip;// 小贴士
        public boolean isFirstTick;
        public boolean isEndTick;
        /**
         * Both are set by drawTickRect on each draw; getCurrentTemperatureTickInfo reads startX,
         * while endX is only recorded.
         */
        public float startX;// 开始x坐标
        public float endX;// 结束x坐标

        /**
         * 
         * @param startTick
         *            起始刻度
         * @param endTick
         *            结束刻度
         * @param tickRectColor
         *            刻度颜色
         * @param percent
         *            占比
         * @param tickText
         *            刻度文字
         * @param tip
         *            小贴士
         * @param isFirstTick
         *            是否是第一个
         * @param isEndTick
         *            是否最后一个
         */
        public TickData(int startTick, int endTick, int tickRectColor,
                int percent, String tickText, String tip, boolean isFirstTick,
                boolean isEndTick) {
            this.startTick = startTick;
            this.endTick = endTick;
            this.tickRectColor = tickRectColor;
            this.percent = percent;
            this.tickText = tickText;
            this.tip = tip;
            this.isFirstTick = isFirstTick;
            this.isEndTick = isEndTick;
        }
    }
}
