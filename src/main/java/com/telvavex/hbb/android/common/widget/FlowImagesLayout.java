/*
 * Shows up to nine local or remote images, either as a three-column grid of square cells or as one
 * image fitted to its aspect ratio inside a 180dp box. setImageUrl stores the URLs and derives the
 * image and row counts. It then makes the first imageNum of the nine prebuilt Fresco views
 * visible, starts their loads and requests layout. onMeasure turns the offered width into a cell
 * size and a total height, and onLayout places the visible children row by row. For a single
 * image, the Fresco listener passes the decoded size to setBitmapSize, which updates the shared
 * single-image size and requests layout again.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowImagesLayout extends ViewGroup {
    /**
     * Nine views are built once in initView and reused, and setImageUrl never shows more than this
     * many.
     */
    private static final int MAX_IMAGE_NUM = 9;
    private static final int COLUMN_NUM = 3;
    private OnImageClickListener onImageClickListener;

    /**
     * Both spacings are in dp and go through dip2px at each use, so at density 3 a value of 2
     * becomes 6 pixels.
     */
    private int verticalSpacing = 2;   //上下图片间距
    private int horizontalSpacing = 2; //左右图片间距

    private int rowNum = 0;  //图片行数
    /**
     * Number of children shown. A value of 1 switches to single-image sizing, and 0 makes the view
     * measure as empty.
     */
    private int imageNum = MAX_IMAGE_NUM;

    private ArrayList<String> imageUrls = new ArrayList<>();

    private int parentLayoutWidth = 0;
    private int parentLayoutHeight = 0;
    private int imageWidth = 0;
    private int imageHeight = 0;

    /**
     * Pixel size used when exactly one image is shown. It starts at 180dp, is cleared by
     * setImageUrl, and is set again by setBitmapSize or by the load-failure handler.
     */
    private int oneImageWidth = 0;
    private int oneImageHeight = 0;

    public FlowImagesLayout(Context context) {
        super(context);
        initView();
    }

    public FlowImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlowImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        oneImageWidth = ScreenUtils.dip2px(getContext(),180);
        oneImageHeight = ScreenUtils.dip2px(getContext(),180);

        // Every child is created here, so later code can cast any child to SimpleDraweeView and
        // only toggles visibility instead of adding or removing views.
        for (int i = 0; i < MAX_IMAGE_NUM; i++) {
            final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPressedStateOverlay(getResources().getDrawable(R.color.black_transparent_25))
                    .build();
            hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
            hierarchy.setFailureImage(getResources().getDrawable(R.mipmap.img_placehold_bg));
            imageView.setHierarchy(hierarchy);

            ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from the view's own top-left corner. After every third child, the
        // next row starts at x 0, one cell height plus the vertical gap lower; with 356px cells
        // and 6px gaps, child index 3 lands at (0, 362).
        int childLeft = 0, childTop = 0;
        for (int i = 0; i < imageNum; i++) {
            View childView = getChildAt(i);
            if (childView != null && childView.getVisibility() != GONE) {
                childView.layout(childLeft, childTop, childLeft + imageWidth, childTop + imageHeight);
                if ((i + 1) % COLUMN_NUM == 0) { //到达一行最后
                    childLeft = 0;
                    childTop += (imageHeight + dip2px(verticalSpacing));
                } else { //行中
                    childLeft += (imageWidth + dip2px(horizontalSpacing));
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.imageNum <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Only the size part of the spec is read, so the grid fills the offered width whatever the
        // measure mode.
        parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        calculateImageSize();  //计算每个图片的实际大小

        // With one image, calculateImageSize has already set both parent dimensions to the image
        // size, so only the grid computes its height here: all rows of cells plus one gap between
        // each pair of rows.
        if (this.imageNum != 1) {
            int verticalSpace = (rowNum - 1) * dip2px(verticalSpacing);
            parentLayoutHeight = imageHeight * rowNum + verticalSpace;
        }
        measureChildren(imageWidth,imageHeight);
        setMeasuredDimension(parentLayoutWidth, parentLayoutHeight);
    }

    private void calculateImageSize() {
        if (imageNum == 1) {
            //如果只有一个图片
            imageWidth = oneImageWidth;
            imageHeight = oneImageHeight;
            parentLayoutWidth = imageWidth;
            parentLayoutHeight = imageHeight;
        } else {
            // Three columns have two gaps. At 1080px wide and density 3 the gaps are 6px each, so
            // each square cell is (1080 - 12) / 3 = 356px.
            int totalDividerSpace = 2 * dip2px(horizontalSpacing);
            imageWidth = imageHeight = (parentLayoutWidth - totalDividerSpace) / COLUMN_NUM;
        }
    }


    private int getRowNums() {
        // Ceiling division by the column count: 7 images give 7 / 3 = 2 rows plus one for the
        // remainder, so 3 rows, while 9 images give exactly 3.
        int rowNum = 0;
        rowNum = imageNum / COLUMN_NUM;
        if ((imageNum % COLUMN_NUM) != 0) {
            rowNum += 1;
        }
        return rowNum;
    }


    /**
     * 为正常显示的图片设置占位图
     */
    private void resetImageLayout() {
        int childCount = getChildCount();
        // Children past imageNum are set GONE so onLayout skips them. Each shown index has a URL
        // because imageNum never exceeds the list size.
        for (int i = 0; i < childCount; i++) {
            SimpleDraweeView childView = (SimpleDraweeView) getChildAt(i);
            if (i < imageNum) {
                childView.setVisibility(VISIBLE);
                loadImageUrl(childView,i);
            } else {
                childView.setVisibility(GONE);
            }
        }
    }

    private void loadImageUrl(final SimpleDraweeView imageView, final int position) {
        String url = imageUrls.get(position);
        // Local file paths get a file scheme so Uri.parse reads them as files, and any other
        // string gets the w and q query parameters appended as-is.
        url = StringUtils.isFilePath(url)? "file://"+ url : url+"?w=640&q=30";
        Uri uri = Uri.parse(url);
        Log.i("loadImageUrl-",url);

        // Only the single-image case attaches a listener, because only that layout depends on the
        // decoded size.
        if (imageNum == 1) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // When Fresco reports no image info, nothing is resized and the view
                            // keeps its current single-image size.
                            if (imageInfo == null) {
                                return;
                            }
                            Log.i("loadImageUrl",imageInfo.getWidth()+"-----"+imageInfo.getHeight());
                            setBitmapSize(imageInfo.getWidth(),imageInfo.getHeight());
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            // A failed load falls back to the 180dp box, so the view does not stay
                            // at the 0 by 0 size that setImageUrl left.
                            oneImageWidth = ScreenUtils.dip2px(getContext(),180);
                            oneImageHeight = ScreenUtils.dip2px(getContext(),180);
                            requestLayout();
                        }
                    })
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            imageView.setController(controller);
        }else {
            imageView.setImageURI(uri);
        }
        // The listener field is read at click time, so a listener set after loading still receives
        // clicks. The position reported is the child index, which matches the URL's index in the
        // list.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(position);
                }
            }
        });
    }



    /**
     * 设置图片内容，数据
     */
    public void setImageUrl(List<String> urls) {
        if(urls != null) {
            imageUrls.clear();
            imageUrls.addAll(urls);
            imageNum = Math.min(urls.size(), MAX_IMAGE_NUM); //最多显示9图
            rowNum = getRowNums();
            // Clearing the single-image size makes one image measure as 0 by 0 until setBitmapSize
            // reports the decoded size or a failed load restores the default size, so a stale size
            // from an earlier image is never shown.
            oneImageWidth = oneImageHeight = 0;
        }else {
            // A null list leaves the stored URLs untouched. With imageNum at 0, every child is
            // hidden and onMeasure reports 0 by 0.
            imageNum = 0;
        }
        resetImageLayout();
        requestLayout();
    }


    private int dip2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 2dp at density
        // 3 gives 6.5, which truncates to 6.
        return (int) (dp * scale + 0.5f);
    }

    public void setBitmapSize(int bitmapWidth, int bitmapHeight){
            // Sizes restart from the 180dp box on each call, so an earlier result cannot shrink
            // the next one. An image already inside the box keeps its pixel size, and a larger one
            // is scaled so its long side equals the box. At density 2 (a 360px box), 720x480 gives
            // ratio 0.5 and 360x240, and 400x720 gives 200x360.
            oneImageWidth = ScreenUtils.dip2px(getContext(),180);
            oneImageHeight = ScreenUtils.dip2px(getContext(),180);
            float maxWidth = oneImageWidth;
            float maxHeight = oneImageHeight;
            //竖直为高，水平为宽

            if (bitmapWidth >= bitmapHeight) { //横向长图或正方形
                if (bitmapWidth <= maxWidth) {
                    oneImageWidth = bitmapWidth;
                    oneImageHeight = bitmapHeight;
                } else {
                    //宽 = 规定值，高按比例
                    float ratio = maxWidth / bitmapWidth;
                    oneImageHeight = (int) (bitmapHeight * ratio);
                    oneImageWidth = (int) (bitmapWidth * ratio);
                }
            } else if (bitmapHeight > bitmapWidth) { //竖向长图
                // maxWidth and maxHeight both hold the 180dp size, so checking against maxWidth
                // limits the height by the same value.
                if (bitmapHeight <= maxWidth) {
                    oneImageWidth = bitmapWidth;
                    oneImageHeight = bitmapHeight;
                } else {
                    //高 = 规定值，宽按比例
                    float ratio = maxHeight / bitmapHeight;
                    oneImageHeight = (int) (bitmapHeight * ratio);
                    oneImageWidth = (int) (bitmapWidth * ratio);
                }

            }
        requestLayout();
    }

    /**
     * Only one listener is kept: each call replaces the previous one, and null turns click
     * reporting off.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    /**
     * Receives the index of the tapped image within the list passed to setImageUrl.
     */
    public interface OnImageClickListener {
        void onClick(int position);
    }
}
