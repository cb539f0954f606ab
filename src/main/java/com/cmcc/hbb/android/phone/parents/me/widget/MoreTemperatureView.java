/*
 * Draws a horizontal body-temperature scale from 34.0 to 43.0 degrees, held as integer tenths (340
 * to 430) and split into five colored bands, with number labels above the bar and category labels
 * below it. In compact mode only the scale is drawn. Once a reading is set, the view grows to show
 * that reading in large text with its measure time, a marker circle on the scale joined to the
 * text by a vertical line, a circle for each recorded reading and the matching band's advice text.
 * A Handler moves the shown value one tenth every 100 ms toward the new reading and redraws at
 * each step. onDraw must lay out the bands before it places any reading, because reading positions
 * come from the band x values stored during that layout; tapping a recorded reading's circle makes
 * it the shown reading.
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
import android.view.MotionEvent;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoreTemperatureView extends View {

    /**
     * Advice messages, one per band, ordered from the lowest band to the highest; index 1 is the
     * default tip.
     */
    private static final String[] TIPS = {
            "宝宝体温过低，请注意观察！",
            "宝宝今日体温正常，请放心！",
            "宝宝体温在低热范围，请注意观察！",
            "宝宝体温在高热范围，请尽快降温并检查！",
            "宝宝体温超高很危险，请尽快降温并检查！"
    };

    /**
     * Temperatures here and throughout are integer tenths of a degree, so 340 is 34.0 and 374 is
     * 37.4. The first two bound what setTemperatureData accepts, and the last two decide which
     * record setTemperatureDatas picks.
     */
    private final int mLowestTemperature = 340;
    private final int mHighestTemperature = 430;
    private final int mNormalTemperatureMin = 360;
    private final int mNormalTemperatureMax = 374;
    /**
     * Target reading. It starts at the low end of the scale, so the first animation counts up from
     * 34.0.
     */
    private int mCurrentTemperature = 340;
    /**
     * Value actually drawn; each handler step moves it one tenth toward mCurrentTemperature.
     */
    private int mTemperature = mCurrentTemperature;
    private String mMeasureTime = "08:00测量";
    /**
     * True for the compact scale-only layout. setTemperatureData clears it and setShowTickOnly
     * sets it again.
     */
    private boolean mIsShowTickOnly = true;
    private int mCurrentTemperatureTextSize = 32;
    /**
     * mScale is the density used for dp sizes, and mFontScale is the scaled density used for sp
     * text sizes.
     */
    private float mScale;
    private float mFontScale;
    /**
     * Default size in pixels. initWidhtHeightAndY recomputes both values, and onMeasure replaces
     * either one when its spec is exact.
     */
    private int mWidth = 300;
    private int mHeight = 400;
    private Paint mPaint;
    private Paint mRectPaint;
    private List<TickData> mTickDatas = new ArrayList<>();
    private List<TemperatureData> mTemperatureDatas = new ArrayList<>();

    private int mBlackTextColor;
    private int mLowTemperatureRect;
    private int mNormalTemperatureRect;
    private int mLowHotTemperatureRect;
    private int mHighHotTemperatureRect;
    private int mHigherHotTemperatureRect;
    private int mMeasureTimeTextSize = 12;
    private int mTickTextSize = 10;
    private int mCurrentTemperatureWidth;
    private int mCurrentTemperatureHeight;
    private int mMeasureTimeWidth;
    private int mTwoNumTickWidth;
    private float mThreeNumTickWidth;
    private float mTwoHanZiWidth;
    private float mThreeHanZiWidth;
    /**
     * These distances start as plain dp counts and are multiplied by density in
     * initWidhtHeightAndY.
     */
    private float mCurrentTemperatureToMeasureTimeDistance = 10;
    private float mCurrentTemperatureToLineDistance = 10;
    private float mCurrentTemperatureToTickRectDistance = 40;
    private float mCurrentTemperatureTipWidth;
    private float mTickRectToTipDistance = 60;
    /**
     * Width shared by all bands. Each draw sets it to the view width minus ten gaps, and a band
     * gets percent tenths of it.
     */
    private float mTickRectTotalWidth;
    private float mTwoTickRectDistance = 1;
    private String mTipText = TIPS[1];
    private int mTipTextSize = 16;
    private float mCurrentTemperatureTipX = mTwoTickRectDistance;
    private float mTickRectY = 0;
    private float mTipTextY = 0;
    private float mTickToTickRectDistance = 10;
    private float mTopTickTextY = 0;
    private float mBottomTickTextY = 0;
    private float mCurrentTickCircleRadius = 5;
    private float mCurrentTickCircleX;
    private int mCurrentTickCircleColor;
    private int mLineColor;
    private float mPaddingTop = 20;
    private float mPaddingBottom = 10;
    private float mTickRectHeight = 5;
    private int mTickTextHeight;
    private TemperatureData mCurrentTemperatureData;
    private float mCircleCenterY;
    private float mLineX;
    private float mLineTopY;
    private float mLineWidth = 0.5f;
    /**
     * Left and right x limits for the marker and the reading text. They are computed once, on the
     * first boundary check, and a left value of zero means not yet computed.
     */
    private float m34x = 0;
    private float m43x = 0;

    /**
     * Shows one decimal, so 365 / 10 becomes 36.5.
     */
    DecimalFormat df = new DecimalFormat("#.0");
    /**
     * Animation loop driven by message 1. Each step redraws the view and posts itself again after
     * 100 ms until the shown value reaches the target.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Compares the one-decimal text of both values, which for integer tenths means the
            // values are equal; at that point the loop stops.
            if (df.format(mTemperature * 1.0 / 10).equals(df.format(mCurrentTemperature * 1.0 / 10))) {
                mHandler.removeMessages(1);
            } else {
                // Steps one tenth toward the target. Going from 340 to 365, for example, takes 25
                // steps, about 2.5 s.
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

    public MoreTemperatureView(Context context) {
        super(context);
        initData();
    }

    public MoreTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MoreTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Text sizes are measured before initWidhtHeightAndY because it builds positions from them.
     * Colors are read before initTickData because each band stores its color.
     */
    private void initData() {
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

    private void initWidhtHeightAndY() {
        mCurrentTemperatureToMeasureTimeDistance = 10 * mScale;
        mCurrentTemperatureToLineDistance = 10 * mScale;
        mTwoTickRectDistance = 1 * mScale;
        // Width of the block made of the large reading text, the gap and the measure time,
        // measured on sample strings. It is used to center and clamp that block.
        mCurrentTemperatureTipWidth = mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance + mMeasureTimeWidth;
        mTickRectHeight = 5 * mScale;
        mCurrentTickCircleRadius = 5 * mScale;
        mPaddingTop = 20 * mScale;
        mPaddingBottom = 10 * mScale;
        mCurrentTemperatureToTickRectDistance = 40 * mScale;
        // Compact mode puts the bar just below the top padding and the tick labels. Full mode puts
        // it 40 dp below the large reading text, leaving room for that text and the joining line.
        if (mIsShowTickOnly) {
            mTickRectY = mTickTextHeight + mPaddingTop;
            mTickRectToTipDistance = 30 * mScale;
        } else {
            mTickRectY = mCurrentTemperatureHeight + mCurrentTemperatureToTickRectDistance;
            mTickRectToTipDistance = 60 * mScale;
        }
        mTickToTickRectDistance = 10 * mScale;
        // Tick numbers sit above the bar and band names below it, each 10 dp away. The advice text
        // baseline lies below the bar and, together with the bottom padding, sets the height.
        mTopTickTextY = mTickRectY - mTickToTickRectDistance;
        mBottomTickTextY = mTickRectY + mTickRectHeight + mTickTextHeight + mTickToTickRectDistance;
        mTipTextY = mTickRectY + mTickRectToTipDistance;
        // The default width is reset to its density-scaled value each time this runs; onMeasure
        // replaces it when the width spec is exact.
        mWidth = (int) (300 * mScale);
        mHeight = (int) (mTipTextY + mPaddingBottom);
        // The joining line starts 10 dp below the baseline of the large reading text.
        mLineTopY = mCurrentTemperatureHeight + mCurrentTemperatureToLineDistance;
        // Marker circles are centered vertically on the bar.
        mCircleCenterY = mTickRectY + mTickRectHeight / 2;
        mLineWidth = 0.5f * mScale;
    }

    /**
     * Each band covers a half-open range [start, end) in tenths. The percent values sum to 10, so
     * together the bands fill mTickRectTotalWidth. Only the first band is flagged for the rounded
     * left end and start label, and only the last for the rounded right end.
     */
    private void initTickData() {
        mTickDatas.add(new TickData(340, 360, mLowTemperatureRect, 1, "低温", TIPS[0], true, false));
        mTickDatas.add(new TickData(360, 375, mNormalTemperatureRect, 6, "正常", TIPS[1], false, false));
        mTickDatas.add(new TickData(375, 380, mLowHotTemperatureRect, 1, "低热", TIPS[2], false, false));
        mTickDatas.add(new TickData(380, 405, mHighHotTemperatureRect, 1, "高热", TIPS[3], false, false));
        mTickDatas.add(new TickData(405, 430, mHigherHotTemperatureRect, 1, "超高热", TIPS[4], false, true));
    }

    private void initTextWidthAndHeight() {
        // Sample strings give fixed widths for two-digit and decimal tick labels and for two- and
        // three-character band names, so labels can be centered without measuring on each draw.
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
        // Only an exact spec replaces the default; AT_MOST and UNSPECIFIED both get the computed
        // default size.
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
        // Drawn first because it sets each band's startX and mTickRectTotalWidth, which
        // getCurrentTemperatureTickInfo needs to place every reading.
        drawTickRect(canvas);
        if (!mIsShowTickOnly) {
            mRectPaint.setColor(mCurrentTickCircleColor);
            // Each recorded reading gets a circle, and the x where it was drawn is kept in startX
            // for hit testing in checkPointOnTickCircle.
            for (TemperatureData data : mTemperatureDatas) {
                CurrentTemperatureInfo dataInfo = getCurrentTemperatureTickInfo(data.temperature);
                if (dataInfo == null) {
                    continue;
                }
                checkCurrentTickBoundary(dataInfo.tickX);
                data.startX = mCurrentTickCircleX;
                canvas.drawCircle(mCurrentTickCircleX, mCircleCenterY, mCurrentTickCircleRadius, mRectPaint);
            }
            // The marker follows the animated value, not the target.
            CurrentTemperatureInfo info = getCurrentTemperatureTickInfo(mTemperature);
            checkCurrentTickBoundary(info.tickX);
            // The selected record's hit position follows the moving marker.
            if (mCurrentTemperatureData != null) {
                mCurrentTemperatureData.startX = mCurrentTickCircleX;
            }

            mPaint.setColor(info.currentTemperatureColor);
            mPaint.setTextSize(mCurrentTemperatureTextSize * mFontScale);
            // Using the text height as the baseline puts the large reading flush with the top edge
            // of the view.
            canvas.drawText(df.format(mTemperature * 1.0 / 10), mCurrentTemperatureTipX, mCurrentTemperatureHeight, mPaint);
            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mMeasureTimeTextSize * mFontScale);
            canvas.drawText(mMeasureTime, mCurrentTemperatureTipX + mCurrentTemperatureWidth + mCurrentTemperatureToMeasureTimeDistance, mCurrentTemperatureHeight, mPaint);

            mPaint.setColor(mBlackTextColor);
            mPaint.setTextSize(mTipTextSize * mFontScale);
            mTipText = info.tip;
            int textWidth = getTextWidth(mTipTextSize * mFontScale, mTipText);
            // Centered horizontally using the measured width of the current band's advice.
            canvas.drawText(mTipText, (mWidth - textWidth) / 2, mTipTextY, mPaint);

            mRectPaint.setColor(mCurrentTickCircleColor);
            // Drawn after the record circles so the marker shows on top.
            canvas.drawCircle(mCurrentTickCircleX, mCircleCenterY, mCurrentTickCircleRadius, mRectPaint);

            mRectPaint.setColor(mLineColor);
            mRectPaint.setStrokeWidth(mLineWidth);
            // Vertical line from just under the reading text down to the top edge of the marker
            // circle.
            canvas.drawLine(mLineX, mLineTopY, mLineX, mCircleCenterY - mCurrentTickCircleRadius, mRectPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch action inside a record's circle selects that record. Because
        // setTemperatureData ignores a repeat of the shown reading and time, moving over the same
        // circle does not restart the animation.
        if (checkPointOnTickCircle(event.getX(), event.getY())) {
            if (mCurrentTemperatureData != null) {
                setTemperatureData(mCurrentTemperatureData.temperature, mCurrentTemperatureData.time);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Tests a square box around each record's circle, sized by the radius plus 0.01 px and
     * centered at the bar's circle height. The first match in list order becomes
     * mCurrentTemperatureData.
     */
    private boolean checkPointOnTickCircle(float x, float y) {
        boolean result = false;
        for (TemperatureData data : mTemperatureDatas) {
            if (x >= data.startX - mCurrentTickCircleRadius - 0.01f
                    && x <= data.startX + mCurrentTickCircleRadius + 0.01f
                    && y >= mCircleCenterY - mCurrentTickCircleRadius - 0.01f
                    && y <= mCircleCenterY + mCurrentTickCircleRadius + 0.01f) {
                mCurrentTemperatureData = data;
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Sets the x positions of the reading text block, the marker circle and the joining line from
     * a tick x, keeping all three between the left and right limits.
     */
    private void checkCurrentTickBoundary(float tickX) {
        if (m34x == 0) {
            m34x = mTwoTickRectDistance;
            m43x = mWidth - mTwoTickRectDistance;
        }
        // At or left of the left limit, the text block and the circle are pinned just inside it.
        if (tickX <= m34x) {
            mCurrentTemperatureTipX = m34x + 1;
            mCurrentTickCircleX = m34x + mCurrentTickCircleRadius + 1;
            mLineX = mCurrentTickCircleX;
        } else if (tickX >= m43x) {
            mCurrentTemperatureTipX = m43x - mCurrentTemperatureTipWidth - 1;
            mCurrentTickCircleX = m43x - mCurrentTickCircleRadius;
            mLineX = mCurrentTickCircleX;
        } else {
            // Otherwise the text block is centered over the tick and then clamped. For example,
            // with limits 3 and 897, a 200 px block and tickX 50, the centered x is 50 - 100 =
            // -50, which is clamped to 4.
            mCurrentTemperatureTipX = tickX - mCurrentTemperatureTipWidth / 2;
            if (mCurrentTemperatureTipX <= m34x) {
                mCurrentTemperatureTipX = m34x + 1;
            } else if (mCurrentTemperatureTipX + mCurrentTemperatureTipWidth >= m43x) {
                mCurrentTemperatureTipX = m43x - mCurrentTemperatureTipWidth - 1;
            }
            mCurrentTickCircleX = tickX;
            mLineX = mCurrentTickCircleX;
            // The circle is clamped too. With radius 15 and tickX 10, 10 - 15 is at or below 3, so
            // the circle moves to 3 + 15 + 1 = 19.
            if (mCurrentTickCircleX + mCurrentTickCircleRadius >= m43x) {
                mCurrentTickCircleX = m43x - mCurrentTickCircleRadius;
                mLineX = mCurrentTickCircleX;
            } else if (mCurrentTickCircleX - mCurrentTickCircleRadius <= m34x) {
                mCurrentTickCircleX = m34x + mCurrentTickCircleRadius + 1;
                mLineX = mCurrentTickCircleX;
            }
        }
    }

    /**
     * Accepts tenths from 340 to 430 inclusive and a non-empty time; any other input is ignored
     * and nothing changes.
     */
    public void setTemperatureData(int temperature, String measureTime) {
        if (temperature < mLowestTemperature
                || temperature > mHighestTemperature
                || TextUtils.isEmpty(measureTime)) {
            return;
        }
        // A fixed suffix is added to the stored time, so the no-change check compares the suffixed
        // text.
        measureTime += "测量";
        if (mCurrentTemperature == temperature && mMeasureTime.equals(measureTime)) {
            return;
        }
        // The animation starts from the previous target, even if a running animation has not yet
        // reached it.
        mTemperature = mCurrentTemperature;
        mCurrentTemperature = temperature;
        mMeasureTime = measureTime;
        mIsShowTickOnly = false;
        // Full mode moves the bar and changes the height, so positions are recomputed and a new
        // layout requested before the handler starts stepping.
        initWidhtHeightAndY();
        requestLayout();
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Keeps the caller's list itself and picks the record to show: the last reading above 37.4 if
     * there is one, otherwise the last reading below 36.0, otherwise the last record. For example,
     * 365, 350, 370 picks 350, while 365, 350, 390, 380 picks 380.
     */
    public void setTemperatureDatas(List<TemperatureData> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        mTemperatureDatas = datas;
        boolean isTemperatureTooLow = false;
        boolean isTemperatureTooHigh = false;
        for (TemperatureData data : datas) {
            int temperature = data.temperature;
            if (temperature > mNormalTemperatureMax) {
                mCurrentTemperatureData = data;
                isTemperatureTooHigh = true;
            } else if (!isTemperatureTooHigh && temperature < mNormalTemperatureMin) {
                mCurrentTemperatureData = data;
                isTemperatureTooLow = true;
            } else if (!isTemperatureTooHigh && !isTemperatureTooLow) {
                mCurrentTemperatureData = data;
            }
        }
        if (mCurrentTemperatureData != null) {
            setTemperatureData(mCurrentTemperatureData.temperature, mCurrentTemperatureData.time);
        }
    }

    /**
     * Returns to the compact layout. Recorded readings and the animation state are kept but not
     * drawn.
     */
    public void setShowTickOnly() {
        mIsShowTickOnly = true;
        initWidhtHeightAndY();
        requestLayout();
    }

    /**
     * Finds the band holding the value and interpolates linearly across that band's width. At 900
     * px width and density 3, the total width is 870 and the normal band starts at x 96, so 370
     * gives 96 + 870 * 6 / 10 * 10 / 15 = 444. Returns null for values outside 340 to 430.
     */
    public CurrentTemperatureInfo getCurrentTemperatureTickInfo(int currentTemperature) {
        CurrentTemperatureInfo info = null;
        for (TickData data : mTickDatas) {
            // Ranges are half-open, so 430 is matched only by the extra test against the last
            // band's end.
            if (currentTemperature >= data.startTick && currentTemperature < data.endTick
                    || (data.endTick == 430 && currentTemperature == 430)) {
                float currentTemperatureTickX = data.startX + mTickRectTotalWidth * data.percent / 10
                        * (currentTemperature - data.startTick) / (data.endTick - data.startTick);
                info = new CurrentTemperatureInfo(currentTemperatureTickX, data.tip, data.tickRectColor);
                break;
            }
        }
        return info;
    }

    /**
     * Each band is preceded by one gap. The first band's rectangle starts after a round cap of
     * half the bar height, and the last band's ends before one, so the caps fit inside the band's
     * share.
     */
    private void drawTickRect(Canvas canvas) {
        mPaint.setTextSize(mTickTextSize * mFontScale);
        float rectStartX = 0;
        float rectEndX;
        mTickRectTotalWidth = mWidth - mTwoTickRectDistance * 10;
        float circleRectR = mTickRectHeight / 2;

        for (TickData data : mTickDatas) {
            mRectPaint.setColor(data.tickRectColor);
            rectStartX += mTwoTickRectDistance;
            data.startX = rectStartX;
            if (data.isFirstTick) {
                canvas.drawText(getFormatTick(data.startTick), rectStartX, mTopTickTextY, mPaint);
                rectStartX += circleRectR;
                canvas.drawCircle(rectStartX, mTickRectY + circleRectR, circleRectR, mRectPaint);
            }
            // Band length is truncated to whole pixels; for example, 870 * 1 / 10 gives 87.
            int tickRectWidth = (int) (mTickRectTotalWidth * data.percent / 10);
            rectEndX = tickRectWidth + rectStartX;
            if (data.isFirstTick) {
                rectEndX -= circleRectR;
            }
            if (data.isEndTick) {
                // The last band's end label is right-aligned at the band end before the cap is
                // taken off.
                canvas.drawText(getFormatTick(data.endTick), rectEndX - mTwoNumTickWidth, mTopTickTextY, mPaint);
                rectEndX -= circleRectR;
                canvas.drawCircle(rectEndX, mTickRectY + circleRectR, circleRectR, mRectPaint);
            }
            // True for every band except the last. The end value is centered over the band end,
            // with the width chosen by label length, as in 36 versus 37.5.
            if (data.isFirstTick || !data.isFirstTick && !data.isEndTick) {
                String endTickStr = getFormatTick(data.endTick);
                float endTickWidth = endTickStr.length() == 2 ? mTwoNumTickWidth : mThreeNumTickWidth;
                canvas.drawText(endTickStr, rectEndX - endTickWidth / 2, mTopTickTextY, mPaint);
            }
            data.endX = rectEndX;
            canvas.drawRect(rectStartX, mTickRectY, rectEndX, mTickRectY + mTickRectHeight, mRectPaint);

            // The band name is centered on the band's uncapped length, using the two- or
            // three-character sample width.
            float hanZiWidth = data.tickText.length() == 2 ? mTwoHanZiWidth : mThreeHanZiWidth;
            canvas.drawText(data.tickText, rectStartX + tickRectWidth / 2 - hanZiWidth / 2, mBottomTickTextY, mPaint);
            // The loop adds one more gap before the next band, so bands end up two gaps apart: a
            // first band ending at 90 with a gap of 3 puts the next band's start at 96.
            rectStartX = mTwoTickRectDistance + rectEndX;
        }
    }

    /**
     * 获取文本宽度
     */
    private int getTextWidth(float textSize, String text) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        return (int) paint.measureText(text);
    }

    /**
     * 获取文本高度
     */
    private int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * One colored band of the scale; drawTickRect fills in startX and endX on each draw.
     */
    private class TickData {
        public int startTick;
        public int endTick;
        public int tickRectColor;
        /**
         * This band's share of the bar, in tenths.
         */
        public int percent;
        public String tickText;
        public String tip;
        public boolean isFirstTick;
        public boolean isEndTick;
        public float startX;
        public float endX;

        public TickData(int startTick, int endTick, int tickRectColor,
                        int percent, String tickText, String tip, boolean isFirstTick, boolean isEndTick) {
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
     * Result of a band lookup: the tick x, plus the band's advice and color, which colors the
     * large reading text.
     */
    public class CurrentTemperatureInfo {
        public float tickX;
        public String tip;
        public int currentTemperatureColor;

        public CurrentTemperatureInfo(float tickX, String tip, int currentTemperatureColor) {
            this.tickX = tickX;
            this.tip = tip;
            this.currentTemperatureColor = currentTemperatureColor;
        }
    }

    /**
     * A recorded reading in tenths with its time text; startX is the x where its circle was last
     * drawn.
     */
    public static class TemperatureData {
        public int temperature;
        public String time;
        public float startX;
    }

    /**
     * Whole degrees drop the decimal, so 360 gives 36 and 375 gives 37.5.
     */
    private String getFormatTick(int tick) {
        if (tick % 10 == 0) {
            return (tick / 10) + "";
        } else {
            return df.format(tick * 1.0f / 10);
        }
    }
}
