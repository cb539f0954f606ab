/*
 * Draws a header shape made of a top rectangle and a quadratic Bézier arc hanging below it, filled
 * either with a vertical gradient or with a bitmap cut to that shape. Sizes in dp are converted
 * once in init, XML attributes may then override them, and onSizeChanged builds the rectangle
 * path, curve points and gradient from the laid-out size. onDraw adds the curve to the path,
 * paints the shape into an offscreen layer and, when an image is shown, composites the bitmap over
 * it with SRC_IN. Images come from a resource, from XML, or from a URL fetched through Fresco,
 * with a placeholder shown meanwhile.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * <p>
 * 描述:弧形顶部头View
 */

public class ArcHeaderView extends View {

    /**
     * 默认头部矩形的高度，单位dp
     */
    private float mDefaultTopRectHeight = 100;
    /**
     * 弧度的最大宽度，默认100dp
     */
    private float mDefaultArcWidth = 100;
    /**
     * 弧度高度默认50,其中顶部矩形高度100，弧度高度50，贝塞尔二阶曲线的控制点y为 100+50*2 = 200，
     * */
    private float mDefaultArcHeight = 50;

    /**
     * 贝塞尔曲线路径
     */
    private Path mPath = new Path();
    /**
     * 画笔
     */
    private Paint mPaint;

    // 二阶贝塞尔3个点
    private PointF mStartPoint;
    private PointF mEndPoint;
    private PointF mControlPoint;
    /**
     * 如果弧形是一个长方形
     */
    private RectF mAllArcRect;

    /**
     * 控件的宽高
     */
    private int mWidth;
    private int mHeight;
    /**
     * 画笔的渐变开始色
     */
    private int mStartColor = Color.parseColor("#64B5FC");
    /**
     * 画笔的渐变结束色
     */
    private int mEndColor = Color.parseColor("#2C96F2");
    /**
     * 画笔的渐变实现器
     */
    private LinearGradient mLinearGradient;

    /**
     * 控制点的偏移量，影响贝塞尔曲线的弯曲
     */
    private float mControlPointOffset = 0;

    /**
     * 显示图片，否则显示颜色渐变色
     */
    private boolean mIsShowImage = false;
    /**
     * 渲染图片资源
     */
    private Bitmap mTopImg;
    /**
     * 加载的占位图片
     */
    private Bitmap mPlaceHolderImg;

    /**
     * Views created in code skip initAttrs, so they keep the default colors and sizes and show no
     * image.
     */
    public ArcHeaderView(Context context) {
        super(context);
        init();
    }

    public ArcHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttrs(attrs);
    }

    public ArcHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(attrs);
    }

    /**
     * Must run before initAttrs: the attribute fallbacks are these converted pixel values, and the
     * dimension attributes read there are already in pixels.
     */
    private void init() {
        mDefaultTopRectHeight = dp2px(mDefaultTopRectHeight);
        mDefaultArcWidth = dp2px(mDefaultArcWidth);
        mDefaultArcHeight = dp2px(mDefaultArcHeight);

        mAllArcRect = new RectF(0, 0, 0, 0);
        mStartPoint = new PointF(0, 0);
        mEndPoint = new PointF(0, 0);
        mControlPoint = new PointF(0, 0);

        initPaint();
    }

    /**
     * 初始化属性
     *
     * @param attrs 属性集合
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcHeaderView);

        // 开始颜色
        this.mStartColor = typedArray.getColor(R.styleable.ArcHeaderView_ahv_start_color, mStartColor);
        // 结束颜色
        this.mEndColor = typedArray.getColor(R.styleable.ArcHeaderView_ahv_end_color, mEndColor);
        // 贝塞尔曲线控制点的偏移量
        this.mControlPointOffset = typedArray.getDimension(R.styleable.ArcHeaderView_ahv_control_point_offset, mControlPointOffset);
        // 是否显示背景图片
        this.mIsShowImage = typedArray.getBoolean(R.styleable.ArcHeaderView_ahv_show_img, mIsShowImage);
        // 头部矩形高度
        this.mDefaultTopRectHeight = typedArray.getDimension(R.styleable.ArcHeaderView_ahv_top_rect_height, mDefaultTopRectHeight);
        // 弧度的高度
        this.mDefaultArcHeight = typedArray.getDimension(R.styleable.ArcHeaderView_ahv_arc_height, mDefaultArcHeight);
        // xml占位图片
        Drawable placeHolder = typedArray.getDrawable(R.styleable.ArcHeaderView_ahv_top_placeholder_img);
        // Only bitmap-backed drawables are used; others are ignored. The placeholder also becomes
        // the first image unless ahv_top_img below replaces it.
        if (null != placeHolder && placeHolder instanceof BitmapDrawable) {
            mPlaceHolderImg = ((BitmapDrawable) placeHolder).getBitmap();
            mTopImg = mPlaceHolderImg;
        }

        // xml背景图片资源
        Drawable srcImg = typedArray.getDrawable(R.styleable.ArcHeaderView_ahv_top_img);
        if (null != srcImg && srcImg instanceof BitmapDrawable) {
            mTopImg = ((BitmapDrawable) srcImg).getBitmap();
        }

        typedArray.recycle();
    }

    /**
     * 初始化渲染画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置快速色调
     *
     * @param startColorId 开始颜色
     * @param endColorId   结束颜色
     */
    public void setColor(@ColorInt int startColorId, @ColorInt int endColorId) {
        // Switches to gradient mode. The gradient uses the current size; if this is called before
        // layout, with width and height still 0, onSizeChanged rebuilds it from the stored colors.
        mIsShowImage = false;
        this.mStartColor = startColorId;
        this.mEndColor = endColorId;
        this.mLinearGradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, mStartColor, mEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    /**
     * 设置快速里面装饰图片
     *
     * @param imgId 图片资源
     */
    public void setImage(@DrawableRes int imgId) {
        // Decodes synchronously on the calling thread; the bitmap is stretched over the whole view
        // in onDraw.
        mIsShowImage = true;
        mTopImg = BitmapFactory.decodeResource(getContext().getResources(), imgId);
        invalidate();
    }

    /**
     * 设置背景图片，URL
     *
     * @param url 地址
     */
    public void setImageUri(String url) {
        // Shows the placeholder, or no image if none was set, right away; downloadImg replaces it
        // once the fetch finishes.
        mIsShowImage = true;
        mTopImg = mPlaceHolderImg;
        invalidate();
        downloadImg(url);
    }

    /**
     * 设置贝塞尔二阶曲线中控制点的偏移量，该偏移量影响弧的弯曲度
     *
     * @param offset 偏移量，正数右移，负数左移
     */
    public void setControlPointOffset(float offset) {
        // Moves the control point only horizontally; the path is cut back to the rectangle and
        // onDraw adds the curve again. Example: width 1000 px and offset 100 shift the control x
        // from 500 to 600, so the arc's lowest part leans right.
        this.mControlPointOffset = offset;
        mControlPoint.x = mWidth / 2 + mControlPointOffset;
        mPath.reset();
        mPath.addRect(0, 0, mWidth, mDefaultTopRectHeight, Path.Direction.CCW);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Everything that depends on size is rebuilt here, so sizes and offsets set through XML
        // take effect at the first layout.
        this.mWidth = w;
        this.mHeight = h;

        // Bounds into which the bitmap is stretched: the whole view, not only the arc.
        mAllArcRect.right = mWidth;
        mAllArcRect.bottom = mHeight;


        // 重置路径与设置起始位置信息
        mPath.reset();
        mPath.moveTo(0, 0);

        // 制作顶部矩形Path
        mPath.addRect(0, 0, mWidth, mDefaultTopRectHeight, Path.Direction.CCW);

        // 设置贝塞尔曲线start/end/control 三点
        mStartPoint.x = 0;
        mStartPoint.y = mDefaultTopRectHeight;

        mEndPoint.x = mWidth;
        mEndPoint.y = mDefaultTopRectHeight;

        mControlPoint.x = mWidth / 2;
        // The control point sits twice the arc height below the rectangle because a quadratic
        // curve only gets halfway toward it: at t = 0.5, y = 0.25·rect + 0.5·(rect + 2·arc) +
        // 0.25·rect = rect + arc. With 100 dp and 50 dp the control is at 200 dp and the arc
        // bottoms out at 150 dp, the default height from measureHeight.
        mControlPoint.y = mDefaultTopRectHeight + mDefaultArcHeight * 2;
        mControlPoint.x += mControlPointOffset;

        // Runs straight down the centre line, from the start color at the top to the end color at
        // the view's bottom.
        mLinearGradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight,
                mStartColor, mEndColor, Shader.TileMode.MIRROR);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 着色器渐变色
        mPaint.setShader(mLinearGradient);

        // 从起始坐标移动到该点
        mPath.moveTo(mStartPoint.x, mStartPoint.y);

        // Adds the curve from the rectangle's lower left corner to its lower right corner as a
        // separate contour, so the fill covers the rectangle plus the region between its bottom
        // edge and the curve.
        mPath.quadTo(mControlPoint.x, mControlPoint.y, mEndPoint.x, mEndPoint.y);

        // The offscreen layer makes SRC_IN combine the bitmap only with the shape drawn into it,
        // not with whatever lies beneath the view.
        int saveIndex = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //绘制path区域的矩形
        canvas.drawPath(mPath, mPaint);

        // 这个是图形的组合关系
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 这儿会通过裁剪与前面的矩形取交集
        if (mIsShowImage && mTopImg != null) {
            // Under SRC_IN the bitmap appears only where the shape's pixels exist and replaces the
            // gradient there; without an image the gradient fill stays.
            canvas.drawBitmap(mTopImg, null, mAllArcRect, mPaint);
        }

        // Clearing the transfer mode matters: left on SRC_IN, the next drawPath into the empty
        // layer would draw nothing.
        mPaint.setShader(null);
        mPaint.setXfermode(null);

        canvas.restoreToCount(saveIndex);
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        float result = 0;

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Wrap-content height is rectangle plus arc plus vertical padding; for example 100
                // dp and 50 dp at density 2 give 300 px, cut to 250 if the parent allows only 250.
                result = mDefaultTopRectHeight + mDefaultArcHeight + getPaddingBottom() + getPaddingTop();
                break;
            case MeasureSpec.EXACTLY:
                // 精确值/match_parent
                result = size;
                break;
        }

        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }

        return (int) result;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        float result = 0;

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // 最大值
                result = mDefaultArcWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                // 精确值/match_parent
                result = size;
                break;
        }

        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }

        return (int) result;
    }

    /**
     * Converts with the screen density; for example 100 dp becomes 300 px at density 3.
     */
    private float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Requests the image resized toward the current view size. CallerThreadExecutor runs the
     * callbacks on whichever thread delivers the result, which is why they use postInvalidate
     * instead of invalidate.
     */
    private void downloadImg(String url) {
        ImageRequest imageRequestWebp = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(false)
                .setImageDecodeOptions(ImageDecodeOptions.defaults())
                .setResizeOptions(ResizeOptions.forDimensions(mWidth, mHeight))
                .build();

        Fresco.getImagePipeline().fetchDecodedImage(imageRequestWebp, getContext()).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (null != bitmap) {
                    // The subscriber's bitmap is only guaranteed valid during this callback, so
                    // the view keeps its own ARGB_8888 copy for later draws.
                    mTopImg = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                } else {
                    mTopImg = mPlaceHolderImg;
                }

                postInvalidate();
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // A failed fetch falls back to the placeholder; if that is null, onDraw skips the
                // bitmap and only the gradient fill shows.
                mTopImg = mPlaceHolderImg;
                postInvalidate();
            }
        }, CallerThreadExecutor.getInstance());
    }
}
