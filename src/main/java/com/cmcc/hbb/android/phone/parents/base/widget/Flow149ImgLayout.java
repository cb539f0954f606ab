/*
 * Shows a list of image URLs or local paths as a grid of Fresco drawee views, with at most nine
 * images visible and a "N+" tip over the ninth cell when more are given. showImgs rebuilds the
 * children on each call: one drawee per visible image, plus an optional tip view as the tenth
 * child. initWidthAndHeight turns the image count and measured width into column count, cell size
 * and total height; onMeasure reruns it once the width is known. onLayout then places the children
 * row by row. Item clicks report the image index to the listener.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

/**
 * 班级圈九宫格图片控件
 */


public class Flow149ImgLayout extends ViewGroup
{
    /**
     * Column, row and cell-size fields are recomputed by initWidthAndHeight; the 800 px cell
     * defaults apply only until a layout width has been measured.
     */
    private int mColumnNum = 3;                          // TODO 列数
    private int mRowNum;                               // TODO 行数
    private int mImgCount;                             // TODO 图片数量
    private int mLayoutWidth;                          // TODO 布局的宽
    private int mLayoutHeight;                         // TODO 布局的高
    private int mMaxRowCount = 3;                      // TODO 允许的最大行数
    /**
     * Both spacings start in dp and become px in initData, so later maths uses pixels.
     */
    private int mVerticalSpace = 5;                         // TODO 布局的垂直间隔
    private int mHorizontalSpace = 5;                       // TODO 布局的水平间隔
    private float mHeightWidthRatio = (float) 0.75;          // TODO 单张布局的高宽比 (一张图片)
    private int mImgWidth = 800;                             // TODO 每张图片的宽
    private int mImgHeight = 800;                            // TODO 每张图片的高
    private int mMaxShowImgCount = 9;                        // TODO 最大显示图片个数
    private List<String> mImages;                      // TODO 图片URL
    /**
     * TextView.setTextSize(float) reads this as sp.
     */
    private float mTextSize = 18;
    /**
     * Left null, clicks are ignored.
     */
    OnItemOptListener mOnItemOptListener;

    public Flow149ImgLayout(Context context) {
        this(context, null);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initData converts the spacings exactly once.
     */
    public Flow149ImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is taken from the parent; the height is derived from it below.
        mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        initWidthAndHeight();
        // One image is measured to its own cell size; a grid uses the full width and the computed
        // row height; no images collapses the view to 0 x 0.
        if (mImgCount == 1) {
            measureChildren(mImgWidth, mImgHeight);
            setMeasuredDimension(mImgWidth, mImgHeight);
        }
        else if (mImgCount > 1) {
            measureChildren(mImgWidth, mImgHeight);
            setMeasuredDimension(mLayoutWidth, mLayoutHeight);
        }
        else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgCount == 0) {
            return;
        }
        if (mImgCount == 1) {
            // A single image fills the full width at the 0.75 ratio, for example 1000 x 750.
            getChildAt(0).layout(0, 0, mImgWidth, mImgHeight);
        }
        else {
            // TODO 当mImgCount > 1时,进入else
            int cl = 0, ct = 0, cr, cb;             // TODO 分别代表(left,top,right,bottom)
            // The bound lets index 9 through, which is the tip view added after nine images; with
            // 12 images children 0 to 9 are placed.
            for (int i=0; i<mImgCount && i!=mMaxShowImgCount+1; i++) {
                View childView = getChildAt(i);
                if (childView != null && childView.getVisibility() != View.GONE) {
                    cr = cl + mImgWidth;
                    cb = ct + mImgHeight;
                    childView.layout(cl, ct, cr, cb);
                    // At index 8 the position is not advanced, so the tip view at index 9 is laid
                    // out on top of the ninth image cell; other indexes move right, or wrap to a
                    // new row after every mColumnNum cells.
                    if(i==mMaxShowImgCount-1){continue;}
                    // TODO 判断是否换行
                    if (((i+1) % mColumnNum) == 0) {
                        // TODO 换行
                        ct += mImgHeight + mVerticalSpace;
                        cl = 0;
                    }
                    else {
                        cl += mImgWidth + mHorizontalSpace;
                    }
                }
            }
        }
    }

    /**
     * @param dpValue dp值
     * @return dp转px
     */
    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel; at density 2, 5 dp gives 10 px.
        final float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * @param list 集合
     * @param <T> 数据类型
     * @return true 列表不存在或为空
     *         false 列表存在且不为空
     */
    private <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The spacing fields are overwritten with their px values.
        mVerticalSpace = dip2px(mVerticalSpace);
        mHorizontalSpace = dip2px(mHorizontalSpace);
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Clearing the count first makes an empty list measure and lay out as nothing.
        mImgCount = 0;
        mImages = null;
        removeAllViews();
    }

    /**
     * @param url 文件url
     * @return true 本地图片
     *         false 网络图片
     */
    private boolean isLocalFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        else {
            // Both "http" and "https" URLs count as remote; any other non-empty string is loaded
            // as a file, while an empty one takes the remote path.
            return !url.startsWith("http");
        }
    }

    /**
     * 初始化布局的宽高
     */
    private void initWidthAndHeight() {
        if (mImgCount == 1) {
            // TODO 当有一张图片时,图片宽 = 布局宽 , 图片高 = 图片宽 * 0.75
            // TODO -- 宽 --
            mImgWidth = mLayoutWidth;
            // TODO -- 高 --
            mImgHeight = (int) (mImgWidth * mHeightWidthRatio);
        }
        else if (mImgCount > 1) {
            // TODO 当图片数大于1时 -- begin --

            // TODO -- 列数 --
            if (mImgCount >= 2 && mImgCount <= 4) {
                // Two to four images use two columns, so four images form a 2 x 2 square.
                mColumnNum = 2;
            }
            else {
                mColumnNum = 3;
            }
            // TODO -- 宽 --
            int columnHSpace =  (mColumnNum - 1) * mHorizontalSpace;
            // Cells are square; with width 1000 and 10 px spacing, three columns give (1000 - 20)
            // / 3 = 326.
            mImgWidth = mImgHeight = (mLayoutWidth - columnHSpace) / mColumnNum;
            // TODO -- 行数 --
            mRowNum = mImgCount / mColumnNum;
            // Rounds the row count up, so 7 images in 3 columns give 3 rows.
            mRowNum = mImgCount % mColumnNum == 0 ? mRowNum : mRowNum + 1;
            // Caps the height at three rows; 12 images would need 4 but only nine cells are shown.
            // With 326 px cells the height is 3 * 326 + 2 * 10 = 998.
            mRowNum = Math.min(mMaxRowCount, mRowNum);
            // TODO -- 高 --
            // TODO a.总的垂直间隔
            int verticalSpacing = (mRowNum - 1) * mVerticalSpace;

            // TODO b.总图片高
            int imageHeight = mImgHeight * mRowNum;

            // TODO c.布局高 = 垂直间隔 + 图片高
            mLayoutHeight = verticalSpacing + imageHeight;

            // TODO END-- 终于小结一下:总高 = (行数 * 图片高 + (行数 - 1) * 垂直间距)
        }
    }

    /**
     * @param fillType 缩放类型
     * @return 加载图片的控件
     */
    private SimpleDraweeView createDraweeView(boolean fillType) {
        // Placeholder and failure both use the same background image; pressing shows a translucent
        // dark overlay.
        SimpleDraweeView mSimpleDraweeView = new SimpleDraweeView(getContext());
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(ContextCompat.getDrawable(getContext(), R.color.black_transparent_25))
                .build();
        hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        hierarchy.setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.img_placehold_bg));
        mSimpleDraweeView.setHierarchy(hierarchy);
        // true is used for the single image, which stretches to its cell; grid cells crop from the
        // centre instead.
        if (fillType) {
            mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            mSimpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth, mImgHeight));
        }
        else {
            mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mSimpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth, mImgHeight));
        }
        return mSimpleDraweeView;
    }

    /**
     * @return 蒙版文字描述
     */
    private View createTextView() {
        // The wrapper is laid out at cell size in onLayout, so its centre gravity keeps the 50 dp
        // circle in the middle of the ninth cell.
        LinearLayout parentLayout = new LinearLayout(getContext());
        parentLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        parentLayout.setGravity(Gravity.CENTER);

        TextView textTipView = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dip2px(50), dip2px(50));
        textTipView.setLayoutParams(params);
        textTipView.setGravity(Gravity.CENTER);
        // Shows the count of hidden images, for example "3+" for 12 images.
        textTipView.setText((mImgCount - mMaxShowImgCount) + "+");
        textTipView.setTextSize(mTextSize);
        textTipView.setBackgroundResource(R.drawable.shape_round_grid_remain_img_count_50db_bg);
        textTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        parentLayout.addView(textTipView);

        return parentLayout;
    }

    /**
     * @param images url数据
     * 布局的显示方法
     */
    public void showImgs(List<String> images) {
        // Removes every old child so repeated calls never stack views.
        resetData();

        if (isListEmpty(images)) {
            return;
        }
        mImages = images;
        mImgCount = mImages.size();
        // Before the first measure the width is 0, so cell sizes keep their defaults until
        // onMeasure recomputes them.
        if (mLayoutWidth > 0) {
            initWidthAndHeight();
        }
        if (mImgCount == 1) {
            // TODO 当只有一张图片时,单独处理
            SimpleDraweeView mSimpleDraweeView = createDraweeView(true);
            // Added without an index so it becomes child 0, the only one onLayout places in this
            // case.
            addView(mSimpleDraweeView);
            loadImage(mSimpleDraweeView, mImages.get(0), 0);
        }
        else {
            // Stops after nine images; indexes match list positions, so click positions match the
            // caller's list.
            for (int i=0; i<mImgCount && i!=mMaxShowImgCount; i++) {
                SimpleDraweeView mSimpleDraweeView = createDraweeView(false);
                addView(mSimpleDraweeView, i);
                loadImage(mSimpleDraweeView, mImages.get(i), i);
            }
            // The tip view is added last, becoming child 9, the slot onLayout stacks on the ninth
            // image.
            if (mImgCount > mMaxShowImgCount){
                View maskView = createTextView();
                addView(maskView);
            }
        }
    }

    /**
     * @param draweeView 加载图片的容器
     * @param url url
     */
    private void loadImage(SimpleDraweeView draweeView, String url, final int position){
        // Local files are decoded at the cell size; remote URLs ask the server for a cell-sized,
        // quality-30 image through query parameters.
        if(isLocalFile(url)){
            FrescoImageUtils.loadFileImage(draweeView, url, mImgWidth, mImgHeight);
        }else{
            // The query is appended directly, so a URL that already has parameters gets a second
            // "?".
            String format = url + String.format("?w=%d&h=%d&q=30"
                    ,mImgWidth,mImgHeight);
            FrescoImageUtils.loadImage(draweeView, format);
        }

        // The position is captured per view, so each cell reports its own index.
        draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemOptListener != null){
                    mOnItemOptListener.onClick(position);
                }
            }
        });
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemOptListener{
        // TODO 条目点击
        void onClick(int position);
    }

    /**
     * @param listener 传递进来的监听事件
     */
    public void setOnItemOptListener(OnItemOptListener listener){
        // Replaces any earlier listener; null turns click reporting off.
        mOnItemOptListener = listener;
    }
}
