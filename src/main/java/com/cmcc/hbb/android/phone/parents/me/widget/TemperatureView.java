/*
 * Draws a horizontal body-temperature scale split into five colored bands, and can also show a
 * marker for a measured temperature with its value, measure time and a band-specific advice line.
 * Temperatures are ints in tenths of a degree, from 340 to 430. initData measures sample text and
 * works out the vertical layout from dp and sp sizes. onDraw first lays out the bands with
 * drawTickRect, which records each band's x span; getCurrentTemperatureTickInfo then maps the
 * shown temperature into that span, and checkCurrentTickBoundary keeps the marker and its label
 * inside the view. setTemperatureData switches to marker mode and starts a Handler loop that steps
 * the shown value one tenth every 100 ms toward the new value, redrawing at each step.
 */
package com.cmcc.hbb.android.phone.parents.me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TemperatureView extends View {
    /**
     * Advice lines in band order; initTickData gives entries 0 to 4 to the five bands from lowest
     * to highest, and mTipText starts at the normal-band entry.
     */
    private static final String[] TIPS = {
            "宝宝体温过低，请注意观察！",
            "宝宝今日体温正常，请放心！",
            "宝宝体温在低热范围，请注意观察！",
            "宝宝体温在高热范围，请尽快降温并检查！",
            "宝宝体温超高很危险，请尽快降温并检查！",
    };
    private int mBlackTextColor;
    private int mLowTemperatureRect;
    private int mNormalTemperatureRect;
    private int mLowHotTemperatureRect;
    private int mHighHotTemperatureRect;
    private int mHigherHotTemperatureRect;
    private int mCurrentTickCircleColor;
    private int mLineColor;

    /**
     * Accepted range in tenths of a degree, 34.0 to 43.0; setTemperatureData rejects values
     * outside it, and getCurrentTemperatureTickInfo counts 430 as inside the last band.
     */
    private final int mLowTemperature = 340;
    private final int mHighTemperature = 430;

    private Paint mPaint;
    private Paint mRectPaint;
    private int mWidth = 300;
    private int mHeight = 400;
    /**
     * Target from the latest setTemperatureData call, while mTemperature is the value actually
     * drawn; the Handler moves mTemperature toward this one tenth at a time.
     */
    private int mCurrentTemperature = 340;
    private int mTemperature = 340;

    private String mMeasureTime = "08:00测量";
    /**
     * Starts true, so until setTemperatureData succeeds only the bands and their labels are drawn.
     */
    private boolean mIsShowTickOnly = true;

    private int mCurrentTemperatureHeight;
    private int mCurrentTemperatureTextSize = 32;
    private int mMeasureTimeTextSize = 12;
    private int mTickTextSize = 10;
    private int mCurrentTemperatureWidth;
    private int mMeasureTimeWidth;
    /**
     * These dp-based defaults are replaced with pixel values in initWidhtHeightAndY.
     */
    private float mCurrentTemperatureToMeasureTimeDistance = 10;
    private float mCurrentTemperatureToLineDistance = 10;
    private float mCurrentTemperatureToTickRectDistance = 40;
    private float mTickRectToTipDistance = 60;
    private float mTwoTickRectDistance = 1;
    private List<TickData> mTickDatas = new ArrayList<>();
    private String mTipText = TIPS[1];
    private int mTipTextSize = 16;

    /**
     * scaledDensity converts text sizes given in sp to pixels, while mScale (density) converts dp
     * distances.
     */
    private float mFontScale;
    private float mCurrentTemperatureTipWidth;
    private float mCurrentTemperatureTipX = 1;
    private float mScale;
    private float mTickRectY = 0;
    private int mTwoNumTickWidth;
    private float mThreeNumTickWidth;
    private float mTwoHanZiWidth;
    private float mThreeHanZiWidth;
    private float mTipTextY = 0;
    private float mTickToTickRectDistance = 10;
    private float mTopTickTextY = 0;
    private float mBottomTickTextY = 0;
    private float mPaddingTop = 20;
    private float mPaddingBottom = 10;
    private float mTickRectHeight = 5;
    private float mCurrentTickCircleRadius = 5;
    private float mCurrentTickCircleX;

    private int mTickTextHeight;
    private float mLineWidth = 0.5f;
    private float mLineX;
    private float mLineBottomY;
    private float mLineTopY;
    /**
     * Zero means the horizontal limits are not yet computed; checkCurrentTickBoundary fills both
     * on its first call.
     */
    private float mLeftBoundaryX = 0;
    private float mRightBoundaryX = 0;
    /**
     * Bar width shared by the five bands once the gaps are taken out. drawTickRect sets it and
     * getCurrentTemperatureTickInfo reads it, so it stays zero until the first draw.
     */
    private float mTickRectTotalWidth;

    public TemperatureView(Context context) {
        super(context);
        initData();
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // Order matters: text must be measured before initWidhtHeightAndY uses its heights, and
        // colors must be loaded before initTickData copies them into the bands.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        mFontScale = dm.scaledDensity;
        mScale = dm.density;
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
     * Vertical positions depend on the measured text heights, so this must run after
     * initTextWidthAndHeight and again whenever mIsShowTickOnly changes. In tick-only mode the bar
     * sits just below the top labels; otherwise it sits 40dp below the large temperature text,
     * leaving room for the marker line. The view height ends 10dp below the advice baseline.
     */
    private void initWidhtHeightAndY() {
        mCurrentTemperatureToMeasureTimeDistance = 10 * mScale;
        mCurrentTemperatureToLineDistance = 10 * mScale;
        mTwoTickRectDistance = 1 * mScale;
        // Built from the sample strings "36.0" and "08:00测量" rather than the text actually drawn;
        // checkCurrentTickBoundary uses it to keep that label inside the view.
        mCurrentTemperatureTipWidth = (mCurrentTemperatureWidth
                + mCurrentTemperatureToMeasureTimeDistance
                + mMeasureTimeWidth);
        mTickRectHeight = 5 * mScale;
        mCurrentTickCircleRadius = 5 * mScale;
        mPaddingTop = 20 * mScale;
        mPaddingBottom = 10 * mScale;
        mCurrentTemperatureToTickRectDistance = 40 * mScale;
        if(mIsShowTickOnly){
            mTickRectY = mTickTextHeight + mPaddingTop;
            mTickRectToTipDistance = 30 * mScale;
        }else{
            mTickRectY = (mCurrentTemperatureHeight + mCurrentTemperatureToTickRectDistance);
            mTickRectToTipDistance = 60 * mScale;
        }
        mTickToTickRectDistance = 10 * mScale;
        mTopTickTextY = mTickRectY - mTickToTickRectDistance;
        // The baseline of the band-name labels sits one tick-text height plus 10dp below the bar's
        // bottom edge.
        mBottomTickTextY = mTickRectY + mTickRectHeight + mTickTextHeight + mTickToTickRectDistance;
        mTipTextY = mTickRectY + mTickRectToTipDistance;
        // The default width of 300 is converted from dp to px. An exact size from onMeasure
        // replaces it at the next layout.
        mWidth = (int) (300 * mScale);

        mHeight = (int) (mTipTextY + mPaddingBottom);

        // The marker line runs from just under the large temperature text down to the bar's
        // vertical center, where the marker circle is drawn.
        mLineTopY = mCurrentTemperatureHeight + mCurrentTemperatureToLineDistance;
        mLineBottomY = mTickRectY + mTickRectHeight / 2f;
        mLineWidth = 0.5f * mScale;
    }

    /**
     * Bands in ascending order with shares 1, 6, 1, 1, 1 of ten parts. The shares must sum to 10
     * because drawTickRect and getCurrentTemperatureTickInfo divide percent by 10. Only the first
     * band draws a left cap and only the last a right cap.
     */
    private void initTickData() {
        mTickDatas.add(new TickData(340, 360, mLowTemperatureRect, 1, "低温", TIPS[0], true, false));
        mTickDatas.add(new TickData(360, 375, mNormalTemperatureRect, 6, "正常", TIPS[1], false, false));
        mTickDatas.add(new TickData(375, 380, mLowHotTemperatureRect, 1, "低热", TIPS[2], false, false));
        mTickDatas.add(new TickData(380, 405, mHighHotTemperatureRect, 1, "高热", TIPS[3], false, false));
        mTickDatas.add(new TickData(405, 430, mHigherHotTemperatureRect, 1, "超高热", TIPS[4], false, true));
    }

    private void initTextWidthAndHeight() {
        // Widths used for centering: "34" stands for whole-degree tick labels, "35.5" for labels
        // with a decimal, and two or three Chinese characters for the band names.
        mTwoNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "34");
        mThreeNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "35.5");
        mTwoHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "正常");
        mThreeHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "超高热");
        mCurrentTemperatureWidth = getTextWidth(mCurrentTemperatureTextSize * mFontScale, "36.0");
        mMeasureTimeWidth = getTextWidth(mMeasureTimeTextSize * mFontScale, "08:00测量");

        mTickTextHeight = getTextHeight(mTickTextSize * mFontScale);
        mCurrentTemperatureHeight = getTextHeight(mCurrentTemperatureTextSize * mFontScale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an exact size replaces the defaults; with AT_MOST or UNSPECIFIED the view reports
        // its computed size even if that exceeds the offered bound.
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
        super.onDraw(canvas);
        // The bars come first because drawTickRect stores each band's startX and the total bar
        // width that getCurrentTemperatureTickInfo needs.
        drawTickRect(canvas);
        if (!mIsShowTickOnly) {
            // Uses mTemperature, the animated value, so the marker, color and advice follow each
            // Handler step instead of jumping to the target.
            CurrentTemperatureInfo info = getCurrentTemperatureTickInfo(mTemperature);

            checkCurrentTickBoundary(info.tickX);

            mPaint.setColor(info.currentTemperatureColor);
            mPaint.setTextSize(mCurrentTemperatureTextSize * mFontScale);
            // A baseline at the text height puts the large temperature at the top of the view; 365
            // is drawn as "36.5".
            canvas.drawText(df.format(mTemperature * 1.0 / 10), mCurrentTemperatureTipX, mCurrentTemperatureHeight, mPaint);
            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mMeasureTimeTextSize * mFontScale);
            canvas.drawText(mMeasureTime
                    , mCurrentTemperatureTipX + mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance
                    , mCurrentTemperatureHeight, mPaint);
            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mTipTextSize * mFontScale);
            mTipText = info.tip;
            int width1 = getTextWidth(mTipTextSize * mFontScale, mTipText);
            // Centered horizontally using the measured width of the actual advice string.
            canvas.drawText(mTipText, (mWidth - width1) / 2, mTipTextY, mPaint);
            mRectPaint.setColor(mCurrentTickCircleColor);
            canvas.drawCircle(mCurrentTickCircleX, mLineBottomY, mCurrentTickCircleRadius, mRectPaint);
            mRectPaint.setColor(mLineColor);
            mRectPaint.setStrokeWidth(mLineWidth);
            // The line stops at the top of the circle so it does not draw over it.
            canvas.drawLine(mLineX, mLineTopY, mLineX, mLineBottomY - mCurrentTickCircleRadius, mRectPaint);
        }
    }

    /**
     * Turns the raw marker x into positions for the circle, the vertical line and the temperature
     * label, keeping each within one gap of the edges. The limits are taken from mWidth only on
     * the first call. Example with a 3px gap, radius 15 and mWidth 900: the limits are 3 and 897;
     * a tickX of 10 takes the middle branch, the label is pushed to x 4, and since 10 - 15 <= 3
     * the circle and line move to 3 + 15 + 1 = 19.
     */
    private void checkCurrentTickBoundary(float tickX) {
        if (mLeftBoundaryX == 0) {
            mLeftBoundaryX += mTwoTickRectDistance;
            mRightBoundaryX = mWidth - mTwoTickRectDistance;
        }
        if (tickX <= mLeftBoundaryX) {
            mCurrentTickCircleX = mLeftBoundaryX + mCurrentTickCircleRadius + 1;
            mLineX = mCurrentTickCircleX;
            mCurrentTemperatureTipX = mLeftBoundaryX + 1;
        } else if (tickX >= mRightBoundaryX) {
            mCurrentTemperatureTipX = mRightBoundaryX - mCurrentTemperatureTipWidth - 1;
            mCurrentTickCircleX = mRightBoundaryX - mCurrentTickCircleRadius;
            mLineX = mCurrentTickCircleX;
        } else {
            // Centers the label over the marker, then shifts it back inside if it would cross
            // either limit.
            mCurrentTemperatureTipX = tickX - mCurrentTemperatureTipWidth / 2;
            if (mCurrentTemperatureTipX <= mLeftBoundaryX) {
                mCurrentTemperatureTipX = mLeftBoundaryX + 1;
            } else if (mCurrentTemperatureTipX + mCurrentTemperatureTipWidth >= mRightBoundaryX) {
                mCurrentTemperatureTipX = mRightBoundaryX - mCurrentTemperatureTipWidth - 1;
            }
            mCurrentTickCircleX = tickX;
            mLineX = tickX;
            if (mCurrentTickCircleX + mCurrentTickCircleRadius >= mRightBoundaryX) {
                mCurrentTickCircleX = mRightBoundaryX - mCurrentTickCircleRadius;
                mLineX = mCurrentTickCircleX;
            } else if (mCurrentTickCircleX - mCurrentTickCircleRadius <= mLeftBoundaryX
                    ) {
                mCurrentTickCircleX = mLeftBoundaryX + mCurrentTickCircleRadius + 1;
                mLineX = mCurrentTickCircleX;
            }
        }

    }

    /**
     * Needs a temperature from 340 to 430 and a non-empty time string, which gets "测量" appended
     * before the comparison, so repeating the same pair does nothing. The animation starts from
     * the previous target, not from the value on screen, so a call during an animation makes the
     * drawn value jump. The first call with 365 animates from the initial 340 over 25 steps, about
     * 2.5 seconds.
     */
    public void setTemperatureData(int temperature, String measureTime) {
        if (temperature < mLowTemperature || temperature > mHighTemperature || TextUtils.isEmpty(measureTime)) {
            return;
        }
        measureTime += "测量";
        if (mCurrentTemperature == temperature && mMeasureTime.equals(measureTime)) {
            return;
        }
        mTemperature = mCurrentTemperature;
        mCurrentTemperature = temperature;
        mMeasureTime = measureTime;
        mIsShowTickOnly = false;
        // Marker mode changes the vertical layout and the height, so positions are recomputed and
        // a new layout requested before the animation starts.
        initWidhtHeightAndY();
        requestLayout();
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Restores the bar-only layout; any pending Handler steps still invalidate, but onDraw then
     * skips the marker.
     */
    public void setShowTickOnly(){
        mIsShowTickOnly = true;
        initWidhtHeightAndY();
        requestLayout();
    }

    /**
     * 获取当前体温的刻度以及对应颜色等信息
     */
    public CurrentTemperatureInfo getCurrentTemperatureTickInfo(int temperature) {
        // Linear interpolation within the band's share of the total width. Example with a total of
        // 870: 370 lies in the 360-375 band of share 6, so the offset is 870 * 6 / 10 * 10 / 15 =
        // 348 past that band's startX.
        CurrentTemperatureInfo ret = null;
        for (TickData data : mTickDatas) {
            if ((temperature >= data.startTick && temperature < data.endTick)
                    || (data.endTick == 430 && temperature == 430)) {
                float tickX = data.startX + mTickRectTotalWidth * data.percent / 10 * (temperature - data.startTick) / (data.endTick - data.startTick);
                ret = new CurrentTemperatureInfo(tickX, data.tip, data.tickRectColor);
                break;
            }
        }
        // Null when the temperature is outside 340..430, since no band matches.
        return ret;
    }

    /**
     * Formats tenths with one decimal place; 355 / 10 gives "35.5".
     */
    DecimalFormat df = new DecimalFormat("#.0");

    private void drawTickRect(Canvas canvas) {
        mPaint.setTextSize(mTickTextSize * mFontScale);
        float startX = 0;
        int width = 10;
        // Ten gaps are reserved because each band adds one gap before it and one after it, so
        // neighbors end up two gaps apart. Example: mWidth 900 with a 3px gap leaves 870, giving
        // 87px to a share-1 band and 522px to the share-6 band.
        mTickRectTotalWidth = mWidth - mTwoTickRectDistance * width;
        float radius = mTickRectHeight / 2;
        //绘制刻度
        for (TickData data : mTickDatas) {
            //绘制矩形条
            mRectPaint.setColor(data.tickRectColor);
            startX += mTwoTickRectDistance;
            data.startX = startX;
            if (data.isFirstTick) {
                canvas.drawText(getFormatTick(data.startTick), startX, mTopTickTextY, mPaint);
                // The first band's rectangle starts at the cap circle's center, so the circle
                // rounds its left end; the radius is taken back from endX so the band still spans
                // rectWidth overall.
                startX += radius;
                canvas.drawCircle(startX, mTickRectY + radius, radius, mRectPaint);
            }
            int rectWidth = (int) (mTickRectTotalWidth * data.percent / 10);
            float endX = startX + rectWidth;
            if (data.isFirstTick) {
                endX -= radius;
            }
            if (data.isEndTick) {
                // The final label is placed before the right cap is subtracted, which roughly
                // aligns it with the bar's right end.
                canvas.drawText(getFormatTick(data.endTick), endX - mTwoNumTickWidth, mTopTickTextY, mPaint);
                endX -= radius;
                canvas.drawCircle(endX, mTickRectY + radius, radius, mRectPaint);
            }
            // Each band except the last labels its upper boundary, centered on the band end; "36"
            // uses the two-digit width and "37.5" the wider one.
            if (data.isFirstTick || (!data.isFirstTick && !data.isEndTick)) {
                String tick = getFormatTick(data.endTick);
                float width1 = tick.length() == 2 ? mTwoNumTickWidth : mThreeNumTickWidth;
                canvas.drawText(tick, endX - width1 / 2, mTopTickTextY, mPaint);
            }
            data.endX = endX;
            canvas.drawRect(startX, mTickRectY, endX, mTickRectY + mTickRectHeight, mRectPaint);
            float width1 = data.tickText.length() == 2 ? mTwoHanZiWidth : mThreeHanZiWidth;
            // Band name centered under the band; rectWidth / 2 is integer division.
            canvas.drawText(data.tickText, startX + rectWidth / 2 - width1 / 2, mBottomTickTextY, mPaint);
            startX = endX + mTwoTickRectDistance;
        }

    }

    private String getFormatTick(int tick) {
        String ret;
        // Whole degrees print without a decimal, others with one: 340 becomes "34" and 375 becomes
        // "37.5".
        if (tick % 10 == 0) {
            ret = tick / 10 + "";
        } else {
            ret = df.format(tick * 1f / 10);
        }
        return ret;
    }

    /**
     * Result of getCurrentTemperatureTickInfo: the marker x, the advice line and the band color
     * for one temperature.
     */
    public class CurrentTemperatureInfo {
        /**
         * 当前体温对应刻度的X坐标轴位置
         */
        public float tickX;
        /**
         * 提示语
         */
        public String tip;
        public int currentTemperatureColor;

        public CurrentTemperatureInfo(float tickX, String tip, int currentTemperatureColor) {
            this.tickX = tickX;
            this.tip = tip;
            this.currentTemperatureColor = currentTemperatureColor;
        }
    }

    /**
     * One colored band covering startTick inclusive to endTick exclusive, in tenths. startX and
     * endX are pixel bounds that drawTickRect fills in on each draw.
     */
    private class TickData {
        public int startTick;
        public float startX;
        public int endTick;
        public float endX;
        /**
         * 刻度矩形条颜色
         */
        public int tickRectColor;
        /**
         * 刻度矩形条所占份数
         */
        public int percent;
        /**
         * 刻度下描述文字
         */
        public String tickText;
        /**
         * 提示语
         */
        public String tip;
        /**
         * 是否是开始刻度
         */
        public boolean isFirstTick;
        /**
         * 是否是结束刻度
         */
        public boolean isEndTick;

        public TickData(int startTick, int endTick, int tickRectColor, int percent, String tickText, String tip, boolean isFirstTick, boolean isEndTick) {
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

    /**
     * 计算文字的高度
     */
    private int getTextHeight(float textSize) {
        // Line height as the distance from ascent to descent of the default typeface at the given
        // pixel size, rounded up.
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 计算文字的宽度
     */
    private int getTextWidth(float textSize, String contentText) {
        // Advance width of the string at the given pixel size, truncated to whole pixels.
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        return (int) (textPaint.measureText(contentText));
    }

    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Bound to the thread that constructs the view, so its steps run there. Each message compares
     * the drawn value and the target at one decimal place. If they differ, it moves the drawn
     * value one tenth closer, redraws and reposts itself after 100 ms; otherwise it stops and
     * drops any pending steps.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String temperature = df.format((mTemperature * 1.0) / 10);
            String currentTemperature = df.format((mCurrentTemperature * 1.0) / 10);
            if (temperature.equals(currentTemperature)) {
                mHandler.removeMessages(1);
            } else {
                if (mTemperature > mCurrentTemperature) {
                    -- mTemperature;
                } else {
                    ++ mTemperature;
                }
                invalidate();
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };

}
