/*
 * Draws a horizontal body-temperature scale made of five colored segments from 34.0 to 43.0
 * degrees. Once a reading is set, it also draws an animated temperature label with its measure
 * time, a marker circle and line on the bar, and the tip for the matching range. Temperatures are
 * kept as integer tenths of a degree throughout. setTemperatureData leaves tick-only mode,
 * recomputes the vertical layout, requests a new layout and starts a handler loop that steps the
 * displayed value toward the target and invalidates on each step. Each onDraw draws the bar first,
 * storing every segment's pixel start, and only then maps the displayed value onto those
 * positions.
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
import android.view.View;

import com.app.android.parents.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TemperatureView extends View {

    /**
     * One tip per range, in the same order as the segments built in initTickData, so TIPS[i]
     * belongs to the i-th segment.
     */
    private static final String[] TIPS = {"宝宝体温过低，请注意观察！", "宝宝今日体温正常，请放心！", "宝宝体温在低热范围，请注意观察！", "宝宝体温在高热范围，请尽快降温并检查！", "宝宝体温超高很危险，请尽快降温并检查！"};

    /**
     * Starts true, so only the bar and its labels are drawn until setTemperatureData is called; it
     * picks the vertical layout in initWidhtHeightAndY and gates the marker drawing in onDraw.
     */
    private boolean mIsShowTickOnly = true;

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

    /**
     * Runs from every constructor, after field initializers such as mTickDatas and mHandler have
     * run. Text must be measured before the layout step, because layout positions are built from
     * text heights and widths. Colors must be loaded before initTickData copies them into
     * segments.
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

    private void initWidhtHeightAndY() {
        mCurrentTemperatureToMeasureTimeDistance = 10 * mScale;
        mCurrentTemperatureToLineDistance = 10 * mScale;
        mTwoTickRectDistance = 1 * mScale;
        // Width of the temperature label and the measure time together as one block, built from
        // the fixed strings measured in initTextWidthAndHeight.
        mCurrentTemperatureTipWidth = mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance + mMeasureTimeWidth;
        mTickRectHeight = 5 * mScale;
        mCurrentTickCircleRadius = 5 * mScale;
        mPaddingTop = 20 * mScale;
        mPaddingBottom = 10 * mScale;
        mCurrentTemperatureToTickRectDistance = 40 * mScale;
        // In tick-only mode the bar sits just under the top padding and the upper tick labels.
        // Otherwise it sits 40 dp below the large temperature text, leaving room for the label and
        // marker line. For example, at density 2 with a tick text height of 27 px, tick-only mode
        // gives a bar at y 67, the tip at 127 and a height of 147.
        if (mIsShowTickOnly) {
            mTickRectY = mTickTextHeight + mPaddingTop;
            mTickRectToTipDistance = 30 * mScale;
        } else {
            mTickRectY = mCurrentTemperatureHeight + mCurrentTemperatureToTickRectDistance;
            mTickRectToTipDistance = 60 * mScale;
        }
        mTickToTickRectDistance = 10 * mScale;
        mTopTickTextY = mTickRectY - mTickToTickRectDistance;
        // Tick labels are drawn at a baseline, so the upper labels sit one gap above the bar and
        // the lower ones are pushed down by the bar height plus a full text height.
        mBottomTickTextY = mTickRectY + mTickRectHeight + mTickTextHeight + mTickToTickRectDistance;
        mTipTextY = mTickRectY + mTickRectToTipDistance;
        // The default width is given in dp and scaled here; an EXACTLY width from onMeasure
        // replaces it.
        mWidth = (int)(mDefaultWidthDp * mScale);
        mHeight = (int)(mTipTextY + mPaddingBottom);
        mLineTopY = mCurrentTemperatureHeight + mCurrentTemperatureToLineDistance;
        // The marker line runs from just below the temperature text down to the bar's vertical
        // center, where the marker circle is drawn.
        mLineBottomY = mTickRectY + mTickRectHeight / 2;
        mLineWidth = 0.5f * mScale;
    }

    // Tick values are in tenths of a degree; percent is the segment's share of the bar in tenths
    private void initTickData() {
        // The percents add up to 10, so the normal range takes six tenths of the bar and each
        // other range one tenth. Only the first segment is flagged as first and only the last as
        // end, which decides where rounded caps and outer labels go.
        mTickDatas.add(new TickData(340, 360, mLowTemperatureRect, 1, "低温", TIPS[0], true, false));
        mTickDatas.add(new TickData(360, 375, mNormalTemperatureRect, 6, "正常", TIPS[1], false, false));
        mTickDatas.add(new TickData(375, 380, mLowHotTemperatureRect, 1, "低热", TIPS[2], false, false));
        mTickDatas.add(new TickData(380, 405, mHighHotTemperatureRect, 1, "高热", TIPS[3], false, false));
        mTickDatas.add(new TickData(405, 430, mHigherHotTemperatureRect, 1, "超高热", TIPS[4], false, true));
    }

    private void initTextWidthAndHeight() {
        // Widths are measured once from fixed strings. drawTickRect picks the two-character or
        // longer tick width by label length, and the two- or three-character name width by name
        // length.
        mTwoNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "34");
        mThreeNumTickWidth = getTextWidth(mTickTextSize * mFontScale, "35.5");
        mTwoHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "正常");
        mThreeHanZiWidth = getTextWidth(mTickTextSize * mFontScale, "超高热");
        mCurrentTemperatureWidth = getTextWidth(mCurrentTemperatureTextSize * mFontScale, "36.0");
        mMeasureTimeWidth = getTextWidth(mMeasureTimeTextSize * mFontScale, "08:00测量");
        // Heights use the font's full ascent-to-descent span at the scaled size, whatever text is
        // drawn.
        mTickTextHeight = getTextHeight(mTickTextSize * mFontScale);
        mCurrentTemperatureHeight = getTextHeight(mCurrentTemperatureTextSize * mFontScale);
    }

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
        super.onDraw(canvas);
        // Must run before the lookup below, because it writes each segment's startX and the total
        // bar width that getCurrentTemperatureTickInfo reads.
        drawTickRect(canvas);
        if (!mIsShowTickOnly) {
            CurrentTemperatureInfo currentTemperatureTickInfo = getCurrentTemperatureTickInfo(mTemperature);
            checkCurrentTickBoundary(currentTemperatureTickInfo.tickX);
            mPaint.setColor(currentTemperatureTickInfo.currentTemperatureColor);
            mPaint.setTextSize(mCurrentTemperatureTextSize * mFontScale);
            // Draws the animated value mTemperature, not the target, so the label counts while the
            // handler runs; 365 is shown as "36.5".
            String tempTemperature = df.format(mTemperature * 1.0 / 10);
            canvas.drawText(tempTemperature, mCurrentTemperatureTipX, mCurrentTemperatureHeight, mPaint);
            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mMeasureTimeTextSize * mFontScale);
            canvas.drawText(mMeasureTime, mCurrentTemperatureTipX + mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance, mCurrentTemperatureHeight, mPaint);
            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mTipTextSize * mFontScale);
            mTipText = currentTemperatureTickInfo.tip;
            int tipTextWidth = getTextWidth(mTipTextSize * mFontScale, mTipText);
            // The tip is centered horizontally using its measured width.
            canvas.drawText(mTipText, (mWidth - tipTextWidth) / 2, mTipTextY, mPaint);
            mRectPaint.setColor(mCurrentTickCircleColor);
            canvas.drawCircle(mCurrentTickCircleX, mLineBottomY, mCurrentTickCircleRadius, mRectPaint);
            mRectPaint.setColor(mLineColor);
            mRectPaint.setStrokeWidth(mLineWidth);
            // The line stops at the circle's top edge so it does not cross the circle.
            canvas.drawLine(mLineX, mLineTopY, mLineX, mLineBottomY - mCurrentTickCircleRadius, mRectPaint);
        }
    }

    // Keeps the marker circle, line and temperature label inside the view bounds
    private void checkCurrentTickBoundary(float currentX) {
        // The limits are computed on the first call, while mLeftLimitX is still 0, and reused
        // afterwards; each sits one gap in from its edge.
        if (mLeftLimitX == 0) {
            mLeftLimitX = mTwoTickRectDistance;
            mRightLimitX = mWidth - mTwoTickRectDistance;
        }
        // At or past an edge, the circle is placed a radius inside the limit and the label is
        // pinned against that limit.
        if (currentX <= mLeftLimitX) {
            mCurrentTickCircleX = mLeftLimitX + mCurrentTickCircleRadius + 1;
            mLineX = mCurrentTickCircleX;
            mCurrentTemperatureTipX = mLeftLimitX + 1;
        } else if (currentX >= mRightLimitX) {
            mCurrentTemperatureTipX = mRightLimitX - mCurrentTemperatureTipWidth - 1;
            mCurrentTickCircleX = mRightLimitX - mCurrentTickCircleRadius;
            mLineX = mCurrentTickCircleX;
        } else {
            // Between the limits the label is centered on the marker, then moved back in if it
            // would cross either limit. For example, with a 200 px label, the marker at x 60 and a
            // left limit of 3, 60 - 100 gives -40, so the label moves to x 4.
            mCurrentTemperatureTipX = currentX - mCurrentTemperatureTipWidth / 2;
            if (mCurrentTemperatureTipX <= mLeftLimitX) {
                mCurrentTemperatureTipX = mLeftLimitX + 1;
            } else if (mCurrentTemperatureTipX + mCurrentTemperatureTipWidth >= mRightLimitX) {
                mCurrentTemperatureTipX = mRightLimitX - mCurrentTemperatureTipWidth - 1;
            }

            mCurrentTickCircleX = currentX;
            mLineX = currentX;
            // The circle is also kept fully inside: a marker within one radius of a limit is moved
            // inward, and the line follows it.
            if (mCurrentTickCircleX + mCurrentTickCircleRadius >= mRightLimitX) {
                mCurrentTickCircleX = mRightLimitX - mCurrentTickCircleRadius;
                mLineX = mCurrentTickCircleX;
            } else if (mCurrentTickCircleX - mCurrentTickCircleRadius <= mLeftLimitX) {
                mCurrentTickCircleX = mLeftLimitX + mCurrentTickCircleRadius + 1;
                mLineX = mCurrentTickCircleX;
            }
        }
    }

    /**
     * Takes a temperature in tenths of a degree and a time string. A reading outside 340..430
     * inclusive, or an empty time, is ignored. So is a repeat of the current reading with the same
     * time once the suffix is appended.
     */
    public void setTemperatureData(int currentTemperature, String measureTime) {
        if (currentTemperature < mLowTemperature || currentTemperature > mHighTemperature || TextUtils.isEmpty(measureTime)) {
            return;
        }
        measureTime += "测量";
        if (mCurrentTemperature == currentTemperature && mMeasureTime.equals(measureTime)) {
            return;
        }
        // The animation starts from the previous target, so each new reading counts from the last
        // one; the first reading counts from 340.
        mTemperature = mCurrentTemperature;
        mCurrentTemperature = currentTemperature;
        mMeasureTime = measureTime;
        mIsShowTickOnly = false;
        initWidhtHeightAndY();
        requestLayout();
        // Starts the stepping loop in mHandler, which uses message code 1 only.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Switches back to the bar-only layout and requests a new measure; the handler loop is left
     * untouched.
     */
    public void setShowTickOnly(){
        mIsShowTickOnly = true;
        initWidhtHeightAndY();
        requestLayout();
    }

    /**
     * Finds the segment holding the value: start inclusive, end exclusive, except that the last
     * segment also accepts 430. It then interpolates linearly inside that segment. For example,
     * with mTickRectTotalWidth 870 the normal segment is 522 px wide, so 368 lies 8/15 of the way
     * in, 278.4 px past its startX. Returns null when no segment matches. Positions come from the
     * latest drawTickRect, so before the first draw startX and the total width are still 0.
     */
    public CurrentTemperatureInfo getCurrentTemperatureTickInfo(int temperature) {
        CurrentTemperatureInfo currentTemperatureInfo = null;
        for (TemperatureView.TickData tickData : mTickDatas) {
            if (temperature >= tickData.startTick && temperature < tickData.endTick || (tickData.endTick == 430 && temperature == 430)) {
                float x = tickData.startX;
                float tickWidth = mTickRectTotalWidth * tickData.percent / 10;
                float currentWidth = tickWidth * (temperature - tickData.startTick) / (tickData.endTick - tickData.startTick);
                x += currentWidth;
                currentTemperatureInfo = new CurrentTemperatureInfo(x, tickData.tip, tickData.tickRectColor);
                break;
            }
        }
        return currentTemperatureInfo;
    }

    private void drawTickRect(Canvas canvas) {
        mPaint.setTextSize(mTickTextSize * mFontScale);
        // The total leaves room for ten gaps. Each segment takes percent tenths of it, truncated
        // to whole pixels.
        mTickRectTotalWidth = mWidth - 10 * mTwoTickRectDistance;
        float tickRectRadius = mTickRectHeight / 2;
        float startX = 0;
        for (TemperatureView.TickData tickData : mTickDatas) {
            float endX;
            mRectPaint.setColor(tickData.tickRectColor);
            // A gap precedes each segment. The first segment also gets its start label and a round
            // cap: its rectangle starts at the circle's center, and its end is pulled back by the
            // radius so its length stays tickWidth.
            startX += mTwoTickRectDistance;
            tickData.startX = startX;
            if (tickData.isFirstTick) {
                canvas.drawText(getFormatTick(tickData.startTick), startX, mTopTickTextY, mPaint);
                startX += tickRectRadius;
                canvas.drawCircle(startX, mTickRectY + tickRectRadius, tickRectRadius, mRectPaint);
            }
            int tickWidth = (int)(mTickRectTotalWidth * tickData.percent / 10);
            endX = startX + tickWidth;
            if (tickData.isFirstTick) {
                endX = endX - tickRectRadius;
            }
            // The last segment's end label is placed left of its end by the two-digit width. The
            // segment finishes with a round cap centered where its rectangle ends.
            if (tickData.isEndTick) {
                canvas.drawText(getFormatTick(tickData.endTick), endX - mTwoNumTickWidth, mTopTickTextY, mPaint);
                endX = endX - tickRectRadius;
                canvas.drawCircle(endX, mTickRectY + tickRectRadius, tickRectRadius, mRectPaint);
            }
            // Every segment except the last labels its end value centered on the boundary with the
            // next segment, choosing the tick width by label length.
            if (tickData.isFirstTick || (!tickData.isFirstTick && !tickData.isEndTick)) {
                String str = getFormatTick(tickData.endTick);
                canvas.drawText(str, endX - (str.length() == 2 ? mTwoNumTickWidth : mThreeNumTickWidth) / 2, mTopTickTextY, mPaint);
            }
            // Stored on each draw; getCurrentTemperatureTickInfo reads only startX.
            tickData.endX = endX;
            canvas.drawRect(startX, mTickRectY, endX, mTickRectY + mTickRectHeight, mRectPaint);
            float hanZiWidth = tickData.tickText.length() == 2 ? mTwoHanZiWidth : mThreeHanZiWidth;
            // The range name is centered under the segment, using the measured name width for its
            // character count.
            canvas.drawText(tickData.tickText, startX + tickWidth / 2 - hanZiWidth / 2, mBottomTickTextY, mPaint);
            startX = endX + mTwoTickRectDistance;
        }
    }

    /**
     * Uses a fresh Paint so the shared mPaint's text size is not changed; the width is truncated
     * to an int.
     */
    private int getTextWidth(float textSize, String text) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        int width = (int)paint.measureText(text);
        return width;
    }

    private int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height, rounded up.
        int hight = (int)Math.ceil(fm.descent - fm.ascent);
        return hight;
    }

    private int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    private String getFormatTick(int tick) {
        // Whole degrees print without a decimal, so 340 gives "34", while 375 gives "37.5" through
        // df.
        return tick % 10 == 0 ? tick / 10 + "" : df.format(tick * 1.0f / 10);
    }

    // Steps the displayed temperature toward the current one, one tenth of a degree per message
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A no-argument Handler is bound to the looper of the thread that creates the view.
            // Values are compared after formatting to one decimal, which for integer tenths means
            // equal values. Each step repaints and schedules the next after 100 ms, so going from
            // 365 to 372 takes seven steps, about 700 ms.
            String temp = df.format(mTemperature * 1.0 / 10);
            String current = df.format(mCurrentTemperature * 1.0 / 10);
            if (temp.equals(current)) {
                mHandler.removeMessages(1);
            } else {
                if (mTemperature > mCurrentTemperature) {
                    mTemperature--;
                } else {
                    mTemperature++;
                }
                invalidate();
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };

    /**
     * Range limits in tenths of a degree; setTemperatureData rejects values outside them.
     */
    private final int mLowTemperature = 340;
    private final int mHighTemperature = 430;
    /**
     * Target reading in tenths. mTemperature is the value currently drawn and moves toward the
     * target one step per handler message.
     */
    private int mCurrentTemperature = mLowTemperature;
    private int mTemperature = mLowTemperature;
    private int mLowTemperatureRect;
    private int mNormalTemperatureRect;
    private int mLowHotTemperatureRect;
    private int mHighHotTemperatureRect;
    private int mHigherHotTemperatureRect;
    private int mBlackTextColor;
    private int mCurrentTickCircleColor;
    private int mLineColor;
    private String mMeasureTime = "08:00测量";
    private int mMeasureTimeTextSize = 12;
    private int mTickTextSize = 10;
    private int mCurrentTemperatureTextSize = 32;
    /**
     * These dimension defaults are overwritten in dp by initWidhtHeightAndY before any measure or
     * draw.
     */
    private float mCurrentTemperatureToMeasureTimeDistance = 10;
    private float mCurrentTemperatureToLineDistance = 10;
    private float mCurrentTemperatureToTickRectDistance = 40;
    private float mTickRectToTipDistance = 60;
    private float mTwoTickRectDistance = 1;
    private String mTipText = TIPS[1];
    private int mTipTextSize = 16;
    private int mTwoNumTickWidth;
    private float mThreeNumTickWidth;
    private float mTwoHanZiWidth;
    private float mThreeHanZiWidth;
    private int mCurrentTemperatureWidth;
    private float mCurrentTemperatureTipWidth;
    private float mCurrentTemperatureTipX = 1;
    private float mTickRectY = 0;
    private int mCurrentTemperatureHeight;
    private float mTipTextY = 0;
    private float mTickToTickRectDistance = 10;
    private float mTopTickTextY = 0;
    private float mBottomTickTextY = 0;
    private int mTickTextHeight;
    private float mTickRectTotalWidth;
    private float mPaddingTop = 20;
    private float mPaddingBottom = 10;
    private List<TemperatureView.TickData> mTickDatas = new ArrayList<>();
    private Paint mPaint;
    private Paint mRectPaint;
    private float mTickRectHeight = 5;
    private float mCurrentTickCircleRadius = 5;
    private float mCurrentTickCircleX;
    private float mLineX;
    private float mLineTopY;
    private float mLineBottomY;
    private float mLineWidth = 0.5f;
    private float mScale;
    private float mFontScale;
    private int mWidth = 300;
    private final int mDefaultWidthDp = 300;
    private int mHeight = 400;
    private int mMeasureTimeWidth;
    private float mLeftLimitX = 0;
    private float mRightLimitX = 0;
    /**
     * One decimal place for display: 36.5 becomes "36.5" and 36 becomes "36.0".
     */
    DecimalFormat df = new DecimalFormat("#.0");

    /**
     * Holds one range: its bounds in tenths of a degree, its color, its share of the bar, the name
     * drawn under it and the tip shown when the reading falls in it. The two flags mark the outer
     * segments that get rounded caps and outer labels.
     */
    private class TickData {

        /**
         * Pixel bounds written by drawTickRect on every draw.
         */
        public float endX;
        public float startX;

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

        public int startTick;
        public int endTick;
        public int tickRectColor;
        public int percent;
        public String tickText;
        public String tip;
        public boolean isFirstTick;
        public boolean isEndTick;
    }

    /**
     * Result of getCurrentTemperatureTickInfo: the marker x in pixels, the range's tip, and the
     * range's color, which onDraw uses for the large temperature text.
     */
    public class CurrentTemperatureInfo {

        public CurrentTemperatureInfo(float tickX, String tip, int currentTemperatureColor) {
            this.tickX = tickX;
            this.tip = tip;
            this.currentTemperatureColor = currentTemperatureColor;
        }

        public float tickX;
        public String tip;
        public int currentTemperatureColor;
    }
}
